/*
 * Builds ConsentStorage instances for Dagger from five providers: Preferences,
 * GoogleConsentStorage, ReachTracker, MailApplication and TracoUserConsentStorage. get fetches one
 * value from each provider and passes them in constructor order to newInstance. This class keeps
 * no instance, so each get yields a new ConsentStorage. Any instances meant to be shared must come
 * from how the providers themselves are bound.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ConsentStorage_Factory implements Factory<ConsentStorage> {
  private final Provider<Preferences> preferencesProvider;

  // Supplies the storage that receives the active account's consent strings for the ad SDKs.
  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  // Supplies the tracker whose measurement stops when an account has opted out of reach tracking.
  private final Provider<ReachTracker> reachTrackerProvider;

  // Supplies the application object used for the consent preferences file and the reach tracking
  // flags.
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStorage_Factory(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStorage get() {
    // The five arguments must stay in constructor order. A reordered constructor needs this call
    // and newInstance changed to match.
    return newInstance(preferencesProvider.get(), googleConsentStorageProvider.get(), reachTrackerProvider.get(), mailApplicationProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStorage_Factory create(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStorage_Factory(preferencesProvider, googleConsentStorageProvider, reachTrackerProvider, mailApplicationProvider, tracoUserConsentStorageProvider);
  }

  // Lets code that already holds all five dependencies build a ConsentStorage directly.
  public static ConsentStorage newInstance(Preferences preferences,
      GoogleConsentStorage googleConsentStorage, ReachTracker reachTracker,
      MailApplication mailApplication, TracoUserConsentStorage tracoUserConsentStorage) {
    return new ConsentStorage(preferences, googleConsentStorage, reachTracker, mailApplication, tracoUserConsentStorage);
  }
}
