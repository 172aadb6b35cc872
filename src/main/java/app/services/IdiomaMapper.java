/*
 * Turns each served language entry into an Idioma with a null id, copying the share, deep-link and
 * about-screen texts in constructor order.
 */
package app.services;

import com.nordetra.domain.Idioma;

import java.util.ArrayList;
import java.util.List;

import dto.IdiomaDto;

/** Maps the served share/about texts to Idioma rows. */
public class IdiomaMapper {

    public List<Idioma> map(List<IdiomaDto> dtos) {
        List<Idioma> idiomas = new ArrayList<>();
        // Order and count of the input are kept.
        for (IdiomaDto dto : dtos) {
            idiomas.add(new Idioma(null, dto.idioma, dto.vistaSitioCompartirGenerico, dto.deepLink,
                    dto.iconoCompartirCuerpo, dto.acercaDeEmailCuenta, dto.acercaDeEmailAsunto,
                    dto.acercaDeCalificarLink, dto.acercaDeFacebookLink));
        }
        return idiomas;
    }
}
