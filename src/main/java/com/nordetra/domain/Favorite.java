/*
 * Stores one favorite entry as an entity: title, description, image, logo, publisher, brand, url,
 * created and keywords strings, a marked flag, and the key of its Diario in newspaper_id. Once
 * __setDaoSession attaches a session, getDiario loads that Diario through the session's Diario DAO
 * on first use and caches it against the key it was loaded for. delete, update and refresh pass
 * the entity to its own DAO. Each of these throws DaoException when no session is attached.
 */
package com.nordetra.domain;

import com.nordetra.dao.FavoriteDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;

public class Favorite implements DomainEntity {

    @Override
    public Long getId() {
        return id;
    }

    private Long id;
    private Long newspaper_id;
    private String image;
    private String title;
    private String logo;
    private String publisher;
    private String brand;
    private String description;
    private String url;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String created;
    private String keywords;
    private boolean marked;
    /** Used to resolve relations */
    public transient DaoSession daoSession;
    /** Used for active entity operations. */
    public transient FavoriteDao dao;
    private Diario diario;
    /**
     * newspaper_id value the cached diario was loaded for; null means nothing is cached, and a
     * mismatch triggers a reload.
     */
    private Long diario__resolvedKey;

    public Favorite() {}

    public Favorite(Long id) {
        this.id = id;
    }

    public Favorite(Long id, Long newspaper_id, String image, String title, String logo, String publisher, String brand, String description, String url, String created, String keywords, boolean marked) {
        this.id = id;
        this.newspaper_id = newspaper_id;
        this.image = image;
        this.title = title;
        this.logo = logo;
        this.publisher = publisher;
        this.brand = brand;
        this.description = description;
        this.url = url;
        this.created = created;
        this.keywords = keywords;
        this.marked = marked;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls dao, which makes delete, update and refresh throw.
        dao = daoSession != null ? daoSession.getFavoriteDao() : null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNewspaper_id() {
        return newspaper_id;
    }

    public void setNewspaper_id(Long newspaper_id) {
        this.newspaper_id = newspaper_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean getMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /** To-one relationship, resolved on first access. */
    public Diario getDiario() {
        Long __key = this.newspaper_id;
        // Reloads when nothing was resolved or newspaper_id changed: resolved for 3, then
        // setNewspaper_id(8), means the next call loads 8. With newspaper_id null the resolved key
        // stays null, so each call queries again.
        if (diario__resolvedKey == null || !diario__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Diario diarioNew = daoSession.getDiarioDao().load(__key);
            // The DAO load happens outside the lock; only the two cache fields are written under
            // it, so they change together.
            synchronized (this) {
                diario = diarioNew;
            	diario__resolvedKey = __key;
            }
        }
        return diario;
    }

    public void setDiario(Diario diario) {
        synchronized (this) {
            this.diario = diario;
            // The key is taken from the Diario's id and marked resolved, so getDiario returns this
            // object with no load; null clears the link.
            newspaper_id = diario == null ? null : diario.getId();
            diario__resolvedKey = newspaper_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The same detached-instance guard precedes each of the three DAO shortcuts.
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.refresh(this);
    }

}
