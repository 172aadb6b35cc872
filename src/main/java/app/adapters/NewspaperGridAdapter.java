/*
 * Holds a DiarioRepository field that Dagger fills through NewspaperGridAdapterMembersInjector.
 */
package app.adapters;

import app.repository.DiarioRepository;

import javax.inject.Inject;

public class NewspaperGridAdapter {

    @Inject
    public DiarioRepository newspaperService;
}
