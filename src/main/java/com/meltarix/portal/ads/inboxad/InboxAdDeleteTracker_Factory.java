/*
 * Supplies InboxAdDeleteTracker instances to Dagger. get asks the repository provider and the
 * tracker provider for their current instances and passes them, in constructor order, to
 * newInstance. No instance is kept, so every get builds a new tracker object.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.repository.InboxAdsRepository;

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
public final class InboxAdDeleteTracker_Factory implements Factory<InboxAdDeleteTracker> {
  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  public InboxAdDeleteTracker_Factory(Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InboxAdDeleteTracker get() {
    // Both providers are asked on every call. Whether they return shared objects depends on their
    // own bindings, not on this factory.
    return newInstance(inboxAdsRepositoryProvider.get(), trackerProvider.get());
  }

  // Does the same as the constructor: it only stores the two providers and resolves nothing yet.
  public static InboxAdDeleteTracker_Factory create(
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<Tracker> trackerProvider) {
    return new InboxAdDeleteTracker_Factory(inboxAdsRepositoryProvider, trackerProvider);
  }

  public static InboxAdDeleteTracker newInstance(InboxAdsRepository inboxAdsRepository,
      Tracker tracker) {
    return new InboxAdDeleteTracker(inboxAdsRepository, tracker);
  }
}
