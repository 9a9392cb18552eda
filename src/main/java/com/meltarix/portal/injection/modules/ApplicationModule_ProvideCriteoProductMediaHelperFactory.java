/*
 * Provides a CriteoProductMediaHelper through ApplicationModule.provideCriteoProductMediaHelper
 * with no dependencies. No scope is recorded and nothing is cached here, so every get() goes to
 * the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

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
public final class ApplicationModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCriteoProductMediaHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  // The module is the only input. The helper is built without other bindings.
  public static ApplicationModule_ProvideCriteoProductMediaHelperFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  // Wraps the module call with a null check. A null helper throws a NullPointerException at
  // injection time.
  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoProductMediaHelper());
  }
}
