/*
 * Dagger members injector that fills the seven lateinit fields of MailFirebaseMessagingService,
 * which calls inject(this) on the application component in onCreate right after super.onCreate().
 * Each provider is kept at construction and asked only inside injectMembers, once per field; its
 * value then goes to a static inject method that assigns the field directly. onNewToken and
 * onMessageReceived read these fields, so they need this injection done first; a field read
 * earlier throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;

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
public final class MailFirebaseMessagingService_MembersInjector implements MembersInjector<MailFirebaseMessagingService> {
  // Source of the repository the service asks for the local folder matching a push's account UUID
  // and remote folder ID.
  private final Provider<FolderRepository> folderRepositoryProvider;

  // Gives the application whose modules manager registers new tokens for push and takes the pushes
  // that are neither mail nor security pushes.
  private final Provider<MailApplication> applicationProvider;

  // Yields the refresher provider; the result of a push's folder refresh decides between clearing
  // the problem count and showing the doze notification.
  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  // The tracker is bumped before each refresh and cleared after a successful one.
  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  // Resolves the account UUID from a push; an unknown UUID ends handling with a warning.
  private final Provider<Preferences> preferencesProvider;

  // Builds the notification shown when the refresh throws or returns false.
  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  // Its showNotification runs under runBlocking for pushes without a folder ID; a false result
  // passes the push on to the modules.
  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers.
  public MailFirebaseMessagingService_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  public static MembersInjector<MailFirebaseMessagingService> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new MailFirebaseMessagingService_MembersInjector(folderRepositoryProvider, applicationProvider, mailRefresherProviderProvider, pushProblemTrackerProvider, preferencesProvider, messageNotificationBuilderProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MailFirebaseMessagingService instance) {
    // The assignments don't depend on each other; their order only follows the field declarations,
    // and a provider that throws leaves the later fields unset.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  // Each static inject method writes one field and can be called on its own with any value,
  // bypassing the providers.
  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.folderRepository")
  public static void injectFolderRepository(MailFirebaseMessagingService instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.application")
  public static void injectApplication(MailFirebaseMessagingService instance,
      MailApplication application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.mailRefresherProvider")
  public static void injectMailRefresherProvider(MailFirebaseMessagingService instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.pushProblemTracker")
  public static void injectPushProblemTracker(MailFirebaseMessagingService instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.preferences")
  public static void injectPreferences(MailFirebaseMessagingService instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.messageNotificationBuilder")
  public static void injectMessageNotificationBuilder(MailFirebaseMessagingService instance,
      MessageNotificationBuilder messageNotificationBuilder) {
    instance.messageNotificationBuilder = messageNotificationBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.push.MailFirebaseMessagingService.securityNotificationManager")
  public static void injectSecurityNotificationManager(MailFirebaseMessagingService instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
