/*
 * Holds a DiarioRepository field that Dagger fills through NewspaperListAdapterMembersInjector.
 */
package app.adapters;

import app.repository.DiarioRepository;

import javax.inject.Inject;

public class NewspaperListAdapter {

    @Inject
    public DiarioRepository newspaperService;
}
