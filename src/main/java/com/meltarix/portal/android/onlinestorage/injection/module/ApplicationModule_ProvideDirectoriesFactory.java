/*
 * Supplies the Directories binding by delegating to ApplicationModule.provideDirectories. The
 * module passed to create or to the constructor is stored once and reused by every get call. Each
 * get checks the result for null again.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideDirectoriesFactory implements Factory<Directories> {
  // Never reassigned after construction. A null module would only fail when get is first called,
  // because nothing checks it here.
  private final ApplicationModule module;

  public ApplicationModule_ProvideDirectoriesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Directories get() {
    return provideDirectories(module);
  }

  public static ApplicationModule_ProvideDirectoriesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDirectoriesFactory(module);
  }

  public static Directories provideDirectories(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectories());
  }
}
