/*
 * Supplies the PresenterProvider binding from ApplicationModule.providePresenterProvider, taking
 * nothing but the module. get routes through the static providePresenterProvider, which
 * null-checks the module's answer. Nothing is created until get or the static method is called.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;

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
public final class ApplicationModule_ProvidePresenterProviderFactory implements Factory<PresenterProvider> {
  // The only state, set once in the constructor and read on each get.
  private final ApplicationModule module;

  public ApplicationModule_ProvidePresenterProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PresenterProvider get() {
    return providePresenterProvider(module);
  }

  public static ApplicationModule_ProvidePresenterProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePresenterProviderFactory(module);
  }

  public static PresenterProvider providePresenterProvider(ApplicationModule instance) {
    // A null PresenterProvider from the module surfaces as NullPointerException here, not at the
    // first injected use.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterProvider());
  }
}
