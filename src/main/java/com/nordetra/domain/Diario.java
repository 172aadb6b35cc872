/*
 * Describes one diario record as an entity: its remote diarioId, nombre, image reference, seccion
 * and columna placement, site URL, several display and font settings, and bookkeeping flags for
 * manual addition, import and last access. Most members only store values. The helpers derive a
 * scale factor from proporcionFuente, a lowercased image base name and an absolute image URL. They
 * also test the entry against AppConfig.externalDiarioId and split the ad words.
 */
package com.nordetra.domain;

import java.util.Date;

import app.core.AppConfig;
import app.core.ShareMessages;

public class Diario implements DomainEntity {

    @Override
    public Long getId() {
        return id;
    }

    private Long id;
    private Long diarioId;
    private String nombre;
    private String imagenUrl;
    private long seccion;
    private int columna;
    private boolean esMobile;
    private String url;
    private int proporcionFuente;
    private boolean modoEscritorio;
    private int tamanioFuente;
    private boolean modoEscritorioUsuario;
    private boolean activo;
    private boolean customJs;
    private String adsWords;
    private String keywords;
    private boolean addedManually;
    /**
     * getLastAccess and setLastAccess pass the Date reference through as is, so later changes to
     * that Date object show up here.
     */
    private Date lastAccess;
    private boolean imported;

    public Diario() {
    }

    public Diario(Long id) {
        this.id = id;
    }

    public Diario(Long id, Long diarioId, String nombre, String imagenUrl, long seccion, int columna, boolean esMobile, String url, int proporcionFuente, boolean modoEscritorio, int tamanioFuente, boolean modoEscritorioUsuario, boolean activo, boolean customJs, String adsWords, String keywords, boolean addedManually, Date lastAccess, boolean imported) {
        this.id = id;
        this.diarioId = diarioId;
        this.nombre = nombre;
        this.imagenUrl = imagenUrl;
        this.seccion = seccion;
        this.columna = columna;
        this.esMobile = esMobile;
        this.url = url;
        this.proporcionFuente = proporcionFuente;
        this.modoEscritorio = modoEscritorio;
        this.tamanioFuente = tamanioFuente;
        this.modoEscritorioUsuario = modoEscritorioUsuario;
        this.activo = activo;
        this.customJs = customJs;
        this.adsWords = adsWords;
        this.keywords = keywords;
        this.addedManually = addedManually;
        this.lastAccess = lastAccess;
        this.imported = imported;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDiarioId() {
        return diarioId;
    }

    public void setDiarioId(Long diarioId) {
        this.diarioId = diarioId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImagenUrl() {
        return imagenUrl;
    }

    public void setImagenUrl(String imagenUrl) {
        this.imagenUrl = imagenUrl;
    }

    public long getSeccion() {
        return seccion;
    }

    public void setSeccion(long seccion) {
        this.seccion = seccion;
    }

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public boolean getEsMobile() {
        return esMobile;
    }

    public void setEsMobile(boolean esMobile) {
        this.esMobile = esMobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProporcionFuente() {
        return proporcionFuente;
    }

    public void setProporcionFuente(int proporcionFuente) {
        this.proporcionFuente = proporcionFuente;
    }

    public boolean getModoEscritorio() {
        return modoEscritorio;
    }

    public void setModoEscritorio(boolean modoEscritorio) {
        this.modoEscritorio = modoEscritorio;
    }

    public int getTamanioFuente() {
        return tamanioFuente;
    }

    public void setTamanioFuente(int tamanioFuente) {
        this.tamanioFuente = tamanioFuente;
    }

    public boolean getModoEscritorioUsuario() {
        return modoEscritorioUsuario;
    }

    public void setModoEscritorioUsuario(boolean modoEscritorioUsuario) {
        this.modoEscritorioUsuario = modoEscritorioUsuario;
    }

    public boolean getActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public boolean getCustomJs() {
        return customJs;
    }

    public void setCustomJs(boolean customJs) {
        this.customJs = customJs;
    }

    public String getAdsWords() {
        return adsWords;
    }

    public void setAdsWords(String adsWords) {
        this.adsWords = adsWords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean getAddedManually() {
        return addedManually;
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public Date getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(Date lastAccess) {
        this.lastAccess = lastAccess;
    }

    public boolean isExternal(){
        // equals is invoked on the AppConfig value, so a null diarioId yields false instead of
        // throwing.
        return AppConfig.externalDiarioId.equals(this.diarioId);
    }

    public boolean getImported() {
        return imported;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }

    public double getFactorEscalaFuente() {
        // A zero proporcionFuente returns 0 rather than the neutral factor 1.0.
        if (getProporcionFuente() != 0) {
            // The int plus 100 is divided by a float, so the result is not truncated: 20 gives 1.2
            // and -50 gives 0.5. The float is widened to double, so 1.2f comes back as about
            // 1.2000000477.
            return ((getProporcionFuente() + 100) / 100f);
        }
        return 0;
    }

    public String imageNameWithoutExtension(){
        // imagenUrl must not be null. Lowercasing runs before the replacement, so both Ñ and ñ
        // become n.
        String image = getImagenUrl().toLowerCase().replace("ñ", "n");
        // The dot is escaped because split takes a regex. Only the text before the first dot is
        // kept, so Foto.Nueva.PNG gives foto.
        String[] parts = image.split("\\.");
        return parts[0];
    }

    public String fullImageURL(){
        // Any value starting with http, including https, is already absolute and is returned as
        // is; otherwise it is treated as a file name under the fixed image base path. imagenUrl
        // must not be null.
        if (this.imagenUrl.startsWith("http")){
            return this.imagenUrl;
        }else{
            return "http://newspapers.example/dinamic/diarios-hol/diariosV3/" + this.imagenUrl;
        }
    }

    public String[] getAdsWordsArray(){
        String ads = this.getAdsWords();
        // Null or empty gives a new empty array; otherwise ShareMessages.splitParts does the
        // split, as in Configuracion.
        if (ads != null && !ads.equals("")){
            return ShareMessages.splitParts(ads);
        }else{
            return new String[0];
        }
    }
}
