/*
 * Supplies the HostApi binding by calling ApplicationModule.provideHostApi, with only the module
 * as input. get routes through the static provideHostApi, which null-checks the module's answer
 * before returning it.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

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
public final class ApplicationModule_ProvideHostApiFactory implements Factory<HostApi> {
  // Stored at construction and read on every get.
  private final ApplicationModule module;

  public ApplicationModule_ProvideHostApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HostApi get() {
    return provideHostApi(module);
  }

  public static ApplicationModule_ProvideHostApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHostApiFactory(module);
  }

  public static HostApi provideHostApi(ApplicationModule instance) {
    // Throws NullPointerException if the module method returns null, so a missing HostApi fails
    // here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideHostApi());
  }
}
