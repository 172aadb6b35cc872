/*
 * Stores the ApplicationService, which initializes the Mobile Ads SDK, in the DiariosApplication
 * field initializer by direct assignment.
 */
package app.main;

import app.services.ApplicationService;

import com.nordetra.DiariosApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DiariosApplicationMembersInjector implements MembersInjector<DiariosApplication> {
  public static void injectApplicationService(DiariosApplication instance, ApplicationService initializer) {
    instance.initializer = initializer;
  }
}
