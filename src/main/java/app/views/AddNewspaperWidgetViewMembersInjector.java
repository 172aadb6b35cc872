/*
 * Sets the preferences field of an AddNewspaperWidgetView through one static method; it only
 * assigns the reference, so the view must already exist and the value is not checked for null.
 */
package app.views;

import app.core.AppPreferences;

import com.nordetra.ui.views.AddNewspaperWidgetView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AddNewspaperWidgetViewMembersInjector implements MembersInjector<AddNewspaperWidgetView> {
  public static void injectPreference(AddNewspaperWidgetView instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
