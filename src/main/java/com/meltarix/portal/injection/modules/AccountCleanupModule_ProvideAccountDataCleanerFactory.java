/*
 * Builds an AccountDataCleaner for the dependency-injection graph by handing twenty resolved
 * dependencies to AccountCleanupModule.provideAccountDataCleaner. The constructor, or the static
 * create method, stores the module and one Provider per dependency without resolving any of them.
 * Only get() calls each provider, in parameter order, and passes the results on. The static
 * provideAccountDataCleaner is the single place that calls the module, so get() and any caller
 * holding ready instances share the same null check. Nothing is cached here, so each get()
 * resolves every provider again and calls the module again.
 */
package com.meltarix.portal.injection.modules;

import androidx.core.app.NotificationManagerCompat;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionHelper;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
import javax.inject.Provider;

/**
 * Factory<AccountDataCleaner> is itself a Provider, so the graph can hand this object to anything
 * that asks for the cleaner. Every get() builds its result from the current output of the twenty
 * stored providers.
 */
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
public final class AccountCleanupModule_ProvideAccountDataCleanerFactory implements Factory<AccountDataCleaner> {
  // Module instance whose provideAccountDataCleaner does the actual construction; the factory only
  // gathers its arguments and checks the result.
  private final AccountCleanupModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  // The only String dependency of the cleaner. Its value is read once per get() and passed as the
  // accountUuid argument, so the cleaner is built for whatever string this provider returns at
  // that moment.
  private final Provider<String> accountUuidProvider;

  // Resolved as a whole Set at get() time. An empty set is passed on as is, since nothing here
  // inspects its contents. Its element type matches what the other AccountDataHolder factories in
  // this package return.
  private final Provider<Set<AccountDataHolder>> accountDataHoldersProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<NewsPreferenceManager> newsPreferenceManagerProvider;

  // Carries the same NotificationManagerCompat type that
  // AccountCleanupModule_ProvideNotificationManagerFactory builds from a Context.
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<AccountDeletionHelper> accountDeletionHelperProvider;

  private final Provider<AccountDataCleanerPostWorker.Enqueuer> postWorkerEnqueuerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Only assigns fields and calls no get(), so building the factory never triggers creation of any
  // dependency; a failure inside a dependency's creation shows up only when get() runs. Parameters
  // are positional, so a dependency that is added or removed must keep the same order here, in
  // create, in get() and in provideAccountDataCleaner.
  public AccountCleanupModule_ProvideAccountDataCleanerFactory(AccountCleanupModule module,
      Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider,
      Provider<String> accountUuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> postWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountUuidProvider = accountUuidProvider;
    this.accountDataHoldersProvider = accountDataHoldersProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.newsPreferenceManagerProvider = newsPreferenceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.accountDeletionHelperProvider = accountDeletionHelperProvider;
    this.postWorkerEnqueuerProvider = postWorkerEnqueuerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public AccountDataCleaner get() {
    // Java evaluates the arguments left to right, so dependencies are created in declared order,
    // with mailApplication first and crashManager twentieth. If, say, the fourth provider (the
    // AccountDataHolder set) throws, the remaining sixteen are never asked and the module method
    // is not called.
    return provideAccountDataCleaner(module, mailApplicationProvider.get(), preferencesProvider.get(), accountUuidProvider.get(), accountDataHoldersProvider.get(), pushManagerProvider.get(), newsPushAccountManagerProvider.get(), newsPreferenceManagerProvider.get(), notificationManagerProvider.get(), notificationChannelManagerProvider.get(), oAuth2LoginControllerProvider.get(), accountDeletionHelperProvider.get(), postWorkerEnqueuerProvider.get(), identityRepoProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), attachmentRepositoryProvider.get(), inboxAdRoomDatabaseProvider.get(), securityPushSubscriberProvider.get(), crashManagerProvider.get());
  }

  // Static counterpart of the constructor, with the same twenty-one parameters in the same order;
  // it adds no checks and just returns a fresh factory.
  public static AccountCleanupModule_ProvideAccountDataCleanerFactory create(
      AccountCleanupModule module, Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider, Provider<String> accountUuidProvider,
      Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> postWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new AccountCleanupModule_ProvideAccountDataCleanerFactory(module, mailApplicationProvider, preferencesProvider, accountUuidProvider, accountDataHoldersProvider, pushManagerProvider, newsPushAccountManagerProvider, newsPreferenceManagerProvider, notificationManagerProvider, notificationChannelManagerProvider, oAuth2LoginControllerProvider, accountDeletionHelperProvider, postWorkerEnqueuerProvider, identityRepoProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, attachmentRepositoryProvider, inboxAdRoomDatabaseProvider, securityPushSubscriberProvider, crashManagerProvider);
  }

  // Lets a caller that already holds resolved instances build the cleaner without providers. get()
  // funnels through here too, so the non-null check applies on both paths.
  public static AccountDataCleaner provideAccountDataCleaner(AccountCleanupModule instance,
      MailApplication mailApplication, Preferences preferences, String accountUuid,
      Set<AccountDataHolder> accountDataHolders, PushManager pushManager,
      NewsPushAccountManager newsPushAccountManager, NewsPreferenceManager newsPreferenceManager,
      NotificationManagerCompat notificationManager,
      NotificationChannelManager notificationChannelManager,
      OAuth2LoginController oAuth2LoginController, AccountDeletionHelper accountDeletionHelper,
      AccountDataCleanerPostWorker.Enqueuer postWorkerEnqueuer, IdentityRepo identityRepo,
      FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository,
      MailRepository mailRepository, AttachmentRepository attachmentRepository,
      InboxAdRoomDatabase inboxAdRoomDatabase, SecurityPushSubscriber securityPushSubscriber,
      CrashManager crashManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null and
    // otherwise returns the value unchanged, so callers of this factory never receive a null
    // cleaner.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDataCleaner(mailApplication, preferences, accountUuid, accountDataHolders, pushManager, newsPushAccountManager, newsPreferenceManager, notificationManager, notificationChannelManager, oAuth2LoginController, accountDeletionHelper, postWorkerEnqueuer, identityRepo, folderRepository, virtualFolderRepository, mailRepository, attachmentRepository, inboxAdRoomDatabase, securityPushSubscriber, crashManager));
  }
}
