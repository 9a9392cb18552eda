/*
 * Fills the six @Inject fields of MessageNotificationIntentHandlingService, which cannot receive
 * them through a constructor because Android instantiates services itself. injectMembers asks each
 * provider once and assigns the results through the static injectX methods, which the application
 * component can also call one by one. Each injectX writes a single field and does nothing else.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No scope metadata appears because this type only fills the fields of an existing object and
 * creates nothing.
 */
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
public final class MessageNotificationIntentHandlingService_MembersInjector implements MembersInjector<MessageNotificationIntentHandlingService> {
  // There is one provider per injected field, kept in the order the fields are declared in the
  // service.
  private final Provider<Preferences> prefsProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  // create passes the providers through unchanged and in the same order, so both signatures change
  // together when a field is added.
  public MessageNotificationIntentHandlingService_MembersInjector(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
  }

  public static MembersInjector<MessageNotificationIntentHandlingService> create(
      Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    return new MessageNotificationIntentHandlingService_MembersInjector(prefsProvider, trackerHelperProvider, mailProviderClientProvider, launcherBadgeProvider, persistentCommandEnqueuerProvider, messageNotificationManagerProvider);
  }

  // Every field stays unset until this has run, and reading a lateinit field before then throws
  // UninitializedPropertyAccessException.
  @Override
  public void injectMembers(MessageNotificationIntentHandlingService instance) {
    // Each call asks its provider anew, so whether the service gets a shared or a fresh object
    // depends on how the component binds that type, not on this code.
    injectPrefs(instance, prefsProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectLauncherBadge(instance, launcherBadgeProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMessageNotificationManager(instance, messageNotificationManagerProvider.get());
  }

  // The annotation records, by its full name, which field this method writes, so the field can be
  // matched to its writer.
  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.prefs")
  public static void injectPrefs(MessageNotificationIntentHandlingService instance,
      Preferences prefs) {
    // Kotlin exposes a lateinit property's backing field with the setter's visibility, which lets
    // this line assign the field directly.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.trackerHelper")
  public static void injectTrackerHelper(MessageNotificationIntentHandlingService instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.mailProviderClient")
  public static void injectMailProviderClient(MessageNotificationIntentHandlingService instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.launcherBadge")
  public static void injectLauncherBadge(MessageNotificationIntentHandlingService instance,
      LauncherBadge launcherBadge) {
    instance.launcherBadge = launcherBadge;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(
      MessageNotificationIntentHandlingService instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Each static writer can be called alone, for instance to hand a test double to one field
    // without touching the others.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.MessageNotificationIntentHandlingService.messageNotificationManager")
  public static void injectMessageNotificationManager(
      MessageNotificationIntentHandlingService instance,
      MessageNotificationManager messageNotificationManager) {
    // This is the last field written; after it, every dependency that handle reads is set.
    instance.messageNotificationManager = messageNotificationManager;
  }
}
