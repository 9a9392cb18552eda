/*
 * Supplies the InboxAdDao returned by the no-argument ApplicationModule.provideInboxAdDao. The
 * factory holds only the module reference, so it asks the module again on every get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationModule_ProvideInboxAdDaoFactory implements Factory<InboxAdDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdDaoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InboxAdDao get() {
    return provideInboxAdDao(module);
  }

  public static ApplicationModule_ProvideInboxAdDaoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdDaoFactory(module);
  }

  public static InboxAdDao provideInboxAdDao(ApplicationModule instance) {
    // checkNotNullFromProvides makes a null DAO fail here with a NullPointerException rather than
    // later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdDao());
  }
}
