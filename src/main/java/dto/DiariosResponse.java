/*
 * Wraps the served list and returns it as held, or null when absent.
 */
package dto;

import java.util.List;

/** The newspapers ("diarios.json" / apps/{app}/newspapers). */
public class DiariosResponse {

    private List<DiarioDto> diarios;

    public List<DiarioDto> getDiariosDto() {
        return diarios;
    }
}
