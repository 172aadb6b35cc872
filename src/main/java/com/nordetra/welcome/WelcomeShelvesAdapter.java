/*
 * Carries injected shelf-name and shelf repositories and has no other state or behaviour.
 */
package com.nordetra.welcome;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import javax.inject.Inject;

public class WelcomeShelvesAdapter {

    @Inject
    public NombreEstanteRepository nombreEstanteService;

    @Inject
    public EstanteRepository estanteService;
}
