/*
 * Assembles a FeatureManagerModuleAdapter from a Preferences, a FeatureManager and a
 * PayMailManager, all resolved from providers when get() runs, and passes them to
 * ApplicationModule.provideFeatureManagerModuleAdapter. FeatureManager is the type that
 * ApplicationModule_ProvideFeatureManagerFactory builds, but which provider is actually wired in
 * is decided by the caller of create. No instance is cached, so each get() repeats the three
 * lookups and the module call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.manager.PayMailManager;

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
public final class ApplicationModule_ProvideFeatureManagerModuleAdapterFactory implements Factory<FeatureManagerModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public ApplicationModule_ProvideFeatureManagerModuleAdapterFactory(ApplicationModule module,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public FeatureManagerModuleAdapter get() {
    // Providers are queried in parameter order: Preferences, then FeatureManager, then
    // PayMailManager. A failure in any one leaves the later ones unrequested and the module
    // uncalled.
    return provideFeatureManagerModuleAdapter(module, preferencesProvider.get(), featureManagerProvider.get(), payMailManagerProvider.get());
  }

  public static ApplicationModule_ProvideFeatureManagerModuleAdapterFactory create(
      ApplicationModule module, Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new ApplicationModule_ProvideFeatureManagerModuleAdapterFactory(module, preferencesProvider, featureManagerProvider, payMailManagerProvider);
  }

  // Takes dependencies that are already built, letting a caller skip the providers. It still turns
  // a null module result into a NullPointerException.
  public static FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(
      ApplicationModule instance, Preferences preferences, FeatureManager featureManager,
      PayMailManager payMailManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManagerModuleAdapter(preferences, featureManager, payMailManager));
  }
}
