/*
 * Turns each served shelf into an Estante with a null id, its section, order and active flag, and
 * false for the last constructor field.
 */
package app.services;

import com.nordetra.domain.Estante;

import java.util.ArrayList;
import java.util.List;

import dto.EstanteDto;

/** Maps served shelves to Estante rows. */
public class EstanteMapper {

    public List<Estante> map(List<EstanteDto> dtos) {
        List<Estante> estantes = new ArrayList<>();
        for (EstanteDto dto : dtos) {
            estantes.add(new Estante(null, dto.seccion, dto.orden, dto.active, false));
        }
        return estantes;
    }
}
