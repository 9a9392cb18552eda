/*
 * Sets the Tracker field of a NotificationCancelReceiver for Dagger. The receiver reads tracker
 * right after its component.inject call, and a Kotlin lateinit property read before assignment
 * throws, so the field must be set by then.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class NotificationCancelReceiver_MembersInjector implements MembersInjector<NotificationCancelReceiver> {
  private final Provider<Tracker> trackerProvider;

  public NotificationCancelReceiver_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NotificationCancelReceiver> create(
      Provider<Tracker> trackerProvider) {
    return new NotificationCancelReceiver_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NotificationCancelReceiver instance) {
    // One Tracker is fetched per injection, so the receiver gets whatever the provider yields at
    // that moment.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver.tracker")
  public static void injectTracker(NotificationCancelReceiver instance, Tracker tracker) {
    // This setter is static so the same assignment can be made with a Tracker obtained elsewhere,
    // without building an injector.
    instance.tracker = tracker;
  }
}
