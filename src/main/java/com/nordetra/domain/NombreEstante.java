/*
 * Stores one name row tied to a session-aware DAO, so it can delete, refresh and update itself and
 * lazily load the Estante that its seccion key points to. __setDaoSession must run first to attach
 * it. Until then, or after attaching with null, each of those operations throws DaoException.
 * setEstante and the resolved-key check in getEstante keep the seccion key and the cached Estante
 * in step.
 */
package com.nordetra.domain;

import com.nordetra.dao.NombreEstanteDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

public class NombreEstante implements DomainEntity {
    private Long id;
    private Long seccion;
    private String idioma;
    private String nombre;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean addedManually;
    public NombreEstante() {
    }

    /**
     * Passing null detaches the entity: daoSession and myDao both become null, and delete,
     * refresh, update and getEstante start throwing.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNombreEstanteDao() : null;
    }

    /** Convenient call for {@link com.nordetra.dao.NombreEstanteDao#delete(Object)}. */
    public void delete() {
        if (myDao != null) {
            myDao.delete(this);
        }
        else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean getAddedManually() {
        return addedManually;
    }

    /** To-one relationship, resolved on first access. */
    public Estante getEstante() {
        Long __key = this.seccion;
        // Reloads whenever the cached key differs from seccion. For example, setEstante with an
        // Estante of id 5 followed by setSeccion(7) compares 5 with 7 and loads key 7. While
        // seccion is null the resolved key also stays null, so each call goes back to the session.
        if (estante__resolvedKey == null || !estante__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Estante estanteNew = daoSession.getEstanteDao().load(__key);
            // The load runs outside the lock and only the two cache fields are written under it,
            // so this write and the one in setEstante cannot interleave.
            synchronized (this) {
                estante = estanteNew;
            	estante__resolvedKey = __key;
            }
        }
        return estante;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getNombre() {
        return nombre;
    }

    public Long getSeccion() {
        return seccion;
    }

    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient NombreEstanteDao myDao;

    /** Used to resolve relations */

    private Estante estante;
    /**
     * The key the cached estante belongs to; getEstante compares it against seccion to tell
     * whether the cache is stale.
     */
    private Long estante__resolvedKey;

    public void refresh() {
        if (myDao != null) {
            myDao.refresh(this);
        }
        else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public void setEstante(Estante estante) {
        synchronized (this) {
            this.estante = estante;
            // Marking the key as resolved means the next getEstante returns this object without
            // loading it.
            seccion = estante == null ? null : estante.getId();
            estante__resolvedKey = seccion;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Changes only the key; the cached Estante stays until the next getEstante sees the mismatch
     * and reloads.
     */
    public void setSeccion(Long seccion) {
        this.seccion = seccion;
    }

    /** Convenient call for {@link com.nordetra.dao.NombreEstanteDao#update(Object)}. */
    public void update() {
        if (myDao != null) {
            myDao.update(this);
        }
        else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public NombreEstante(Long id) {
        this.id = id;
    }

    public NombreEstante(Long id, Long seccion, String idioma, String nombre, boolean addedManually) {
        this.id = id;
        this.seccion = seccion;
        this.idioma = idioma;
        this.nombre = nombre;
        this.addedManually = addedManually;
    }

}
