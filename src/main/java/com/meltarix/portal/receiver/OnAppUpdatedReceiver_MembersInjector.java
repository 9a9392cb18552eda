/*
 * Sets the eleven @Inject fields of OnAppUpdatedReceiver from Dagger providers. The constructor
 * and create only store providers. No dependency is fetched until injectMembers, which pulls one
 * value from each provider in declaration order and writes it through the matching static setter.
 * The receiver runs injection only after its action check, so a broadcast with another action
 * never reaches these providers. Each setter writes straight into the receiver's lateinit field,
 * so it can also fill a single field without the others.
 */
package com.meltarix.portal.receiver;

import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class OnAppUpdatedReceiver_MembersInjector implements MembersInjector<OnAppUpdatedReceiver> {
  // One provider for each receiver field. These fields, the constructor parameters, the create
  // parameters and the injectMembers calls all follow the same order as the receiver's field
  // declarations.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  // Only stores the eleven providers. Building the injector fetches no dependency, so the cost of
  // creating the receiver's collaborators is paid in injectMembers.
  public OnAppUpdatedReceiver_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.onboardingWizardConfigProvider = onboardingWizardConfigProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  // Static factory equivalent to the constructor, with the same eleven providers in the same
  // positional order.
  public static MembersInjector<OnAppUpdatedReceiver> create(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new OnAppUpdatedReceiver_MembersInjector(mailProviderClientProvider, contextProvider, preferencesProvider, trackerProvider, pushManagerProvider, onboardingWizardConfigProvider, playStoreAvailabilityHelperProvider, configUpdaterProvider, outboxSyncWorkerEnqueuerProvider, securityPushSubscriberProvider, accountCapabilitiesProvider);
  }

  // Fields are set one after another in declaration order. If a provider throws, the fields after
  // it stay unset, and onReceive would throw on its first read of one of them because they are
  // lateinit. Each get is made anew on every call.
  @Override
  public void injectMembers(OnAppUpdatedReceiver instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectOnboardingWizardConfig(instance, onboardingWizardConfigProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectOutboxSyncWorkerEnqueuer(instance, outboxSyncWorkerEnqueuerProvider.get());
    injectSecurityPushSubscriber(instance, securityPushSubscriberProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.mailProviderClient")
  public static void injectMailProviderClient(OnAppUpdatedReceiver instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  // This context is what onReceive hands to TracoUpdateWorker.Enqueuer. It is not the Context the
  // broadcast arrives with, which the receiver takes as receivedContext.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.context")
  public static void injectContext(OnAppUpdatedReceiver instance, Context context) {
    instance.context = context;
  }

  // preferences supplies the account list that onReceive loops over for security push, outbox sync
  // and Traco updates.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.preferences")
  public static void injectPreferences(OnAppUpdatedReceiver instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // The tracker records the APPVERSION_CHANGED section once for each update broadcast, before any
  // other step.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.tracker")
  public static void injectTracker(OnAppUpdatedReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // pushManager both decides whether any account uses push and clears all registrations before
  // cloud messaging is registered again.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.pushManager")
  public static void injectPushManager(OnAppUpdatedReceiver instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.onboardingWizardConfig")
  public static void injectOnboardingWizardConfig(OnAppUpdatedReceiver instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig) {
    instance.onboardingWizardConfig = onboardingWizardConfig;
  }

  // This helper checks whether Play services are available. That check decides between
  // re-registering push and showing the Play Store notification.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(OnAppUpdatedReceiver instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  // configUpdater is called with true on each update broadcast, after tracking and before any push
  // work.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.configUpdater")
  public static void injectConfigUpdater(OnAppUpdatedReceiver instance,
      ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  // The enqueuer receives one outbox sync request per account id.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.outboxSyncWorkerEnqueuer")
  public static void injectOutboxSyncWorkerEnqueuer(OnAppUpdatedReceiver instance,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    instance.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
  }

  // Refreshes the security push subscription of every account, each passed wrapped as Account2.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.securityPushSubscriber")
  public static void injectSecurityPushSubscriber(OnAppUpdatedReceiver instance,
      SecurityPushSubscriber securityPushSubscriber) {
    instance.securityPushSubscriber = securityPushSubscriber;
  }

  // accountCapabilities decides, account by account, whether a Traco update worker is enqueued.
  @InjectedFieldSignature("com.meltarix.portal.receiver.OnAppUpdatedReceiver.accountCapabilities")
  public static void injectAccountCapabilities(OnAppUpdatedReceiver instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }
}
