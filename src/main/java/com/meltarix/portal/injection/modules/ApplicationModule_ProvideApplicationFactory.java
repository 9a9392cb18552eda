/*
 * Provides the android Application object held by ApplicationModule. get() delegates straight to
 * the module on each call, with no inputs and no caching in this class.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;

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
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  // Created from the module alone, since the Application needs no further dependencies.
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  // A null Application from the module is reported as a NullPointerException at the point of
  // injection.
  public static Application provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
