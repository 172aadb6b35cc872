/*
 * Static setters that store the app preferences and the newspaper repository into public fields of
 * NewsstandView, a view rather than an activity; the abstract class is used only through them.
 */
package app.views;

import app.core.AppPreferences;
import app.repository.DiarioRepository;

import com.nordetra.ui.views.NewsstandView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewsstandViewMembersInjector implements MembersInjector<NewsstandView> {
  public static void injectPreference(NewsstandView instance, AppPreferences preference) {
    instance.preference = preference;
  }

  public static void injectNewspaperService(NewsstandView instance, DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }
}
