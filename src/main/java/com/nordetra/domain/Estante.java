/*
 * Stores a section number with an ordering value orden, an active flag and a manual-addition flag
 * as an entity. A seccion equal to SECCION_RECIENTES marks the recent entry, and isRecent tests
 * for it.
 */
package com.nordetra.domain;

public class Estante implements DomainEntity {

    @Override
    public Long getId() {
        return id;
    }

    private Long id;
    private long seccion;
    private long orden;
    private boolean active;
    private boolean addedManually;

    /**
     * Reserved seccion value -1. Because seccion is a primitive long that defaults to 0, a new
     * Estante is not recent until this value is set.
     */
    public static final long SECCION_RECIENTES = -1;

    public Estante() {
    }

    public Estante(Long id) {
        this.id = id;
    }

    public Estante(Long id, long seccion, long orden, boolean active, boolean addedManually) {
        this.id = id;
        this.seccion = seccion;
        this.orden = orden;
        this.active = active;
        this.addedManually = addedManually;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSeccion() {
        return seccion;
    }

    public void setSeccion(long seccion) {
        this.seccion = seccion;
    }

    public long getOrden() {
        return orden;
    }

    public void setOrden(long orden) {
        this.orden = orden;
    }

    public boolean getActive(){
        return this.active;
    }

    public void setActive(boolean active){
        this.active = active;
    }

    public boolean getAddedManually(){
        return this.addedManually;
    }

    public void setAddedManually(boolean addedManually){
        this.addedManually = addedManually;
    }

    public boolean isRecent(){
        return this.seccion==Estante.SECCION_RECIENTES;
    }
}
