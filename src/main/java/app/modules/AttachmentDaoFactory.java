package app.modules;

import app.di2.ServiceModule;
import app.services.PostMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AttachmentDaoFactory implements Factory<PostMapper> {
  public final ServiceModule module;

  public AttachmentDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PostMapper get() {
    return provideAttachmentDao(module);
  }

  public static AttachmentDaoFactory create(ServiceModule module) {
    return new AttachmentDaoFactory(module);
  }

  public static PostMapper provideAttachmentDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentDao());
  }
}
