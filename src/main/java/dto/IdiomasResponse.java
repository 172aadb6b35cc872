package dto;

import java.util.List;

/** The share and about texts per language ("social.json" / status). */
public class IdiomasResponse {

    private List<IdiomaDto> idiomas;

    public List<IdiomaDto> getIdiomasDto() {
        return idiomas;
    }
}
