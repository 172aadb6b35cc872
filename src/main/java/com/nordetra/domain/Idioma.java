/*
 * Holds one record made of a Long id and eight strings, with no logic beyond storing and returning
 * them. An instance is filled through the no-argument constructor plus setters, through the
 * id-only constructor, or all at once through the full constructor. getId overrides the
 * DomainEntity contract, so the id is also reachable through that interface.
 */
package com.nordetra.domain;

public class Idioma implements DomainEntity {
    /**
     * Boxed Long, so it stays null until set and getId then returns null rather than zero.
     */
    private Long id;

    private String idioma;
    private String vistaSitioCompartirGenerico;
    private String deepLink;
    private String iconoCompartirCuerpo;
    private String acercaDeEmailCuenta;
    private String acercaDeEmailAsunto;
    private String acercaDeCalificarLink;
    private String acercaDeFacebookLink;

    /**
     * Leaves every field null; callers fill it afterwards through the setters.
     */
    public Idioma() {
    }

    public String getAcercaDeCalificarLink() {
        return acercaDeCalificarLink;
    }

    public String getAcercaDeEmailAsunto() {
        return acercaDeEmailAsunto;
    }

    public String getAcercaDeEmailCuenta() {
        return acercaDeEmailCuenta;
    }

    public String getAcercaDeFacebookLink() {
        return acercaDeFacebookLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getIconoCompartirCuerpo() {
        return iconoCompartirCuerpo;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getVistaSitioCompartirGenerico() {
        return vistaSitioCompartirGenerico;
    }

    /**
     * None of the setters checks its input; null and empty values are stored as given.
     */
    public void setAcercaDeCalificarLink(String acercaDeCalificarLink) {
        this.acercaDeCalificarLink = acercaDeCalificarLink;
    }

    public void setAcercaDeEmailAsunto(String acercaDeEmailAsunto) {
        this.acercaDeEmailAsunto = acercaDeEmailAsunto;
    }

    public void setAcercaDeEmailCuenta(String acercaDeEmailCuenta) {
        this.acercaDeEmailCuenta = acercaDeEmailCuenta;
    }

    public void setAcercaDeFacebookLink(String acercaDeFacebookLink) {
        this.acercaDeFacebookLink = acercaDeFacebookLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setIconoCompartirCuerpo(String iconoCompartirCuerpo) {
        this.iconoCompartirCuerpo = iconoCompartirCuerpo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setVistaSitioCompartirGenerico(String vistaSitioCompartirGenerico) {
        this.vistaSitioCompartirGenerico = vistaSitioCompartirGenerico;
    }

    /**
     * Sets only the id and leaves the eight strings null, for cases where just the key is known.
     */
    public Idioma(Long id) {
        this.id = id;
    }

    /**
     * All eight text parameters are Strings, so passing them out of the declared order still
     * compiles and silently stores values in the wrong fields; call sites must keep this exact
     * order.
     */
    public Idioma(Long id, String idioma, String vistaSitioCompartirGenerico, String deepLink, String iconoCompartirCuerpo, String acercaDeEmailCuenta, String acercaDeEmailAsunto, String acercaDeCalificarLink, String acercaDeFacebookLink) {
        this.id = id;
        this.idioma = idioma;
        this.vistaSitioCompartirGenerico = vistaSitioCompartirGenerico;
        this.deepLink = deepLink;
        this.iconoCompartirCuerpo = iconoCompartirCuerpo;
        this.acercaDeEmailCuenta = acercaDeEmailCuenta;
        this.acercaDeEmailAsunto = acercaDeEmailAsunto;
        this.acercaDeCalificarLink = acercaDeCalificarLink;
        this.acercaDeFacebookLink = acercaDeFacebookLink;
    }

}
