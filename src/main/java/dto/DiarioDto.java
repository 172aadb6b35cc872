/*
 * Flat newspaper record with public unvalidated fields; id is a boxed Long that can be null, while
 * seccion and the other numbers are primitives that default to 0 when not set.
 */
package dto;

/** One newspaper as served; id is the server id. */
public class DiarioDto {

    public Long id;
    public String nombre;
    public String imagenUrl;
    public long seccion;
    public int columna;
    public boolean esMobile;
    public String url;
    public int proporcionFuente;
    public boolean modoEscritorio;
    public int tamanioFuente;
    public boolean modoEscritorioUsuario;
    public boolean activo;
    public boolean customJs;
    public String adsWords;
    public String keywords;
}
