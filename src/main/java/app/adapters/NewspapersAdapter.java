/*
 * Holds a DiarioRepository field that Dagger fills through NewspapersAdapterMembersInjector.
 */
package app.adapters;

import app.repository.DiarioRepository;

import javax.inject.Inject;

public class NewspapersAdapter {

    @Inject
    public DiarioRepository newspaperService;
}
