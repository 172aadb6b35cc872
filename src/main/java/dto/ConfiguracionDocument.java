package dto;

/** Body of the app config ("configuracion.json" / apps/{app}/config). */
public class ConfiguracionDocument {

    private ConfiguracionDto configuracion;

    public ConfiguracionDto getConfiguracionDto() {
        return configuracion;
    }
}
