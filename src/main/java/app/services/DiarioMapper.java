package app.services;

import com.nordetra.domain.Diario;

import java.util.ArrayList;
import java.util.List;

import dto.DiarioDto;

/** Maps served newspapers to Diario rows; the server id is both the row id and DIARIO_ID. */
public class DiarioMapper {

    public List<Diario> map(List<DiarioDto> dtos) {
        List<Diario> diarios = new ArrayList<>();
        for (DiarioDto dto : dtos) {
            // Null adsWords and keywords become "". The last three fields start as false, null and
            // false for every served newspaper.
            diarios.add(new Diario(dto.id, dto.id, dto.nombre, dto.imagenUrl, dto.seccion, dto.columna, dto.esMobile,
                    dto.url, dto.proporcionFuente, dto.modoEscritorio, dto.tamanioFuente, dto.modoEscritorioUsuario,
                    dto.activo, dto.customJs, nz(dto.adsWords), nz(dto.keywords), false, null, false));
        }
        return diarios;
    }

    /**
     * Maps null to "" so that these two stored texts are never null.
     */
    private static String nz(String value) {
        return value == null ? "" : value;
    }
}
