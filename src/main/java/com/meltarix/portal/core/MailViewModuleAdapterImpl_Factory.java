/*
 * Builds MailViewModuleAdapterImpl objects for Dagger from thirty-four Provider fields, one for
 * each constructor argument. The constructor and the static create() only store the providers, and
 * nothing is resolved until get() runs. get() asks twenty-nine providers for a value at once and
 * wraps the other five in DoubleCheck.lazy. It then hands all thirty-four to newInstance(), which
 * calls the target constructor in the same positional order. newInstance() can also be called
 * directly with ready values, with no providers involved.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger Factory for MailViewModuleAdapterImpl. The ScopeMetadata names no scope, so the binding
 * is unscoped and the factory keeps no built instance: each get() call creates a new adapter and
 * asks every eager provider again. The QualifierMetadata is empty, so none of the thirty-four
 * bindings is told apart by a qualifier annotation, only by its type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MailViewModuleAdapterImpl_Factory implements Factory<MailViewModuleAdapterImpl> {
  // Supplies the CommandsProvider, the first constructor argument. Like every field here it is
  // final and set once in the constructor, so the set of providers cannot change after the factory
  // exists.
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Despite the field name, this supplies a MailBodyDownloader. The name matches the newInstance
  // parameter messageBodyDownloader and has no effect on wiring, which goes by type and position.
  private final Provider<MailBodyDownloader> messageBodyDownloaderProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private final Provider<SmartActionsService> smartActionsServiceProvider;

  private final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider;

  private final Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  // Supplies a MailModuleTracker. This provider and the next four are the only ones get() wraps in
  // DoubleCheck.lazy, so their objects are not created while the adapter is built but on first use
  // through the Lazy handle.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<AccountAwareActivityDelegate> accountAwareActivityDelegateProvider;

  // Last of the five lazily wrapped providers. Every field after it is requested eagerly again in
  // get().
  private final Provider<EventBusDelegate> eventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> userInventoryDelegateProvider;

  private final Provider<PinLockManagerModuleAdapter> pinLockManagerModuleAdapterProvider;

  // Supplies an InboxAdDao and is resolved eagerly, even though the inbox ad tracker and ad loader
  // above are lazy. The DAO binding is therefore resolved every time an adapter is built, whether
  // or not the ad parts are used.
  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  // Supplies the MailDatabase passed as the mailListDatabase argument. It is requested eagerly in
  // get(), so building the adapter also resolves the database binding.
  private final Provider<MailDatabase> mailListDatabaseProvider;

  private final Provider<MailListRepository> mailListRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  // Stores each provider as given without calling get() on any of them, so constructing the
  // factory cannot fail because a dependency is not yet buildable. A null provider is not checked
  // here; it only shows up as a NullPointerException when get() dereferences it.
  public MailViewModuleAdapterImpl_Factory(Provider<CommandsProvider> commandsProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MailBodyDownloader> messageBodyDownloaderProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<SmartActionsService> smartActionsServiceProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<AccountAwareActivityDelegate> accountAwareActivityDelegateProvider,
      Provider<EventBusDelegate> eventBusDelegateProvider,
      Provider<UserInventoryDelegate> userInventoryDelegateProvider,
      Provider<PinLockManagerModuleAdapter> pinLockManagerModuleAdapterProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailDatabase> mailListDatabaseProvider,
      Provider<MailListRepository> mailListRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Each assignment fills a distinct final field, so their order has no effect. All thirty-four
    // must be assigned for the class to compile.
    this.commandsProvider = commandsProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.smartHeaderTypeProvider = smartHeaderTypeProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageBodyDownloaderProvider = messageBodyDownloaderProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.smartActionsServiceProvider = smartActionsServiceProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.inlineAttachmentDownloaderProvider = inlineAttachmentDownloaderProvider;
    this.smartInboxViewFragmentFactoryProvider = smartInboxViewFragmentFactoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.accountAwareActivityDelegateProvider = accountAwareActivityDelegateProvider;
    this.eventBusDelegateProvider = eventBusDelegateProvider;
    this.userInventoryDelegateProvider = userInventoryDelegateProvider;
    this.pinLockManagerModuleAdapterProvider = pinLockManagerModuleAdapterProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailListDatabaseProvider = mailListDatabaseProvider;
    this.mailListRepositoryProvider = mailListRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  // Resolves the dependencies and delegates construction to newInstance(). No result is cached, so
  // two calls give two separate adapters.
  @Override
  public MailViewModuleAdapterImpl get() {
    // Java evaluates arguments left to right, so the eager providers are asked in constructor
    // order, from commandsProvider to folderRepositoryProvider. If one throws, no adapter is
    // created and the providers after it are not called. Positions 23 to 27 (tracker, inbox ad
    // tracker, programmatic ad loader, account-aware delegate, event bus delegate) instead get a
    // DoubleCheck.lazy wrapper, which calls its provider at most once, on the first Lazy.get(),
    // and returns that same object afterwards. For example, if the adapter never reads the event
    // bus delegate, eventBusDelegateProvider.get() is never called.
    return newInstance(commandsProvider.get(), folderHelperWrapperProvider.get(), attachmentRepositoryProvider.get(), smartHeaderTypeProvider.get(), crashManagerProvider.get(), messageBodyDownloaderProvider.get(), connectivityManagerWrapperProvider.get(), smartInboxPermissionStoreProvider.get(), trackingModulePluginProvider.get(), smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(), searchRepoProvider.get(), mailRepositoryProvider.get(), mailProviderClientProvider.get(), inlineAttachmentDownloaderProvider.get(), smartInboxViewFragmentFactoryProvider.get(), navigationDrawerManagerProvider.get(), commandFactoryProvider.get(), saveAttachmentToFileProvider.get(), persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(), webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(trackerHelperProvider), DoubleCheck.lazy(inboxAdTrackerHelperProvider), DoubleCheck.lazy(programmaticInboxAdLoaderWrapperProvider), DoubleCheck.lazy(accountAwareActivityDelegateProvider), DoubleCheck.lazy(eventBusDelegateProvider), userInventoryDelegateProvider.get(), pinLockManagerModuleAdapterProvider.get(), inboxAdDaoProvider.get(), rxCommandExecutorProvider.get(), mailListDatabaseProvider.get(), mailListRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  // Static counterpart to the constructor. It takes the same thirty-four providers in the same
  // order and only forwards them.
  public static MailViewModuleAdapterImpl_Factory create(
      Provider<CommandsProvider> commandsProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MailBodyDownloader> messageBodyDownloaderProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<SmartActionsService> smartActionsServiceProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<InlineAttachmentDownloader> inlineAttachmentDownloaderProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<AccountAwareActivityDelegate> accountAwareActivityDelegateProvider,
      Provider<EventBusDelegate> eventBusDelegateProvider,
      Provider<UserInventoryDelegate> userInventoryDelegateProvider,
      Provider<PinLockManagerModuleAdapter> pinLockManagerModuleAdapterProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailDatabase> mailListDatabaseProvider,
      Provider<MailListRepository> mailListRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Forwards the providers by position. Every Provider type in the list is distinct, so a
    // misplaced argument is caught at compile time instead of wiring the wrong dependency.
    return new MailViewModuleAdapterImpl_Factory(commandsProvider, folderHelperWrapperProvider, attachmentRepositoryProvider, smartHeaderTypeProvider, crashManagerProvider, messageBodyDownloaderProvider, connectivityManagerWrapperProvider, smartInboxPermissionStoreProvider, trackingModulePluginProvider, smartActionsServiceProvider, encryptedMailDeciderProvider, searchRepoProvider, mailRepositoryProvider, mailProviderClientProvider, inlineAttachmentDownloaderProvider, smartInboxViewFragmentFactoryProvider, navigationDrawerManagerProvider, commandFactoryProvider, saveAttachmentToFileProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, webviewDayNightHandlerProvider, trackerHelperProvider, inboxAdTrackerHelperProvider, programmaticInboxAdLoaderWrapperProvider, accountAwareActivityDelegateProvider, eventBusDelegateProvider, userInventoryDelegateProvider, pinLockManagerModuleAdapterProvider, inboxAdDaoProvider, rxCommandExecutorProvider, mailListDatabaseProvider, mailListRepositoryProvider, folderRepositoryProvider);
  }

  // Builds the adapter from already resolved values, so a caller can supply plain objects and Lazy
  // handles without any Provider. Parameters 23 to 27 must be Lazy wrappers and the rest direct
  // instances.
  public static MailViewModuleAdapterImpl newInstance(CommandsProvider commandsProvider,
      FolderHelperWrapper folderHelperWrapper, AttachmentRepository attachmentRepository,
      SmartHeaderTypeProvider smartHeaderTypeProvider, CrashManager crashManager,
      MailBodyDownloader messageBodyDownloader,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      SmartInboxPermissionStore smartInboxPermissionStore, TrackingModulePlugin trackingModulePlugin,
      SmartActionsService smartActionsService, EncryptedMailDecider encryptedMailDecider,
      SearchRepo searchRepo, MailRepository mailRepository, MailProviderClient mailProviderClient,
      InlineAttachmentDownloader inlineAttachmentDownloader,
      SmartInboxViewFragmentFactory smartInboxViewFragmentFactory,
      NavigationDrawerManager navigationDrawerManager, CommandFactory commandFactory,
      SaveAttachmentToFile saveAttachmentToFile,
      PersistentCommandEnqueuer persistentCommandEnqueuer, MailComposeStarter mailComposeStarter,
      WebviewDayNightHandler webviewDayNightHandler, Lazy<MailModuleTracker> trackerHelper,
      Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
      Lazy<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapper,
      Lazy<AccountAwareActivityDelegate> accountAwareActivityDelegate,
      Lazy<EventBusDelegate> eventBusDelegate, UserInventoryDelegate userInventoryDelegate,
      PinLockManagerModuleAdapter pinLockManagerModuleAdapter, InboxAdDao inboxAdDao,
      RxCommandExecutor rxCommandExecutor, MailDatabase mailListDatabase,
      MailListRepository mailListRepository, FolderRepository folderRepository) {
    // Passes the arguments through unchanged and in the same order. Any reordering of
    // MailViewModuleAdapterImpl's constructor parameters has to be mirrored here, in get() and in
    // create(); because all types differ, a mismatch fails to compile.
    return new MailViewModuleAdapterImpl(commandsProvider, folderHelperWrapper, attachmentRepository, smartHeaderTypeProvider, crashManager, messageBodyDownloader, connectivityManagerWrapper, smartInboxPermissionStore, trackingModulePlugin, smartActionsService, encryptedMailDecider, searchRepo, mailRepository, mailProviderClient, inlineAttachmentDownloader, smartInboxViewFragmentFactory, navigationDrawerManager, commandFactory, saveAttachmentToFile, persistentCommandEnqueuer, mailComposeStarter, webviewDayNightHandler, trackerHelper, inboxAdTrackerHelper, programmaticInboxAdLoaderWrapper, accountAwareActivityDelegate, eventBusDelegate, userInventoryDelegate, pinLockManagerModuleAdapter, inboxAdDao, rxCommandExecutor, mailListDatabase, mailListRepository, folderRepository);
  }
}
