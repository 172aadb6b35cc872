package dto;

import java.util.List;

/** One shelf with its name per language. */
public class EstanteDto {

    public long seccion;
    public long orden;
    public boolean active;
    private List<NombreEstanteDto> nombres;

    public long getSeccion() {
        return seccion;
    }

    public List<NombreEstanteDto> getNombresDTO() {
        return nombres;
    }
}
