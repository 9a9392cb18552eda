package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

/**
 * Dagger component implementation. Each binding is exposed as a Provider field, and the wrapper
 * chosen decides how long an instance lives.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * The Provider fields start out null. A field must be assigned before any factory call reads it,
   * because create() keeps the reference it is given at that moment.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

    private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<Map<String,BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<FavoritesSync> favoritesSyncProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

    private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

    private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

    private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<RestUiController> restUiControllerProvider;

    /**
     * Assigns the notification, mail sync and folder UI providers. Of all the module parameters,
     * only mailSyncDaggerModuleParam is read here. Statements run in dependency order, so a
     * provider is always built before anything that consumes it. Moving a line above one of its
     * inputs would capture a null provider. Fields read here but not assigned here must already
     * hold their providers when this runs.
     */
    private void initialize4(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
      // MailComposeStarter has no dependencies, so its factory takes no arguments.
      this.mailComposeStarterProvider = SingleCheck.provider(MailComposeStarter_Factory.create());
      // SingleCheck caches the first instance without locking. Concurrent first calls may each
      // build one, and only one of them is kept.
      this.messageNotificationBuilderProvider = SingleCheck.provider(MessageNotificationBuilder_Factory.create(provideApplicationContextProvider, contactBadgeHelperProvider, mailComposeStarterProvider, baseNotificationBuilderProvider, provideFeatureManagerProvider, provideVirtualFolderRepositoryProvider));
      // Unscoped, so every get() builds a new MessageNotificationManager. All of them share the
      // cached MessageNotificationBuilder from the line above.
      this.messageNotificationManagerProvider = MessageNotificationManager_Factory.create(provideMailProviderClientProvider, provideMailRepositoryProvider, providePreferencesProvider, provideLauncherBadgeProvider, baseNotificationBuilderProvider, provideApplicationContextProvider, messageNotificationBuilderProvider);
      // Unscoped: every get() builds a new SyncPreferences from the application context.
      this.syncPreferencesProvider = SyncPreferences_Factory.create(provideApplicationContextProvider);
      this.textBodyDownloaderProvider = SingleCheck.provider(TextBodyDownloader_Factory.create(provideApplicationContextProvider, provideMailRepositoryProvider, provideMailCommunicatorProvider));
      // The adapter comes from the module instance passed in. SingleCheck keeps later get() calls
      // on the first adapter built. The converter, the persister and both smart folder commands
      // below depend on it, so it must be assigned first.
      this.provideMailSyncModuleAdapterProvider = SingleCheck.provider(MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory.create(mailSyncDaggerModuleParam));
      this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(RestMessageHeaderResponseConverter_Factory.create(provideMailSyncModuleAdapterProvider));
      this.trinityAttachmentConverterProvider = SingleCheck.provider(TrinityAttachmentConverter_Factory.create());
      // Needs the converter and the attachment converter assigned on the two lines above, and
      // reads mailSyncRepositoryProvider, which this method never assigns.
      this.restMessageHeaderPersisterProvider = SingleCheck.provider(RestMessageHeaderPersister_Factory.create(restMessageHeaderResponseConverterProvider, provideApplicationContextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, provideMailSyncModuleAdapterProvider));
      // DoubleCheck gives one ConversionHelper per component, even under concurrent first access.
      // The context, mail repository and folder repository providers each appear twice, and their
      // positions must follow the factory's parameter order.
      this.conversionHelperProvider = DoubleCheck.provider(ConversionHelper_Factory.create(provideApplicationContextProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideApplicationContextProvider));
      // FavoritesFolder_Factory.create() is passed inline and unscoped, so each FavoritesSync gets
      // its own folder instance.
      this.favoritesSyncProvider = FavoritesSync_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, syncPreferencesProvider, textBodyDownloaderProvider, restMessageHeaderPersisterProvider, conversionHelperProvider, searchRequestExecutorProvider, FavoritesFolder_Factory.create());
      // Map multibinding with one entry, keyed "favorites_folder", and the builder is sized for
      // that single entry. The raw Provider cast lets a Provider<FavoritesSync> stand as a
      // Provider<BaseVirtualFolderSync>. The entry is unscoped, so each get() of the map builds a
      // new FavoritesSync.
      this.mapOfStringAndBaseVirtualFolderSyncProvider = MapFactory.<String, BaseVirtualFolderSync>builder(1).put("favorites_folder", (Provider) favoritesSyncProvider).build();
      this.mailQuotaRepoProvider = MailQuotaRepo_Factory.create(providePreferencesProvider, provideMailCommunicatorProvider);
      // DoubleCheck: one CommandFactory per component, built on first use.
      this.commandFactoryProvider = DoubleCheck.provider(CommandFactory_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, provideCommandExecutorProvider));
      // DoubleCheck: one PushProblemTracker per component.
      this.pushProblemTrackerProvider = DoubleCheck.provider(PushProblemTracker_Factory.create(provideApplicationContextProvider));
      // Unscoped: a new calculator on every get().
      this.syncChangeSetCalculatorProvider = SyncChangeSetCalculator_Factory.create(mailSyncRepositoryProvider);
      // Unscoped: each get() builds a fresh command, so no command instance is reused between
      // syncs.
      this.downloadSmartFolderMessagesHeadersCommandProvider = DownloadSmartFolderMessagesHeadersCommand_Factory.create(provideMailSyncModuleAdapterProvider);
      this.getSmartFolderMessageIdsCommandProvider = GetSmartFolderMessageIdsCommand_Factory.create(provideMailSyncModuleAdapterProvider);
      // MailSyncer takes 26 providers, most of them built just above, so it must stay below all of
      // them. DoubleCheck makes it a single instance for the whole component, with locked
      // creation. Argument order must match the factory's create signature, because several
      // parameters share a type.
      this.mailSyncerProvider = DoubleCheck.provider(MailSyncer_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, mailSyncRepositoryProvider, provideApplicationContextProvider, provideTrackerProvider, mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, provideDraftSyncEnqueuerProvider, searchRequestExecutorProvider, provideFeatureManagerProvider, provideDraftRepoProvider, provideCrashReporterProvider, messageNotificationManagerProvider, mapOfStringAndBaseVirtualFolderSyncProvider, mailQuotaRepoProvider, commandFactoryProvider, textBodyDownloaderProvider, provideRoomMailDatabaseProvider, pushProblemTrackerProvider, syncChangeSetCalculatorProvider, restMessageHeaderPersisterProvider, provideVirtualFolderRepositoryProvider, providePreferencesProvider, provideMailSyncModuleAdapterProvider, downloadSmartFolderMessagesHeadersCommandProvider, getSmartFolderMessageIdsCommandProvider));
      // SingleCheck: the first dispatcher built is reused, but creation is not locked.
      this.appMessageDispatcherProvider = SingleCheck.provider(AppMessageDispatcher_Factory.create(provideApplicationContextProvider));
      this.virtualFolderCountHelperProvider = SingleCheck.provider(VirtualFolderCountHelper_Factory.create(provideVirtualFolderRepositoryProvider));
      this.folderListPersisterProvider = FolderListPersister_Factory.create(provideFolderRepositoryProvider);
      // Unscoped, like FolderListPersister above: a new instance on each get().
      this.folderManagementRepoProvider = FolderManagementRepo_Factory.create(provideFolderRepositoryProvider);
      this.folderToRestFolderResponseConverterProvider = SingleCheck.provider(FolderToRestFolderResponseConverter_Factory.create());
      // Must come last, because it consumes the persister, the management repo and the converter
      // assigned on the three lines above. Unscoped, so each get() builds a new RestUiController.
      this.restUiControllerProvider = RestUiController_Factory.create(provideFolderRepositoryProvider, provideMailApplicationProvider, folderListPersisterProvider, folderManagementRepoProvider, provideRoomMailDatabaseProvider, folderToRestFolderResponseConverterProvider, provideMailRepositoryProvider);
    }
  }
}
