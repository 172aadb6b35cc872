/*
 * Holds an IdiomaRepository field that Dagger fills through DialogWidgetMembersInjector.
 */
package app.dialogs;

import app.repository.IdiomaRepository;

import javax.inject.Inject;

public class DialogWidget {

    @Inject
    public IdiomaRepository idiomaRepository;
}
