/*
 * Produces a FeatureManager by pulling a FeatureProvider from its provider and passing it to
 * ApplicationModule.provideFeatureManager. Each get() fetches a provider value and calls the
 * module anew, and no result is stored here. The constructor and create only record their
 * arguments, so a null provider goes unnoticed until get() dereferences it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final ApplicationModule module;

  private final Provider<FeatureProvider> featureProviderProvider;

  public ApplicationModule_ProvideFeatureManagerFactory(ApplicationModule module,
      Provider<FeatureProvider> featureProviderProvider) {
    this.module = module;
    this.featureProviderProvider = featureProviderProvider;
  }

  @Override
  public FeatureManager get() {
    // The FeatureProvider is requested on every call, so whether two managers share one provider
    // instance depends on that provider's own scoping.
    return provideFeatureManager(module, featureProviderProvider.get());
  }

  public static ApplicationModule_ProvideFeatureManagerFactory create(ApplicationModule module,
      Provider<FeatureProvider> featureProviderProvider) {
    return new ApplicationModule_ProvideFeatureManagerFactory(module, featureProviderProvider);
  }

  public static FeatureManager provideFeatureManager(ApplicationModule instance,
      FeatureProvider featureProvider) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // code that asked for the FeatureManager.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManager(featureProvider));
  }
}
