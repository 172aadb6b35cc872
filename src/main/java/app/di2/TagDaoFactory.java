package app.di2;

import app.services.FavoriteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TagDaoFactory implements Factory<FavoriteMapper> {
  public final ServiceModule module;

  public TagDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FavoriteMapper get() {
    return provideTagDao(module);
  }

  public static TagDaoFactory create(ServiceModule module) {
    return new TagDaoFactory(module);
  }

  public static FavoriteMapper provideTagDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagDao());
  }
}
