/*
 * Dagger members injector for the news push worker: it stores Providers for the feature manager
 * and preferences and, in injectMembers, writes one get() result of each into the worker's
 * lateinit fields. Nothing is resolved until injectMembers runs.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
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
public final class NewsPushSubscriptionUpdateWorker_MembersInjector implements MembersInjector<NewsPushSubscriptionUpdateWorker> {
  // Both Providers are kept unresolved until injectMembers, so building the injector creates no
  // FeatureManager or Preferences.
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  // The arguments are stored without checks; a failing binding surfaces only when its get() is
  // called.
  public NewsPushSubscriptionUpdateWorker_MembersInjector(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsPushSubscriptionUpdateWorker> create(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    return new NewsPushSubscriptionUpdateWorker_MembersInjector(featureManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsPushSubscriptionUpdateWorker instance) {
    // The feature manager is set first, then preferences; if the first get() throws, preferences
    // stays unset and reading it in doWork would throw UninitializedPropertyAccessException.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker.featureManager")
  public static void injectFeatureManager(NewsPushSubscriptionUpdateWorker instance,
      FeatureManager featureManager) {
    // A direct field write: calling it twice replaces the earlier instance, and the annotation
    // ties it to the named Kotlin property.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker.preferences")
  public static void injectPreferences(NewsPushSubscriptionUpdateWorker instance,
      Preferences preferences) {
    // The worker uses this field to look up the account by ID, so it must be set before doWork
    // runs.
    instance.preferences = preferences;
  }
}
