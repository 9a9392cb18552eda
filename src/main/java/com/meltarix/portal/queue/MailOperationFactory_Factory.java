package com.meltarix.portal.queue;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.ui.SpinnerStateManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class MailOperationFactory_Factory implements Factory<MailOperationFactory> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<CommandsProvider> commandsProviderProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  private final Provider<AppMessageDispatcher> messageDispatcherProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<ListSmartFolderOperation> smartFolderOperationProvider;

  private final Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

  private final Provider<WidgetNotifier> widgetNotifierProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

  public MailOperationFactory_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProviderProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<FolderCountsUpdater> folderCountsUpdaterProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.commandsProviderProvider = commandsProviderProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.smartFolderOperationProvider = smartFolderOperationProvider;
    this.emptySpamOrTrashFolderUseCaseProvider = emptySpamOrTrashFolderUseCaseProvider;
    this.widgetNotifierProvider = widgetNotifierProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.folderCountsUpdaterProvider = folderCountsUpdaterProvider;
  }

  @Override
  public MailOperationFactory get() {
    return newInstance(DoubleCheck.lazy(folderRepositoryProvider), DoubleCheck.lazy(mailRepositoryProvider), DoubleCheck.lazy(mailProviderClientProvider), DoubleCheck.lazy(commandsProviderProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(messageDispatcherProvider), DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(restUiControllerProvider), DoubleCheck.lazy(spinnerStateManagerProvider), DoubleCheck.lazy(smartFolderOperationProvider), DoubleCheck.lazy(emptySpamOrTrashFolderUseCaseProvider), DoubleCheck.lazy(widgetNotifierProvider), DoubleCheck.lazy(virtualFolderRepositoryProvider), DoubleCheck.lazy(trackAndTraceRepoProvider), DoubleCheck.lazy(folderCountsUpdaterProvider));
  }

  public static MailOperationFactory_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProviderProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<FolderCountsUpdater> folderCountsUpdaterProvider) {
    return new MailOperationFactory_Factory(folderRepositoryProvider, mailRepositoryProvider, mailProviderClientProvider, commandsProviderProvider, inboxAdDeleterProvider, preferencesProvider, mailSyncerProvider, messageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, smartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, virtualFolderRepositoryProvider, trackAndTraceRepoProvider, folderCountsUpdaterProvider);
  }

  public static MailOperationFactory newInstance(Lazy<FolderRepository> folderRepository,
      Lazy<MailRepository> mailRepository, Lazy<MailProviderClient> mailProviderClient,
      Lazy<CommandsProvider> commandsProvider, Lazy<InboxAdDeleter> inboxAdDeleter,
      Lazy<Preferences> preferences, Lazy<MailSyncer> mailSyncer,
      Lazy<AppMessageDispatcher> messageDispatcher,
      Lazy<VirtualFolderCountHelper> virtualFolderCountHelper,
      Lazy<RestUiController> restUiController, Lazy<SpinnerStateManager> spinnerStateManager,
      Lazy<ListSmartFolderOperation> smartFolderOperation,
      Lazy<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCase,
      Lazy<WidgetNotifier> widgetNotifier, Lazy<VirtualFolderRepository> virtualFolderRepository,
      Lazy<TrackAndTraceRepo> trackAndTraceRepo, Lazy<FolderCountsUpdater> folderCountsUpdater) {
    return new MailOperationFactory(folderRepository, mailRepository, mailProviderClient, commandsProvider, inboxAdDeleter, preferences, mailSyncer, messageDispatcher, virtualFolderCountHelper, restUiController, spinnerStateManager, smartFolderOperation, emptySpamOrTrashFolderUseCase, widgetNotifier, virtualFolderRepository, trackAndTraceRepo, folderCountsUpdater);
  }
}
