/*
 * Fills the preferences, feature manager and consent updater fields of a TracoUpdateWorker:
 * injectMembers asks each provider once and hands the values to static setters that write the
 * fields. The worker's init block calls the application component's inject(this). doWork then
 * reads featureManager first, preferences only when the feature is on, and the updater only when
 * the account also exists.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class TracoUpdateWorker_MembersInjector implements MembersInjector<TracoUpdateWorker> {
  // Providers, not values: nothing is obtained until injectMembers, and each call asks them again.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  public TracoUpdateWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
  }

  public static MembersInjector<TracoUpdateWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    return new TracoUpdateWorker_MembersInjector(preferencesProvider, featureManagerProvider, tracoConsentUpdaterProvider);
  }

  // Written in this order; should a provider throw, the fields after it stay uninitialized and
  // reading them throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(TracoUpdateWorker instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracoConsentUpdater(instance, tracoConsentUpdaterProvider.get());
  }

  // Each setter can be called alone to set one dependency by hand, since it only writes the public
  // lateinit backing field.
  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.preferences")
  public static void injectPreferences(TracoUpdateWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.featureManager")
  public static void injectFeatureManager(TracoUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.tracoConsentUpdater")
  public static void injectTracoConsentUpdater(TracoUpdateWorker instance,
      TracoConsentUpdater tracoConsentUpdater) {
    instance.tracoConsentUpdater = tracoConsentUpdater;
  }
}
