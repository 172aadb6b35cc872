package app.di2;

import app.services.AdSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CalendarDaoFactory implements Factory<AdSettings> {
  public final ServiceModule module;

  public CalendarDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AdSettings get() {
    return provideCalendarDao(module);
  }

  public static CalendarDaoFactory create(ServiceModule module) {
    return new CalendarDaoFactory(module);
  }

  public static AdSettings provideCalendarDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDao());
  }
}
