package dto;

/** A shelf's name in one language. */
public class NombreEstanteDto {

    public Long seccion;
    public String idioma;
    public String nombre;
}
