/*
 * Holds a ConfiguracionRepository and an AppPreferences, both filled by field injection through
 * ConfigViewMembersInjector.
 */
package app.config;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;

import javax.inject.Inject;

public class ConfigView {

    @Inject
    public ConfiguracionRepository configuracionService;

    @Inject
    public AppPreferences preference;
}
