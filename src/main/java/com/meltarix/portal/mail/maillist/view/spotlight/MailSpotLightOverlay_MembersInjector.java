/*
 * Fills the two injected fields of a MailSpotLightOverlay. injectMembers asks each provider for a
 * value once per call and passes it to the matching static setter, tracker first. The static
 * setters assign the field directly and can also be called without an injector instance, using a
 * value from elsewhere.
 */
package com.meltarix.portal.mail.maillist.view.spotlight;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;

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
public final class MailSpotLightOverlay_MembersInjector implements MembersInjector<MailSpotLightOverlay> {
  // The provider is held rather than resolved at construction, so nothing is obtained until
  // injectMembers runs.
  private final Provider<Tracker> trackerProvider;

  private final Provider<OneInboxTextProvider> oneInboxTextProviderProvider;

  public MailSpotLightOverlay_MembersInjector(Provider<Tracker> trackerProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    this.trackerProvider = trackerProvider;
    this.oneInboxTextProviderProvider = oneInboxTextProviderProvider;
  }

  // Same as the constructor: the providers are stored without checks, so a null provider fails
  // only when injectMembers calls it.
  public static MembersInjector<MailSpotLightOverlay> create(Provider<Tracker> trackerProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    return new MailSpotLightOverlay_MembersInjector(trackerProvider, oneInboxTextProviderProvider);
  }

  @Override
  public void injectMembers(MailSpotLightOverlay instance) {
    injectTracker(instance, trackerProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay.tracker")
  public static void injectTracker(MailSpotLightOverlay instance, Tracker tracker) {
    // This is a plain field write, so calling it again replaces the earlier value.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay.oneInboxTextProvider")
  public static void injectOneInboxTextProvider(MailSpotLightOverlay instance, OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }
}
