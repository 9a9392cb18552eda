/*
 * Supplies MailSyncer instances for Dagger. The factory keeps one javax.inject Provider for each
 * constructor dependency and resolves them only when get() is called. get() asks twenty-three
 * providers for their current instance and wraps the last three in DoubleCheck.lazy. It then hands
 * all twenty-six values, in constructor order, to newInstance, which calls the MailSyncer
 * constructor. The constructor and create() only store the providers, so building the factory
 * resolves no dependency.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the binding has no scope and no qualifier. The factory
 * caches nothing, and any sharing of instances comes from the providers handed to it.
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
public final class MailSyncer_Factory implements Factory<MailSyncer> {
  // Each field holds the Provider, not the instance, so every get() on the factory asks the
  // provider again. Whether that yields a new object or a shared one depends on how the provider
  // was built.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  // A single provider yields the whole map of virtual folder syncs keyed by String. MailSyncer
  // receives the map as one value resolved in one get() call.
  private final Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<PushProblemTracker> problemTrackerProvider;

  private final Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  // The last three providers are not called in get(). They are wrapped in Lazy, so the module
  // adapter and the two smart folder commands are built only when MailSyncer first asks for them.
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  private final Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

  private final Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

  // Parameter order is positional and must match across this constructor, create(), newInstance
  // and MailSyncer's constructor. Every one of the twenty-six parameter types differs, so a
  // swapped pair fails to compile instead of mixing up dependencies.
  public MailSyncer_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
      Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
      Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
    // Only references are stored here and no provider is called. A dependency that cannot be built
    // therefore fails at get(), not when the factory is made.
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
    this.virtualFolderSyncsProvider = virtualFolderSyncsProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.problemTrackerProvider = problemTrackerProvider;
    this.syncChangeSetCalculatorProvider = syncChangeSetCalculatorProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.downloadSmartFolderMessagesHeadersCommandProvider = downloadSmartFolderMessagesHeadersCommandProvider;
    this.getSmartFolderMessageIdsCommandProvider = getSmartFolderMessageIdsCommandProvider;
  }

  // Each call makes a new MailSyncer. The factory keeps no reference to it, so two calls give two
  // MailSyncer objects that share dependencies only where their providers return shared instances.
  @Override
  public MailSyncer get() {
    // The eager providers are resolved left to right in argument order before the constructor
    // runs. DoubleCheck.lazy returns a Lazy that calls its provider on the first get(), keeps the
    // result and returns it on each later get(). Its double-checked locking makes concurrent first
    // calls still see one instance. A new Lazy is made per call to this method, so each
    // MailSyncer's Lazy calls the provider once on its own. A provider that fails surfaces only
    // when MailSyncer first calls get() on that Lazy.
    return newInstance(folderRepositoryProvider.get(), mailRepositoryProvider.get(), mailSyncRepositoryProvider.get(), applicationContextProvider.get(), trackerHelperProvider.get(), mailSyncExceptionHandlerProvider.get(), inboxAdDeleterProvider.get(), draftOperationEnqueuerProvider.get(), searchRequestExecutorProvider.get(), featureManagerProvider.get(), draftRepoProvider.get(), crashManagerProvider.get(), messageNotificationManagerProvider.get(), virtualFolderSyncsProvider.get(), mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(), mailDatabaseProvider.get(), problemTrackerProvider.get(), syncChangeSetCalculatorProvider.get(), restMessageHeaderPersisterProvider.get(), virtualFolderRepositoryProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider), DoubleCheck.lazy(downloadSmartFolderMessagesHeadersCommandProvider), DoubleCheck.lazy(getSmartFolderMessageIdsCommandProvider));
  }

  // Static entry point with the same parameters as the constructor. Each call builds a new factory
  // and calls no provider.
  public static MailSyncer_Factory create(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider,
      Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider,
      Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider) {
    return new MailSyncer_Factory(folderRepositoryProvider, mailRepositoryProvider, mailSyncRepositoryProvider, applicationContextProvider, trackerHelperProvider, mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, draftOperationEnqueuerProvider, searchRequestExecutorProvider, featureManagerProvider, draftRepoProvider, crashManagerProvider, messageNotificationManagerProvider, virtualFolderSyncsProvider, mailQuotaRepoProvider, commandFactoryProvider, textBodyDownloaderProvider, mailDatabaseProvider, problemTrackerProvider, syncChangeSetCalculatorProvider, restMessageHeaderPersisterProvider, virtualFolderRepositoryProvider, preferencesProvider, mailSyncModuleAdapterProvider, downloadSmartFolderMessagesHeadersCommandProvider, getSmartFolderMessageIdsCommandProvider);
  }

  // Takes ready values instead of providers, with the three lazily used dependencies as Lazy. A
  // caller holding instances can therefore build a MailSyncer without any providers. It adds no
  // checks of its own.
  public static MailSyncer newInstance(FolderRepository folderRepository,
      MailRepository mailRepository, MailSyncRepository mailSyncRepository,
      Context applicationContext, Tracker trackerHelper,
      MailSyncExceptionHandler mailSyncExceptionHandler, InboxAdDeleter inboxAdDeleter,
      DraftOperationEnqueuer draftOperationEnqueuer, SearchRequestExecutor searchRequestExecutor,
      FeatureManager featureManager, DraftRepo draftRepo, CrashManager crashManager,
      MessageNotificationManager messageNotificationManager,
      Map<String, BaseVirtualFolderSync> virtualFolderSyncs, MailQuotaRepo mailQuotaRepo,
      CommandFactory commandFactory, TextBodyDownloader textBodyDownloader,
      MailDatabase mailDatabase, PushProblemTracker problemTracker,
      SyncChangeSetCalculator syncChangeSetCalculator,
      RestMessageHeaderPersister restMessageHeaderPersister,
      VirtualFolderRepository virtualFolderRepository, Preferences preferences,
      Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter,
      Lazy<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommand,
      Lazy<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommand) {
    // The only place here that invokes the MailSyncer constructor. Changing that constructor means
    // changing this argument list together with the fields, the constructor, create(), get() and
    // newInstance.
    return new MailSyncer(folderRepository, mailRepository, mailSyncRepository, applicationContext, trackerHelper, mailSyncExceptionHandler, inboxAdDeleter, draftOperationEnqueuer, searchRequestExecutor, featureManager, draftRepo, crashManager, messageNotificationManager, virtualFolderSyncs, mailQuotaRepo, commandFactory, textBodyDownloader, mailDatabase, problemTracker, syncChangeSetCalculator, restMessageHeaderPersister, virtualFolderRepository, preferences, mailSyncModuleAdapter, downloadSmartFolderMessagesHeadersCommand, getSmartFolderMessageIdsCommand);
  }
}
