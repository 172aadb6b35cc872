/*
 * Wraps the served shelf list and returns that same list, or null when absent.
 */
package dto;

import java.util.List;

/** The shelves ("estanteria.json" / shelves). */
public class EstanteriaResponse {

    private List<EstanteDto> estantes;

    public List<EstanteDto> getEstantesDto() {
        return estantes;
    }
}
