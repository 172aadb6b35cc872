/*
 * Binds the base repository to the Configuracion DAO and adds nothing else.
 */
package app.repository;

import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.domain.Configuracion;

public class ConfiguracionRepository extends BaseRepository<Configuracion, ConfiguracionDao> {

    public ConfiguracionRepository(){
    }

    @Override
    public ConfiguracionDao getDao() {
        return session.getConfiguracionDao();
    }
}
