/*
 * Converts each served shelf name into a NombreEstante carrying its section and language, with a
 * null id and false for the last field, keeping input order.
 */
package app.services;

import com.nordetra.domain.NombreEstante;

import java.util.ArrayList;
import java.util.List;

import dto.NombreEstanteDto;

/** Maps a shelf's served names to NombreEstante rows. */
public class NombreEstanteMapper {

    public List<NombreEstante> map(List<NombreEstanteDto> dtos) {
        List<NombreEstante> nombres = new ArrayList<>();
        for (NombreEstanteDto dto : dtos) {
            nombres.add(new NombreEstante(null, dto.seccion, dto.idioma, dto.nombre, false));
        }
        return nombres;
    }
}
