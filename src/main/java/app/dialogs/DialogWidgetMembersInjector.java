/*
 * Sets the injected IdiomaRepository on a DialogWidget by assigning its public field directly, so
 * that field must stay accessible and non-final.
 */
package app.dialogs;

import app.repository.IdiomaRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DialogWidgetMembersInjector implements MembersInjector<DialogWidget> {
  public static void injectIdiomaRepository(DialogWidget instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }
}
