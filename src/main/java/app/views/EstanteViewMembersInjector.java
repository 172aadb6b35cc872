/*
 * Gives an EstanteView its newspaper repository by a static assignment; the method is named for a
 * service but writes the newspaperStore field.
 */
package app.views;

import app.repository.DiarioRepository;

import com.nordetra.ui.views.EstanteView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class EstanteViewMembersInjector implements MembersInjector<EstanteView> {
  public static void injectNewspaperService(EstanteView instance, DiarioRepository newspaperStore) {
    instance.newspaperStore = newspaperStore;
  }
}
