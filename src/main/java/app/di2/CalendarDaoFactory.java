package app.di2;

import app.services.DiarioMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CalendarDaoFactory implements Factory<DiarioMapper> {
  public final ServiceModule module;

  public CalendarDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public DiarioMapper get() {
    return provideCalendarDao(module);
  }

  public static CalendarDaoFactory create(ServiceModule module) {
    return new CalendarDaoFactory(module);
  }

  public static DiarioMapper provideCalendarDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDao());
  }
}
