package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableSet;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever_Factory;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase_Factory;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager_Factory;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimApiFactory;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper_Factory;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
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
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AlertCenterDebugModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.Smadi2Module;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider_Factory;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.DeviceInfoHelper_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.helper.MailSignatureUpdater_Factory;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainScopeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePinLockManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideUserInventoryDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideESimConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSmadi2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideMailWizardStepProviderFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.MailViewDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider_Factory;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.ESimConfigBlock_Factory;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.manager.Smadi2ConfigBlock_Factory;
import com.meltarix.portal.manager.Smadi2DataStoreManager;
import com.meltarix.portal.manager.Smadi2DataStoreManager_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction_Factory;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.mailview.MailViewModule;
import com.meltarix.portal.mailview.ui.FolderManagerOpener;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker_MembersInjector;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker_MembersInjector;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Entry point of the application object graph. Only the nested Builder is public, so a component
 * is obtained only by filling a Builder and calling build().
 */
/**
 * Entry point of the live application graph: the nested Builder collects module instances and
 * LiveApplicationComponentImpl answers every inject call declared by LiveApplicationComponent.
 */
/**
 * Holds the component implementation for the live application graph. Each inject method fills the
 * dependencies of an instance the caller already built and returns that same instance.
 */
/**
 * Generated Dagger component. Holds the member-injection helpers of the live application
 * component, which push already provided dependencies into several activities, fragments,
 * and workers.
 */
/**
 * Entry point for the live application graph. All wiring sits in the nested implementation, which
 * callers reach only through this outer class.
 */
/**
 * Holds the live implementation of LiveApplicationComponent. The outer class is final and only
 * nests that implementation.
 */
/**
 * Holds the Dagger component for the live application. Every object graph edge below is resolved
 * through the Provider fields of the inner implementation.
 */
/**
 * Outer holder for the component implementation; it declares no members of its own.
 */
/**
 * Object graph for the live application. Callers reach it only through the
 * LiveApplicationComponent interface.
 */
/**
 * Dagger's implementation of the live application graph. The only type shown is the nested
 * component, which keeps providers in fields and hands out instances through the interface
 * getters.
 */
/**
 * Holder for the Dagger component implementation, whose providers are wired once when the
 * component is built.
 */
/**
 * Entry point for the generated live application component. Everything needed to build the object
 * graph lives in the nested implementation.
 */
/**
 * Dagger-built entry point for the live application component. The actual binding graph lives in
 * the nested implementation class.
 */
/**
 * Holds the live application component. Bindings are kept as Provider fields, and their caching
 * depends on how each is wrapped. DoubleCheck makes one instance per component under a lock.
 * SingleCheck keeps the first value it sees, but concurrent first calls may each build one. A bare
 * factory builds a new object on every get().
 */
/**
 * Entry point for the live application's dependency graph. All wiring happens in the nested
 * component implementation.
 */
/**
 * Generated Dagger component that wires the live application. The component implementation
 * holds the provider fields and sets up the configuration block providers from the given modules.
 */
/**
 * Entry point for the live application component; all wiring lives in the nested implementation.
 */
/**
 * Generated live application component. It wires the providers for the app's
 * configuration blocks, feature handling, networking and tracking.
 */
/**
 * Dagger component implementation. Each binding is exposed as a Provider field, and the wrapper
 * chosen decides how long an instance lives.
 */
/**
 * Generated live application component.
 */
/**
 * Dagger entry point for LiveApplicationComponent; the binding graph lives in the nested
 * implementation class.
 */
/**
 * Entry holder for the application object graph. All wiring lives in the nested implementation;
 * this outer class only encloses it.
 */
/**
 * Outer holder for LiveApplicationComponentImpl, which implements LiveApplicationComponent.
 */
/**
 * Holds the component implementation that builds the application object graph from
 * ApplicationModule, Tracking2DaggerModule and AlertCenterDaggerModule.
 */
/**
 * Generated Dagger component that wires the live application graph.
 */
/**
 * Generated Dagger component. Its live application component implementation holds the
 * provider fields that supply the objects the component hands out.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLiveApplicationComponent {
  /**
   * There is no public constructor, so builder() is the only way to obtain a component.
   */
  private DaggerLiveApplicationComponent() {}

  /**
   * Returns a fresh Builder on every call, so separate callers never share one builder's partly
   * set state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Child component that adds HostApi on top of the parent's bindings. The parent is passed in, so
   * every MailHostApiComponentImpl depends on an already built LiveApplicationComponentImpl.
   */
  private static final class MailHostApiComponentImpl implements MailHostApiComponent {
    private Provider<HostApi> provideHostApiProvider;

    private final MailHostApiComponentImpl mailHostApiComponentImpl = this;

    /**
     * Parent component whose providers back most of the fragment members. Anything it caches is
     * the same object across all children of the same parent.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private MailHostApiComponentImpl(
        LiveApplicationComponentImpl liveApplicationComponentImpl,
        MailHostApiModule mailHostApiModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;

      // initialize must run inside the constructor: provideHostApiProvider stays null until it
      // does, and getHostApi and both inject methods dereference it. The parent is assigned first
      // so the component is whole before anything can ask it for a value.
      initialize(mailHostApiModuleParam);
    }

    private void initialize(final MailHostApiModule mailHostApiModuleParam) {
      // DoubleCheck caches the first HostApi the module factory returns and hands that same
      // instance to every later get(), including across threads. The cache belongs to this
      // MailHostApiComponentImpl, so a second component instance calls the module again and holds
      // a separate HostApi.
      this.provideHostApiProvider =
          DoubleCheck.provider(MailHostApiModule_ProvideHostApiFactory.create(mailHostApiModuleParam));
    }

    @Override
    public HostApi getHostApi() {
      // Returns the cached HostApi, so repeated calls give the same object for the life of this
      // component.
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      // Delegates to the helper, which sets members in place and returns the instance.
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      injectNewsPreferenceManager(newsPreferenceManager);
    }

    /**
     * Fills each member of an already built fragment from a parent provider, a parent method or
     * this component's HostApi. Every call pulls values again, so injecting the same fragment
     * twice overwrites its members with whatever the providers return at that moment.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(
        AccountSettingsFragment instance) {
      // Tracker and preferences are read from the parent at injection time, not when this
      // component is built.
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, liveApplicationComponentImpl.provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, liveApplicationComponentImpl.providePreferencesProvider.get());
      // HostApi is taken from this component's own cached provider, not the parent's, so the
      // fragment shares one HostApi with getHostApi callers and with NewsPreferenceManager within
      // the same component instance.
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, liveApplicationComponentImpl.provideFeatureManagerProvider.get());
      // The smart inbox permission store comes from the parent, so all children of one parent read
      // and write the same store whenever that provider caches.
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, liveApplicationComponentImpl.smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, liveApplicationComponentImpl.cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, liveApplicationComponentImpl.calDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, liveApplicationComponentImpl.accountSettingsViewModelFactoryProvider.get());
      // Play Store availability, OneInbox preferences and the authority config factory come from
      // parent methods rather than stored providers, so each injection calls those methods again.
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, liveApplicationComponentImpl.playStoreAvailabilityHelper());
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, liveApplicationComponentImpl.oneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, liveApplicationComponentImpl.jsonAuthorityConfigFactoryFactory());
      // This goes straight to the module's provide method on every injection and not through a
      // stored provider, so no instance is cached here. Each fragment gets whatever
      // provideCustomTabsLauncher returns on that call.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(liveApplicationComponentImpl.applicationModule));
      AccountSettingsFragment_MembersInjector.injectIapEntryPointDataCreator(instance, liveApplicationComponentImpl.iAPEntryPointDataCreatorProvider.get());
      // Returns the same instance it was given. The inject override ignores the result, so callers
      // only see the members set in place.
      return instance;
    }

    /**
     * Only HostApi is set on NewsPreferenceManager. Every other member it has stays as its own
     * constructor left it.
     */
    private NewsPreferenceManager injectNewsPreferenceManager(NewsPreferenceManager instance) {
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }
  }

  /**
   * Dependencies come two ways: Provider fields resolved through get(), or helper methods and
   * module factory calls that run anew at each injection. Which one a dependency uses decides
   * whether consumers can share an instance, so keep that split when adding a member.
   */
  /**
   * Every inject method here writes members onto an object that already exists. Those dependencies
   * are therefore not available inside that object's constructor, only after the inject call
   * returns.
   */
  /**
     * Fills the fields of objects that Android or WorkManager creates itself, since no constructor
     * can take these dependencies. Every inject method writes into the given instance and returns
     * that same reference, so a caller can inject and use the result in one expression.
     */
  /**
   * Holds the modules and providers the inject methods read from. Each inject method writes into
   * the instance it is given and returns that same instance, so callers can inject and keep using
   * the reference in one expression.
   */
  /**
   * Holds the module instances and the providers for one application graph. Each inject method
   * below sets every listed member on the object it is given and returns that same object, so a
   * call can be used inline where the object is created.
   */
  /**
     * Each inject method below fills the fields of an object that already exists and returns that
     * same object. It never creates a new one, so callers may ignore the return value.
     */
  /**
   * Builds and injects the application-wide dependencies. Each inject method writes into the given
   * instance and returns that same instance, so callers can use the result in place of the
   * argument.
   */
  /**
   * Holds one Provider per binding, and every inject method below reads these fields. They are
   * assigned outside the inject methods and must be set before any of them runs, since get() on a
   * null field throws NullPointerException.
   */
  /**
     * Holds the providers and modules that every getter and inject overload below draws on. It is
     * private, so nothing outside the enclosing class can construct it or reach its fields
     * directly.
     */
  /**
     * Holds this component's modules and providers. Getters that read a provider field return
     * whatever that provider yields, while getters that call a module method or use "new" build a
     * fresh result on every call.
     */
  /**
   * Holds one Provider per binding and wires them together. DoubleCheck gives one thread-safe
   * instance per component, SingleCheck caches the first instance without a lock, and a bare
   * factory creates a new object on every get().
   */
  /**
     * Each provider field is assigned once while the component is built. Factories keep the
     * provider reference they receive, so a field must already hold its provider when it is passed
     * to a factory.
     */
  /**
     * Holds one Provider per binding. A scoped binding yields one shared instance for as long as
     * this component instance lives. A second component would build its own separate set.
     */
  /**
   * Holds one Provider field per binding. The initialize methods fill these fields in a fixed
   * order, because each factory keeps the provider reference it is handed at create() time. A
   * field assigned after a factory reads it is never seen by that factory.
   */
  /**
     * Each Provider field is set once during initialization and read by later factories. A field
     * used before it is assigned is captured as null, and the failure only shows up when that
     * binding is first requested.
     */
  /**
     * Holds one Provider field per binding. Each binding's scope is decided by how its factory is
     * wrapped. DoubleCheck gives one instance per component, guarded by a lock. SingleCheck caches
     * the first result without locking. A bare factory builds a new instance on every get().
     */
  /**
     * This implements LiveApplicationComponent with one provider field per binding. The fields are
     * filled in steps such as initialize9, and each step relies on fields set by the earlier ones.
     */
  // Holds the application's provider graph. The fields are not final because they are assigned
  // after construction, for example in initialize8. A field read before its assignment is still
  // null.
  /**
   * Holds one Provider field per binding. Each factory copies the Provider reference it is given
   * when create() runs, so a field must be assigned before any later line passes it on. A field
   * that is still null at that point stays null inside the factory.
   */
  // Holds every provider of the component as a field. Each factory keeps the provider references
  // it is given when it is created, so a field that is still null at that moment stays null inside
  // that factory. Assignment order across the initialize steps therefore matters.
  /**
   * Component implementation that holds one provider per binding and wires them in a fixed order,
   * since each factory captures the providers it is given at creation time.
   */
  /**
   * The Provider fields start out null. A field must be assigned before any factory call reads it,
   * because create() keeps the reference it is given at that moment.
   */
  /**
   * The factories below keep each provider they are handed when created, so a field must be
   * assigned before any create call that takes it. A field that is still null at that point stays
   * null inside that factory. Scope comes from the wrapper: DoubleCheck gives one instance per
   * component, SingleCheck caches loosely, and a bare factory builds anew on every get().
   */
  /**
   * Holds one Provider per binding, and the wrapper sets the scope. DoubleCheck yields exactly one
   * instance even under concurrent access. SingleCheck caches the first instance but may build
   * more than one if threads race on the first get(). A bare factory builds a new object on every
   * get().
   */
  // Stored providers are filled in by initialize. A method that reads one before that runs would
  // dereference null.
  /**
   * Provider fields supply dependencies through get(). The private methods below build their type
   * with new on each call and hold on to nothing, so two requests for such a type yield two
   * objects.
   */
  /**
     * Each private builder method below makes a new object on every call and caches nothing. Two
     * calls give two distinct instances that share only what their providers hand back. Java
     * evaluates constructor arguments left to right, so the get() calls and nested builders run in
     * the order they are written.
     */
  /**
     * Two kinds of supply sit side by side here. Provider fields are asked with get() at every
     * use, and whether that returns a shared object depends on how each field was filled. Private
     * methods without a matching field construct their object with new on every call, so nothing
     * they return is reused across consumers.
     */
  /**
     * Each private method below returns a new, unscoped instance on every call. Only what is
     * reached through a Provider field can be shared, depending on how that provider was built.
     * Two callers of the same method therefore never share an instance.
     */
  /**
     * Implements LiveApplicationComponent by holding one Provider per binding and small factory
     * methods for bindings that have no provider field. Each factory method returns a new object
     * on every call. Only what it pulls from the providers may be shared.
     */
  /**
   * The single implementation of LiveApplicationComponent. It is private, static and final, so it
   * can only be built inside the enclosing class and has no reference to an outer instance. Each
   * binding is held as one Provider field, and every module instance is a final field.
   */
  /**
   * Dagger's nested implementation of LiveApplicationComponent. It is static, so it holds no
   * reference to an outer instance. Every binding it hands out is reached through one of these
   * Provider fields. None of the fields is final or has an initializer, so each stays null until
   * it is assigned, and calling get() on an unassigned field throws a NullPointerException. Their
   * declaration order has no effect at runtime.
   */
  /**
   * Root component that stores one Provider per binding. These fields are not final and get
   * assigned after construction, so a Provider's presence depends on that assignment having run.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
         * These provider fields are not final. Every inject method below dereferences them, so
         * they must all be assigned before the first injection runs, or get() throws a
         * NullPointerException.
         */
    /**
         * The Provider fields are not final, so they can be assigned after construction. Each one
         * must be set before any inject method reads it; calling get() on a field that is still
         * null throws NullPointerException.
         */
    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    /**
     * The method accountOttProvider() never reads this field. An instance obtained through the
     * field and one built by the method are separate objects, and the same holds for the other
     * fields that share a name with a method here.
     */
    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    /**
     * The fragment reads its ViewModel factory through this provider on each injection rather than
     * creating one itself.
     */
    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    /**
     * Every provider field starts as null and is filled in by the initialize steps. A field read
     * before its assignment passes null into the factory that captures it.
     */
    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    /**
     * Provider whose get() returns a CommandsProvider, so commandsProvider.get() yields the
     * CommandsProvider itself, not another Provider.
     */
    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    /**
         * These provider fields are not final, and each get() below dereferences one. Any of them
         * still null at call time throws NullPointerException.
         */
    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<DraftFolderObserver> draftFolderObserverProvider;

    private Provider<DraftItemConverter> draftItemConverterProvider;

    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private Provider<DraftsGetter> draftsGetterProvider;

    private Provider<ESimConfigBlock> eSimConfigBlockProvider;

    private Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    /**
     * Worker Enqueuer providers are told apart only by their numeric suffix. The generic type is
     * the only link between a name and its worker, so look at the type, not the number, when
     * wiring or renaming them.
     */
    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    /**
     * The suffix 2 holds the PostAviseUserStateUpdateWorker enqueuer. The numbering does not
     * follow package or alphabetical order.
     */
    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider2;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider3;

    /**
         * The trailing 4 is part of the field name. The type is OutboxSyncWorker.Enqueuer, so find
         * this field by name, not by type.
         */
    /**
         * Fed into mailRefresherProvider, so it is assigned before that line below.
         */
    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    /**
         * Built through SingleCheck below, so the enqueuer is cached after its first use rather
         * than rebuilt on each request.
         */
    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<FavoritesSync> favoritesSyncProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<FolderNameExtractor> folderNameExtractorProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;
        private Provider<GooglePersonalizedAdsStatusProvider>
                googlePersonalizedAdsStatusProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

    private Provider<IapPclValidator> iapPclValidatorProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<InAppRatingManager> inAppRatingManagerProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;
    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

    private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

    private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    private Provider<PollController> pollControllerProvider;

    /**
     * Whether repeated get() calls return one shared ExecutorService or a new one depends on how
     * the binding is scoped. Code holding an instance should not shut it down on the assumption
     * that nobody else uses it.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    /**
     * The type here is itself named ...Provider, so get() returns an OttJumpUrlProvider object,
     * not a URL. The same pattern holds for pclConfigurationProvider, newsAccessTokenProvider,
     * mailListActionProvider, mailPclMessageProvider, notificationDelayProvider,
     * mailRefresherProvider and oTTProvider.
     */
    private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

    /**
     * Fields are not final because they are filled across separate initialize steps after
     * construction. Any field can still be null until the step that assigns it has run.
     */
    /**
     * Application, Context and MailApplication are three separate bindings with three separate
     * fields. Nothing here says they resolve to the same object.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    /**
     * These Provider fields are not final, so every one must be assigned before any inject method
     * runs. Calling get() on a field that is still null throws a NullPointerException partway
     * through an injection.
     */
    /**
     * The Provider fields are not final and are read with get() during injection. They must all be
     * assigned before any inject method runs, or that call fails with a NullPointerException.
     */
    /**
         * Each Provider field is asked for a value on demand. Whether get() returns a shared or a
         * new instance depends on how that provider was built, not on the call site.
         */
    /**
         * Provider fields stay null until they are assigned. A getter called before that throws
         * NullPointerException rather than returning null.
         */
    /**
         * Read by several factories below but not assigned in this method. It must already hold a
         * provider when this method runs.
         */
    /**
         * Provider fields are not final and are not set in the constructor body. Any code reading
         * them has to run after construction completes.
         */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    /**
     * get() yields a boxed Boolean, and using it directly in a condition unboxes it. A null value
     * would throw a NullPointerException at that point.
     */
    private Provider<Boolean> provideIsInstrumentationTestProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    /**
         * These provider fields are not final and are not set in any declaration here. They must
         * all be assigned before any builder method below runs; a builder reached earlier fails
         * with a NullPointerException on the first unassigned field it touches.
         */
    private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    /**
     * These provider fields are not final, so they must all be assigned before any inject method
     * runs. Calling get() on a provider that is still null throws a NullPointerException in the
     * middle of injection, leaving the target partly filled.
     */
    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<EventBusDelegate> provideEventBusDelegateProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<CompactAppWidgetUpdater> provideCompactAppWidgetUpdaterProvider;

    /**
     * Provider fields are not final and are not set where they are declared. They must all be
     * assigned before any inject method runs, because each get() below dereferences them without a
     * null check.
     */
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<MailLoginAdapter> mailLoginAdapterProvider;

    private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;

    /**
     * Receives its real factory through DelegateFactory.setDelegate in initialize6. Providers
     * created earlier can already hold this reference and resolve through it once the delegate is
     * set. Calling get() before that throws IllegalStateException.
     */
    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

    private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

    /**
     * This field and provideAppMonInterceptorProvider share the type Provider<Set<Interceptor>>.
     * Only the field name tells them apart, so assigning one to the other would still compile.
     */
    private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

    private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;

    private Provider<EsimApi> provideEsimApiProvider;

    /**
         * Every ConfigBlock<ConfigDocument> provider below is a member of the set passed to the
         * config handler. Add a new one to that set and raise its count.
         */
    /**
     * Eleven fields in this class share the type Provider<ConfigBlock<ConfigDocument>>:
     * advertisement, analytics, AppMon, CardDav, CalDav, feature, interceptions, login wizard,
     * eSIM, crash tracking and client confirmation prompt. The compiler cannot catch a swap
     * between them, and a swapped field would hand out the wrong configuration block. The FAQ
     * block has its own document type, so it cannot be confused with these.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

    private Provider<AppMon> provideAppMonProvider;

    /**
     * This field has the same type as provideHttpLoggingInterceptorProvider. Keep the two distinct
     * by name.
     */
    private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private Provider<FAQDao> provideFAQDaoProvider;

    /**
     * This is the only config block typed with FAQConfigDocument rather than ConfigDocument.
     */
    private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

    /**
         * Only ever passed to the mail-list adapter wrapped in DoubleCheck.lazy, so get() is not
         * called when the adapter is built.
         */
    private Provider<AdManagerBuilderExtensionInterface>
        provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<MailListClickExecutor> mailListClickExecutorProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    /**
     * This field supplies a single MailListConnector. mapOfIntegerAndMailListConnectorProvider
     * supplies a map of connectors keyed by Integer. Both share the element type, so pick the
     * right field by name.
     */
    private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    /**
     * The DAO and its Room database are held by separate fields. Getting the DAO does not hand out
     * the database object, and getting the database does not hand out the DAO.
     */
    private Provider<InboxAdDao> provideInboxAdDaoProvider;

    /**
     * Declared after methods that already use it (190, 232). Field order does not matter to Java
     * here, since everything is read only when a method runs.
     */
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

    private Provider<OutboxGetter> outboxGetterProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    /**
     * The keys are boxed Integer values. Map.get with a key that is not present returns null
     * rather than throwing, so callers must handle a missing folder.
     */
    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    /**
     * The keys are strings. A lookup with an unknown or differently cased key returns null.
     */
    private Provider<Map<String, BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

    private Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

    private Provider<PCLActions> pCLActionsProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    /**
     * Holds a Provider of MailPclMessageProvider despite lacking the Provider suffix; the
     * mailPclMessageProvider() helper method has the same name and is a different member.
     */
    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<OnDataChangedParser> onDataChangedParserProvider;

    private Provider<NotificationDelayProvider> notificationDelayProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    /**
     * A map of connectors keyed by Integer, separate from the single connector in
     * provideDraftsFolderConnectorProvider. A missing key gives null.
     */
    private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    private Provider<ProcessHelper> processHelperProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    /**
     * This provider has no type argument, so the compiler does not check what its get() returns.
     * Only the news fragment injector reads it.
     */
    /**
     * Declared without a type argument, so get() on this field returns Object and callers must
     * cast.
     */
    /**
     * This field has the raw Provider type, so get() returns Object. Callers must cast the result,
     * and a wrong cast fails only at runtime with a ClassCastException.
     */
    private Provider newsIntentResolverProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<OTTProvider> oTTProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<OperationEnqueuer> operationEnqueuerProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    /**
     * As with the executor service, whether this dispatcher is shared across get() calls depends
     * on the binding's scope.
     */
    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * get() yields the Play Core AppUpdateManager. Update checks reach the service through this
     * object.
     */
    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

    private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

    private Provider<PgpKeyImport> pgpKeyImportProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;
    /**
         * A self-reference passed to child component builders, so child graphs resolve bindings
         * through this instance's providers instead of building their own copies.
         */
    /**
     * This field always holds the same object as this, because it is initialized from this at
     * construction and is final. Renaming or removing it breaks any code in this class that
     * reaches the component through the field.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

    /**
     * Provider here is dagger.internal.Provider, as imported, not javax.inject.Provider. Code that
     * hands these fields to APIs typed on the other interface needs to account for that. None of
     * the Provider fields is final or initialized at its declaration, so each is null until
     * something assigns it. Reading one earlier gives null.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private Provider<WidgetNotifier> widgetNotifierProvider;

    private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

    private Provider<PermissionDao> providePermissionDaoProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<SmartActionsService> smartActionsServiceProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    private Provider<Smadi2PermissionProvider> smadi2PermissionProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

    private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    private Provider<TANUrlParser> tANUrlParserProvider;

    private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    /**
     * This is a Set of interceptors and a separate binding from the single Interceptor in
     * provideTrafficControlInterceptorProvider. Adding to one does not change the other.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<Interceptor> provideTrafficControlInterceptorProvider;

    /**
     * Many fields below share the type Provider<ConfigBlock<ConfigDocument>>, for example the
     * timeout, news, net-id, modules and spam-settings blocks. Only the field name tells them
     * apart. Wiring the wrong one compiles without complaint and yields a different config block
     * at runtime.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    /**
     * Three SharedPreferences providers exist: onboarding wizard, timeout and traffic control. As
     * with the config blocks, the type is identical, so the field name is the only guard against
     * reading the wrong preferences file.
     */
    private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

    private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

    private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

    private Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

    private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

    private Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider;

    private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

    private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<CoroutineScope> provideMainScopeProvider;

    /**
     * The provided type is the nested MobileContextListener of NetworkCommunicatorProvider, not
     * NetworkCommunicatorProvider itself. That one is bound separately in
     * provideNetworkCommunicatorProvider.
     */
    private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    /**
     * Three OkHttpClient providers exist: non-redirect, default and base. They share one type, so
     * a swap between them compiles but changes redirect and client behaviour for whoever receives
     * the client.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

    /**
         * Supplies the SearchSuggestionsDao that searchActivityViewModelFactory() passes as its
         * first argument.
         */
    /**
     * The field supplies a SearchSuggestionsDao. The declared type, not the field name, decides
     * which binding it is. The dollar signs are ordinary characters in a Java identifier, and the
     * name must be kept exactly as it is wherever it is referenced.
     */
    private Provider<SearchSuggestionsDao> provideSearchSuggestionsDao$mail_webdeReleaseProvider;

    private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    /**
         * Like the inbox-ad database below, it reaches the mail-list adapter only behind
         * DoubleCheck.lazy. Neither database is requested from its provider until the adapter
         * first uses it.
         */
    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;

    private Provider<SecurityNotificationManager> provideSecurityNotificationManagerProvider;

    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSmadi2ConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

    /**
     * Many fields below share the type ConfigBlock<ConfigDocument>, so swapping two of them still
     * compiles. Only the field name and the CocosModule factory that fills it tell them apart.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

    private Provider<RestUiController> restUiControllerProvider;

    private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    private Provider<SearchRepo> searchRepoProvider;

    private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

    private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

    /**
     * This holds a whole Set of ConfigBlock<ConfigDocument>, distinct from each single-block
     * provider above. Changing a single provider does not by itself change what this set yields.
     */
    private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

    private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

    private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

    private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

    private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

    private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<TargetSectionProvider> targetSectionProvider;

    private Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

    private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

    private Provider<Tracking2Adapter> tracking2AdapterProvider;

    private Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<TrafficControlProvider> trafficControlProvider;

    private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

    private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

    private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    /**
         * Its get() is the only thing getVirtualFolderProvider returns, so the provider's own
         * binding decides whether callers share one instance.
         */
    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

    /**
     * The module instance stays fixed for the life of the component. The widget updater injections
     * call its controller factory once per injection.
     */
    /**
     * The module fields are final, so every constructor of this class must assign each of them
     * exactly once. A module added here without a constructor assignment fails to compile.
     */
    private final AppWidgetModule appWidgetModule;
    private final LoginDaggerModule loginDaggerModule;
    /**
         * Kept so the PGP factory method can be handed the same module instance on every call.
         */
    private final PgpDaggerModule pgpDaggerModule;
    /**
     * Module references are final: the identity repository, PGP communicator provider and custom
     * tabs launcher are read straight from these modules on every inject call, so they must be set
     * when the component is built.
     */
    private final ComposeDaggerModule composeDaggerModule;
    /**
         * The module instance is final and is passed straight to the static provide methods of its
         * factories. No Provider field caches those results, so every injection that needs them
         * calls the module method again.
         */
    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;
    /**
     * Read directly by the navigation drawer injection each time an AlertCenterRepository is
     * needed.
     */
    private final AlertCenterDaggerModule alertCenterDaggerModule;
    /**
     * Read directly by the navigation drawer injection each time an Esim API is needed.
     */
    private final EsimDaggerModule esimDaggerModule;
    private final Tracking2DaggerModule tracking2DaggerModule;
    /**
         * These module instances are final and are passed to the static factory methods used in
         * hostActivityViewModelFactory().
         */
    private final OutboxSyncDaggerModule outboxSyncDaggerModule;
    /**
     * Kept as a final field because its provide methods are called directly at injection time
     * rather than through a stored Provider.
     */
    /**
     * The two module instances are passed to static factory calls at each injection. Each such
     * call asks the module again rather than reading a stored value.
     */
    /**
         * Final, unlike the providers. It is passed straight to the module's static provide
         * methods on each injection, so those bindings are not held in any field here.
         */
    /**
     * Used directly at the custom-tabs step rather than through a Provider. Every HostActivity
     * injection therefore calls the module's factory method again.
     */
    /**
         * Passed as the first argument to every ApplicationModule factory method, which delegates
         * to this instance.
         */
    /**
     * Kept because some object-building methods call module methods directly at request time
     * instead of going through a stored provider.
     */
    /**
     * Module instances are kept as final fields and passed into the static module factory methods,
     * which are invoked afresh every time a method below needs their value.
     */
    /**
         * Module instances are passed into the static factory calls below (DavSyncInitializer,
         * InboxAdDao, traffic-control preferences, PGP communicator), so they must be non-null by
         * the time those builders run.
         */
    /**
         * These module references are final, and every factory call below passes one of them
         * explicitly, so the module's provide method runs on each call.
         */
    /**
         * Only these modules are kept after construction. Any later binding that needs module
         * state can reach only these ten.
         */
    private final ApplicationModule applicationModule;
    /**
     * This provider is declared after the modules, unlike the others. No field in this class has
     * an initializer that reads another field, so declaration order has no effect on construction
     * and the field can be moved freely.
     */
    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

        /**
         * Private constructor, so only the enclosing class can build an instance. It takes 23
         * modules but keeps only ten of them as fields. The other thirteen are passed into the
         * initialize calls and not kept after the constructor returns.
         */
        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                NetworkModule networkModuleParam,
                AppWidgetModule appWidgetModuleParam, TrackerModule trackerModuleParam,
                DeveloperModule developerModuleParam, CocosModule cocosModuleParam,
                OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                FAQCocosModule fAQCocosModuleParam,
                MailSearchModule mailSearchModuleParam,
                ComposeDaggerModule composeDaggerModuleParam,
                PgpDaggerModule pgpDaggerModuleParam,
                DraftSyncDaggerModule draftSyncDaggerModuleParam,
                MailOperationQueueModule mailOperationQueueModuleParam,
                AppMonModule appMonModuleParam, TrackAndTraceModule trackAndTraceModuleParam,
                LoginDaggerModule loginDaggerModuleParam,
                OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                MailSyncDaggerModule mailSyncDaggerModuleParam,
                MailListExtensionModule mailListExtensionModuleParam,
                SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                Tracking2DaggerModule tracking2DaggerModuleParam,
                AlertCenterDaggerModule alertCenterDaggerModuleParam,
                EsimDaggerModule esimDaggerModuleParam) {
            // Module fields are assigned before any initialize call runs.
            this.applicationModule = applicationModuleParam;
            this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
            this.pgpDaggerModule = pgpDaggerModuleParam;
            this.appWidgetModule = appWidgetModuleParam;
            this.tracking2DaggerModule = tracking2DaggerModuleParam;
            this.alertCenterDaggerModule = alertCenterDaggerModuleParam;
            this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
            this.composeDaggerModule = composeDaggerModuleParam;
            this.loginDaggerModule = loginDaggerModuleParam;
            this.esimDaggerModule = esimDaggerModuleParam;
            // These calls run in a fixed order, 1 through 16, after the module fields are
            // assigned. Every factory method below reads a provider field through get(), and none
            // of those fields is set in this constructor body. No factory method should be reached
            // until the last initialize call has returned, or it dereferences a null provider.
            initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize5(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize6(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize7(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize8(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize9(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize10(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize11(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize12(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize13(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize14(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize15(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize16(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
        }

        /**
         * A new preferences object per call, bound to the application context from the provider.
         */
        private DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences() {
            return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
        }

        /**
         * A new instance per call. Needs the context, the advertisement config block and
         * preferences, all resolved at construction time.
         */
        private InboxAdPreferences inboxAdPreferences() {
            return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
        }

        /**
         * Not cached. Two callers get two persisters over whatever folder repository the provider
         * hands out.
         */
        private FolderListPersister folderListPersister() {
            return new FolderListPersister(provideFolderRepositoryProvider.get());
        }

        /**
         * The folder management repo and the Room database are wrapped with DoubleCheck.lazy.
         * Neither is built when the controller is built. Each is obtained on first get() of its
         * Lazy, and that Lazy returns the same instance on later calls. The folder list persister,
         * by contrast, is created fresh here for every controller.
         */
        private RestUiController restUiController() {
            return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), folderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
        }

        /**
         * A new updater per call, built from the folder repository, the virtual folder repository
         * and the mail provider client, each resolved eagerly.
         */
        private FolderLastVisitDateUpdater folderLastVisitDateUpdater() {
            return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
        }

        /**
         * A new manager per call, combining the rating type config block with the time retriever.
         */
        private InAppRatingManager inAppRatingManager() {
            return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), timeRetrieverProvider.get());
        }

        /**
         * This method has the same name as the provider field trustedDialogPromotionProvider. Java
         * allows a field and a method to share a name. Calling the method always constructs a new
         * instance and does not go through that field.
         */
        private TrustedDialogPromotionProvider trustedDialogPromotionProvider() {
            return new TrustedDialogPromotionProvider(trustedDialogConfigBlockProvider.get());
        }

        /**
         * The mail communicator is passed as a Lazy, so building the settings repository does not
         * build the communicator. The context, preferences and time retriever are resolved right
         * away through get().
         */
        private MailSettingsRepository mailSettingsRepository() {
            return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), timeRetrieverProvider.get());
        }

        /**
         * The tokenizer wrapper and atom quoter are created with new, not taken from any provider.
         * Every parser therefore gets its own pair, and neither can be substituted by a module
         * binding.
         */
        private AddressParser addressParser() {
            return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
        }

        /**
         * A new extractor per call, built from the context and preferences.
         */
        private FolderNameExtractor folderNameExtractor() {
            return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
        }

        /**
         * Unlike mailSettingsRepository, this resolves the mail communicator eagerly. Building the
         * executor therefore builds or fetches the communicator immediately.
         */
        private SearchRequestExecutor searchRequestExecutor() {
            return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
        }

        /**
         * Wires nine dependencies. Only searchRequestExecutor() is built fresh per call; the rest
         * come from providers.
         */
        private SearchRepo searchRepo() {
            return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), searchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get(), provideFeatureManagerProvider.get());
        }

        /**
         * Delegates to the ApplicationModule provide method, so a new adapter is built on each
         * call. criteoWrapper() therefore gets its own adapter.
         */
        private FeatureManagerModuleAdapter featureManagerModuleAdapter() {
            return ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.provideFeatureManagerModuleAdapter(applicationModule, providePreferencesProvider.get(), provideFeatureManagerProvider.get(), providePayMailManagerProvider.get());
        }

        private InboxAdResponseConverter inboxAdResponseConverter() {
            return new InboxAdResponseConverter(advertisementConfigBlockProvider.get(), timeRetrieverProvider.get());
        }

        private CriteoWrapper criteoWrapper() {
            return new CriteoWrapper(provideApplicationContextProvider.get(), getCoCosConfigModuleAdapter(), featureManagerModuleAdapter());
        }

        /**
         * This method shares its name with a Provider field but does not read that field. It
         * builds a new instance from the config block provider on every call.
         */
        private Smadi2PermissionProvider smadi2PermissionProvider() {
            return new Smadi2PermissionProvider(smadi2ConfigBlockProvider.get());
        }

        private SmAdi2Communicator smAdi2Communicator() {
            // The mail communicator is passed as a Lazy, so its provider is not consulted until
            // the communicator is first used. That Lazy caches its first result.
            return new SmAdi2Communicator(DoubleCheck.lazy(provideMailCommunicatorProvider), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), provideMailApplicationProvider.get(), providePreferencesProvider.get(), provideFeatureManagerProvider.get(), advertisementConfigBlockProvider.get());
        }

        private AdRequestRatioTracking adRequestRatioTracking() {
            // The tracker is deferred through Lazy. The inbox ad DAO is requested from the module
            // directly on each call.
            return new AdRequestRatioTracking(advertisementConfigBlockProvider.get(), DoubleCheck.lazy(provideTrackerProvider), provideFeatureManagerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get());
        }

        /**
         * Like smadi2PermissionProvider(), this bypasses the field of the same name and builds a
         * new provider each call.
         */
        private TargetSectionProvider targetSectionProvider() {
            return new TargetSectionProvider(isSmartCategoryCapableToShowAdsUseCaseProvider.get());
        }

        /**
         * Builds sixteen arguments eagerly, left to right, in Java argument order. Six of them are
         * fresh per call: converter, Criteo wrapper, permission provider, communicator, ratio
         * tracking and target section provider. Changing a constructor parameter order requires
         * reordering this list.
         */
        private InboxAdDownloader inboxAdDownloader() {
            return new InboxAdDownloader(advertisementHelperProvider.get(), inboxAdPreferences(), mailAppMonProxyProvider.get(), provideMailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), inboxAdResponseConverter(), provideInboxAdRoomDatabaseProvider.get(), timeRetrieverProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), criteoWrapper(), smadi2PermissionProvider(), smAdi2Communicator(), adRequestRatioTracking(), targetSectionProvider());
        }

        /**
         * Each call also builds a new InboxAdDownloader and its whole fresh sub-graph. It requests
         * the inbox ad DAO from the module again.
         */
        private UimInboxAdLoader uimInboxAdLoader() {
            return new UimInboxAdLoader(provideMailRepositoryProvider.get(), inboxAdDownloader(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), advertisementConfigBlockProvider.get(), adControllerProvider.get(), provideVirtualFolderRepositoryProvider.get(), getCrashManager());
        }

        private InboxAdsRepository inboxAdsRepository() {
            // The Room database is wrapped in Lazy, so the repository can be created without
            // opening the database. The first get() on the Lazy decides when the provider is
            // called.
            return new InboxAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
        }

        private RenewAdsIfAtLeastOneExpiredForFolderUseCase renewAdsIfAtLeastOneExpiredForFolderUseCase() {
            // Calls uimInboxAdLoader() itself. The use case therefore holds its own loader,
            // separate from any other caller's.
            return new RenewAdsIfAtLeastOneExpiredForFolderUseCase(timeRetrieverProvider.get(), inboxAdsRepository(), uimInboxAdLoader(), providePreferencesProvider.get(), isSmartCategoryCapableToShowAdsUseCaseProvider.get(), inboxAdDbInserterProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        private InboxAdsRetriever inboxAdsRetriever() {
            // uimInboxAdLoader() runs here and again inside
            // renewAdsIfAtLeastOneExpiredForFolderUseCase(). The retriever and its use case end up
            // with two distinct loaders and two distinct downloaders.
            return new InboxAdsRetriever(advertisementConfigBlockProvider.get(), uimInboxAdLoader(), inboxAdDbInserterProvider.get(), renewAdsIfAtLeastOneExpiredForFolderUseCase());
        }

        private ResourceProvider resourceProvider() {
            return new ResourceProvider(provideApplicationContextProvider.get());
        }

        /**
         * resourceProvider() is called here, not the resourceProvider field, so each creator gets
         * a new ResourceProvider.
         */
        private IAPEntryPointDataCreator iAPEntryPointDataCreator() {
            return new IAPEntryPointDataCreator(providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), resourceProvider());
        }

        private DeviceInfoHelper deviceInfoHelper() {
            return new DeviceInfoHelper(provideApplicationContextProvider.get());
        }

        private AppUpdateManager appUpdateManager() {
            // The AppUpdateManager comes from the module on every call, so each
            // ForceAppUpdateHelper gets its own.
            return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
        }

        private ForceAppUpdateHelper forceAppUpdateHelper() {
            return new ForceAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
        }

        private TracoUserConsentStorage tracoUserConsentStorage() {
            return new TracoUserConsentStorage(provideApplicationContextProvider.get());
        }

        private ConsentStatusProvider consentStatusProvider() {
            // Combines the shared consent storage with a TracoUserConsentStorage created new per
            // call.
            return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorage());
        }

        private AccountAwareActivityDelegate accountAwareActivityDelegate() {
            // Arguments are evaluated left to right, so the crash manager, device info helper,
            // force-update helper and consent status provider are all created before the module
            // method runs.
            return ApplicationModule_ProvideAccountAwareActivityDelegateFactory.provideAccountAwareActivityDelegate(applicationModule, getCrashManager(), deviceInfoHelper(), forceAppUpdateHelper(), provideFeatureManagerProvider.get(), userActionServiceHelperProvider.get(), provideLauncherBadgeProvider.get(), configUpdaterProvider.get(), consentStatusProvider());
        }

        private EventBusDelegate eventBusDelegate() {
            // Depends on getLogoutEventManager() plus the shared preferences provider.
            return ApplicationModule_ProvideEventBusDelegateFactory.provideEventBusDelegate(applicationModule, getLogoutEventManager(), providePreferencesProvider.get());
        }

        private BillingUserInventory billingUserInventory() {
            return new BillingUserInventory(provideApplicationContextProvider.get());
        }

        private UserInventoryDelegate userInventoryDelegate() {
            return ApplicationModule_ProvideUserInventoryDelegateFactory.provideUserInventoryDelegate(applicationModule, billingUserInventory());
        }

        private PinLockManagerModuleAdapter pinLockManagerModuleAdapter() {
            return ApplicationModule_ProvidePinLockManagerModuleAdapterFactory.providePinLockManagerModuleAdapter(applicationModule, pinLockManagerProvider.get());
        }

        private JobsModule jobsModule() {
            // The account manager is requested from ApplicationModule directly each time, not
            // through a provider.
            return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get(), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
        }

        private AdvertisementModule advertisementModule() {
            // Gets its own InboxAdsRepository, separate from the one used by the renew use case.
            return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), inboxAdsRepository(), provideBackgroundDispatcherProvider.get());
        }

        private Swipe2UpsellModule swipe2UpsellModule() {
            return new Swipe2UpsellModule(swipe2UpsellDebugPreferencesProvider.get());
        }

        private AttentionMessageSharedPreferences attentionMessageSharedPreferences() {
            return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
        }

        private BadgesModule badgesModule() {
            return new BadgesModule(attentionMessageSharedPreferences());
        }

        private OneInboxPreferences oneInboxPreferences() {
            return new OneInboxPreferences(provideApplicationContextProvider.get());
        }

        private OneInboxModule oneInboxModule() {
            return new OneInboxModule(oneInboxPreferences());
        }

        private NotificationDelayDataStoreManager notificationDelayDataStoreManager() {
            return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
        }

        private AppSettingsModule appSettingsModule() {
            // The trusted dialog store is deferred through Lazy, while the notification delay
            // store is created eagerly with each module.
            return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
        }

        private LoginWizardConfigBlock loginWizardConfigBlock() {
            // The config handler SharedPreferences is deferred through Lazy, so building the
            // config block does not touch the preferences until first use.
            return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        private LoginWizardModule loginWizardModule() {
            return new LoginWizardModule(loginWizardConfigBlock());
        }

        private Tracking2Module tracking2Module() {
            // The collector is requested from Tracking2DaggerModule on each call, while the data
            // store manager is deferred through Lazy.
            return new Tracking2Module(Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
        }

        private OtherModule otherModule() {
            return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
        }

        private Smadi2Module smadi2Module() {
            // Both the data store manager and the mail communicator are deferred, each in its own
            // Lazy. This Lazy does not share its cached communicator with the one in
            // smAdi2Communicator().
            return new Smadi2Module(providePreferencesProvider.get(), DoubleCheck.lazy(smadi2DataStoreManagerProvider), DoubleCheck.lazy(provideMailCommunicatorProvider), provideBackgroundDispatcherProvider.get());
        }

        private AlertCenterDebugModule alertCenterDebugModule() {
            // The alert center repository comes straight from AlertCenterDaggerModule on each
            // call, with no provider in between.
            return new AlertCenterDebugModule(providePreferencesProvider.get(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule), provideBackgroundDispatcherProvider.get());
        }

        private SearchActivityViewModelFactory searchActivityViewModelFactory() {
            // The DAO and the command enqueuer come from provider fields, while searchRepo() is
            // called anew for each factory built.
            return new SearchActivityViewModelFactory(this.provideSearchSuggestionsDao$mail_webdeReleaseProvider.get(), this.searchRepo(), this.persistentCommandEnqueuerProvider.get());
        }

        private PlayStoreAvailabilityHelper playStoreAvailabilityHelper() {
            // Both arguments are read from providers at each call, so a new helper is built around
            // whatever those providers return.
            return new PlayStoreAvailabilityHelper(this.providePreferencesProvider.get(), this.provideApplicationContextProvider.get());
        }

        private PermissionPlayoutTrackFreeHelper permissionPlayoutTrackFreeHelper() {
            // IapWrapper is constructed directly with no arguments rather than through a provider,
            // so every helper built here owns a separate wrapper.
            return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), this.playStoreAvailabilityHelper(), this.provideFeatureManagerProvider.get());
        }

        private CrashTrackingOptOutPreferences crashTrackingOptOutPreferences() {
            return new CrashTrackingOptOutPreferences(this.provideApplicationContextProvider.get());
        }

        private DayAndNightModeHelper dayAndNightModeHelper() {
            return new DayAndNightModeHelper(this.provideApplicationContextProvider.get());
        }

        private UiVariantsGenerator uiVariantsGenerator() {
            return new UiVariantsGenerator(this.provideFeatureManagerProvider.get(), this.dayAndNightModeHelper(), this.provideAppWidgetDatabaseProvider.get());
        }

        private IndexPixelParameters indexPixelParameters() {
            // DoubleCheck.lazy hands over a Lazy rather than an instance, so
            // SmartInboxPermissionStore is not resolved while IndexPixelParameters is constructed.
            // The Lazy keeps the first value it obtains, so later get() calls on it return that
            // same object even if the underlying provider is unscoped.
            return new IndexPixelParameters(this.crashTrackingOptOutPreferences(), DoubleCheck.lazy(this.smartInboxPermissionStoreProvider), this.providePayMailManagerProvider.get(), this.billingUserInventory(), this.provideFolderRepositoryProvider.get(), this.uiVariantsGenerator());
        }

        private TrackingModulePlugin trackingModulePlugin() {
            // The collector arrives as a Lazy and is not resolved until the plugin first asks for
            // it. indexPixelParameters() and playStoreAvailabilityHelper() each contribute a newly
            // built object, so two plugins built in turn share neither.
            return new TrackingModulePlugin(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.getVersionCodeProvider(), this.provideMailApplicationProvider.get(), this.indexPixelParameters(), this.applicationHelperProvider.get(), this.consentStatusProvider(), this.provideIsInstrumentationTestProvider.get(), this.playStoreAvailabilityHelper(), this.providePayMailManagerProvider.get(), DoubleCheck.lazy(this.provideCollectorProvider), this.advertisementConfigBlockProvider.get());
        }

        private PermissionPlayOutHelper permissionPlayOutHelper() {
            // Each call builds a new helper graph. PlayStoreAvailabilityHelper is created twice
            // here, once inside permissionPlayoutTrackFreeHelper() and once inside
            // trackingModulePlugin(), and the two copies are not shared. Code that needs both to
            // see the same instance has to get it from one provider instead.
            return new PermissionPlayOutHelper(this.provideApplicationContextProvider.get(), this.provideFeatureManagerProvider.get(), this.provideMailCommunicatorProvider.get(), this.permissionPlayOutConfigBlockProvider.get(), this.provideTrackerProvider.get(), this.mailAppMonProxyProvider.get(), this.timeRetrieverProvider.get(), this.connectivityManagerWrapperProvider.get(), this.timeTrackerProvider.get(), this.permissionPlayoutTrackFreeHelper(), this.consentStatusProvider(), this.trackingModulePlugin(), this.providePreferencesProvider.get());
        }

        private MailQuotaUpsellPreferences mailQuotaUpsellPreferences() {
            return new MailQuotaUpsellPreferences(this.provideApplicationContextProvider.get());
        }

        private MailQuotaHelper mailQuotaHelper() {
            // A new MailQuotaUpsellPreferences and a new IapWrapper are created on each call. Only
            // the arguments taken through provider fields can be shared with other consumers.
            return new MailQuotaHelper(this.mailQuotaUpsellPreferences(), this.mailQuotaNotificationBuilderProvider.get(), this.provideBackgroundDispatcherProvider.get(), new IapWrapper(), this.provideFeatureManagerProvider.get(), this.provideTrackerProvider.get());
        }

        private NotificationDelayProvider notificationDelayProvider() {
            return new NotificationDelayProvider(this.notificationConfigBlockProvider.get());
        }

        private MailRefresherProvider mailRefresherProvider() {
            // The delay provider passed here comes from the private method, not the field of the
            // same name. A fresh NotificationDelayProvider wrapping the NotificationConfigBlock is
            // therefore built on every call. enqueuerProvider4 supplies the
            // OutboxSyncWorker.Enqueuer.
            return new MailRefresherProvider(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.provideFolderRepositoryProvider.get(), this.persistentCommandEnqueuerProvider.get(), this.connectivityManagerWrapperProvider.get(), this.messageNotificationBuilderProvider.get(), this.provideVirtualFolderRepositoryProvider.get(), this.enqueuerProvider4.get(), this.mailFolderTreeRefresherProvider.get(), this.notificationDelayProvider(), this.smartInboxPermissionStoreProvider.get(), this.timeRetrieverProvider.get(), this.getCrashManager());
        }

        private HostActivityViewModelFactory hostActivityViewModelFactory() {
            // The mail-sent dispatcher, the unverified-login use case and the alert-center
            // repository come from static factory methods called with the final module fields. The
            // module method is invoked again every time this view model factory is built. All
            // arguments are positional and must follow the constructor's parameter order.
            return new HostActivityViewModelFactory(this.smartInboxPermissionStoreProvider.get(), this.attentionMessageSharedPreferences(), this.provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory.provideMailSentEventDispatcher(this.outboxSyncDaggerModule), this.mailQuotaHelper(), DoubleCheck.lazy(this.providePreferencesProvider), SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(this.securityVerificationDaggerModule), this.getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(this.alertCenterDaggerModule), this.mailRefresherProvider());
        }

        private IapJavaAdapter iapJavaAdapter() {
            return new IapJavaAdapter(this.iAPEntryPointDataCreator());
        }

        private FolderManagementRepo folderManagementRepo() {
            return new FolderManagementRepo(this.provideFolderRepositoryProvider.get());
        }

        private MessageNotificationManager messageNotificationManager() {
            return new MessageNotificationManager(this.provideMailProviderClientProvider.get(), this.provideMailRepositoryProvider.get(), this.providePreferencesProvider.get(), this.provideLauncherBadgeProvider.get(), this.baseNotificationBuilderProvider.get(), this.provideApplicationContextProvider.get(), this.messageNotificationBuilderProvider.get());
        }

        private JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory() {
            return new JsonAuthorityConfigFactoryFactory(this.provideApplicationContextProvider.get());
        }

        private PushManager pushManager() {
            return new PushManager(this.providePreferencesProvider.get());
        }

        private ActivityScreenTimeTracker activityScreenTimeTracker() {
            // The tracker is deferred through a Lazy, while the feature manager, time tracker and
            // app-mon proxy are fetched when the tracker object is constructed.
            return new ActivityScreenTimeTracker(this.provideFeatureManagerProvider.get(), this.timeTrackerProvider.get(), DoubleCheck.lazy(this.provideTrackerProvider), this.mailAppMonProxyProvider.get(), this.consentStatusProvider(), this.providePreferencesProvider.get());
        }

        private MailComposeModulePlugin mailComposeModulePlugin() {
            // mailSyncModuleAdapterImpl() calls get() on the room database provider right away.
            // This plugin instead receives the database as a Lazy and resolves it on first use.
            return new MailComposeModulePlugin(DoubleCheck.lazy(this.provideRoomMailDatabaseProvider), this.providePreferencesProvider.get(), this.commandFactoryProvider.get(), this.persistentCommandEnqueuerProvider.get(), this.provideAttachmentRepositoryProvider.get(), this.providePayMailManagerProvider.get(), this.pinLockManagerProvider.get(), this.provideApplicationContextProvider.get(), this.connectivityManagerWrapperProvider.get(), this.webviewDayNightHandlerProvider.get(), this.entryPointProvider.get(), this.provideFeatureManagerProvider.get(), this.iAPEntryPointDataCreator());
        }

        private MailPgpModulePlugin mailPgpModulePlugin() {
            return new MailPgpModulePlugin(this.provideCommandExecutorProvider.get());
        }

        private OutboxToDraftRepresentationConverter outboxToDraftRepresentationConverter() {
            // A new converter is built on each call, so the draft-sync and outbox-sync adapters
            // each hold their own instance. Both read time from the same timeRetrieverProvider.
            return new OutboxToDraftRepresentationConverter(this.timeRetrieverProvider.get());
        }

        private MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter() {
            // The draft-sync adapter gets the outbox repo lazily, and the outbox-sync adapter gets
            // the draft repo lazily, so neither repo is resolved when its adapter is built.
            // Replacing either Lazy with a direct get() moves that resolution to construction
            // time.
            return new MailDraftSyncModuleAdapter(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.getCrashManager(), this.provideMailCommunicatorProvider.get(), DoubleCheck.lazy(this.provideOutboxRepoProvider), this.outboxToDraftRepresentationConverter());
        }

        private MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter() {
            // The folder repository and app-mon proxy are fetched at construction, while the draft
            // repo stays behind its Lazy until first use.
            return new MailOutboxSyncModuleAdapter(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.provideMailCommunicatorProvider.get(), DoubleCheck.lazy(this.provideDraftRepoProvider), this.outboxToDraftRepresentationConverter(), this.provideFolderRepositoryProvider.get(), this.mailAppMonProxyProvider.get(), this.getCrashManager());
        }

        private MailSyncModuleAdapterImpl mailSyncModuleAdapterImpl() {
            // MailDatabase is fetched eagerly with get(), so building this adapter forces the
            // database provider at once.
            return new MailSyncModuleAdapterImpl(this.provideMailCommunicatorProvider.get(), this.providePreferencesProvider.get(), this.provideRoomMailDatabaseProvider.get(), this.restUiController(), this.commandsProvider.get(), this.provideApplicationContextProvider.get(), this.inboxAdDbInserterProvider.get(), this.provideFeatureManagerProvider.get(), this.mailSyncExceptionHandlerProvider.get(), this.textBodyDownloaderProvider.get(), this.searchRequestExecutor(), this.uimInboxAdLoader(), this.inboxAdsRetriever());
        }

        private CoCosConfigModuleAdapterImpl coCosConfigModuleAdapterImpl() {
            return new CoCosConfigModuleAdapterImpl(this.swipe2UpsellConfigBlockProvider.get(), this.advertisementConfigBlockProvider.get(), this.oneInboxTextConfigBlockProvider.get());
        }

        private NetIdModuleAdapterImpl netIdModuleAdapterImpl() {
            // Takes MailApplication itself, not the application Context supplied by
            // provideApplicationContextProvider.
            return new NetIdModuleAdapterImpl(this.provideMailApplicationProvider.get(), this.netIdConfigBlockProvider.get(), this.provideFeatureManagerProvider.get());
        }
        /**
         * Three dependencies are wrapped in DoubleCheck.lazy so their providers are not touched
         * while this adapter is built. Each Lazy calls get() at most once, on first use, and
         * returns that same object after. Everything passed through a plain get() is obtained
         * right here, at construction. FirebaseHelper and CommandsHelper are created fresh on each
         * call rather than taken from the graph.
         */
        private AuthenticationModuleAdapterImpl authenticationModuleAdapterImpl() {
            return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(),
                    playStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider),
                    userActionServiceHelperProvider.get(),
                    DoubleCheck.lazy(provideSecurityPushSubscriberProvider),
                    DoubleCheck.lazy(mailFolderTreeRefresherProvider),
                    correctLoginIdentityVerifier(), navigationDrawerManagerProvider.get(),
                    persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(),
                    DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider7.get(),
                    mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(),
                    jsonAuthorityConfigFactoryFactory(), davSyncInitializer());
        }

        /**
         * Built anew for every caller. It only reads the mail communicator and the OAuth2 login
         * controller from their providers.
         */
        private CorrectLoginIdentityVerifier correctLoginIdentityVerifier() {
            return new CorrectLoginIdentityVerifier(provideMailCommunicatorProvider.get(),
                    oAuth2LoginControllerProvider.get());
        }

        /**
         * Delegates to ApplicationModule with the application context, so whatever scoping applies
         * comes from that module method and not from this call.
         */
        private DavSyncInitializer davSyncInitializer() {
            return ApplicationModule_ProvideDavSyncInitializerFactory
                    .provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
        }

        /**
         * The context, preferences and communicator are fetched eagerly, so building this adapter
         * forces those providers at once.
         */
        private Smadi2Adapter smadi2Adapter() {
            return new Smadi2Adapter(provideApplicationContextProvider.get(),
                    providePreferencesProvider.get(), provideMailCommunicatorProvider.get(),
                    smadi2ConfigBlockProvider.get());
        }

        /**
         * Goes through the MailBodyDownloader factory's newInstance, which constructs directly
         * from the five resolved arguments and does no injection of its own.
         */
        private MailBodyDownloader mailBodyDownloader() {
            return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(),
                    provideCommandExecutorProvider.get(), commandFactoryProvider.get(),
                    connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
        }

        private InlineAttachmentDownloader inlineAttachmentDownloader() {
            return new InlineAttachmentDownloader(commandFactoryProvider.get(),
                    provideAttachmentRepositoryProvider.get());
        }

        /**
         * The feature manager, virtual folder repository and background dispatcher are all
         * resolved at build time. None of them is deferred.
         */
        private SmartInboxViewFragmentFactory smartInboxViewFragmentFactory() {
            return new SmartInboxViewFragmentFactory(
                    provideFeatureManagerProvider.get(),
                    provideVirtualFolderRepositoryProvider.get(),
                    provideBackgroundDispatcherProvider.get());
        }

        /**
         * Only the Room database is deferred here; context and dispatcher are resolved now.
         */
        private MailListRepository mailListRepository() {
            return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider),
                    provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        /**
         * The largest builder in this class. It nests mailBodyDownloader(),
         * inlineAttachmentDownloader(), smartInboxViewFragmentFactory() and mailListRepository(),
         * so each call yields fresh instances of those as well. The Room database goes to
         * mailListRepository() as a Lazy but is also passed here through a plain get(), so this
         * call resolves the database eagerly anyway. The five ad, tracker and delegate
         * dependencies stay deferred until the adapter first uses them.
         */
        private MailViewModuleAdapterImpl mailViewModuleAdapterImpl() {
            return new MailViewModuleAdapterImpl(commandsProvider.get(),
                    provideFolderHelperWrapperProvider.get(), provideAttachmentRepositoryProvider.get(),
                    smartHeaderTypeProvider.get(), getCrashManager(),
                    mailBodyDownloader(), connectivityManagerWrapperProvider.get(),
                    smartInboxPermissionStoreProvider.get(), trackingModulePlugin(),
                    smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(),
                    searchRepo(), provideMailRepositoryProvider.get(),
                    provideMailProviderClientProvider.get(), inlineAttachmentDownloader(),
                    smartInboxViewFragmentFactory(),  navigationDrawerManagerProvider.get(),
                    commandFactoryProvider.get(), saveAttachmentToFileProvider.get(),
                    persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(),
                    webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(mailModuleTrackerProvider),
                    DoubleCheck.lazy(inboxAdTrackerHelperProvider),
                    DoubleCheck.lazy(programmaticInboxAdLoaderWrapperProvider),
                    DoubleCheck.lazy(provideAccountAwareActivityDelegateProvider),
                    DoubleCheck.lazy(provideEventBusDelegateProvider), userInventoryDelegate(),
                    pinLockManagerModuleAdapter(),
                    ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule),
                    provideCommandExecutorProvider.get(),
                    provideRoomMailDatabaseProvider.get(), mailListRepository(), provideFolderRepositoryProvider.get());
        }

        /**
         * Holds only the application context; a new manager is made per call.
         */
        private ESimDataStoreManager eSimDataStoreManager() {
            return new ESimDataStoreManager(provideApplicationContextProvider.get());
        }

        /**
         * Building this initializer also builds several module adapters through their builder
         * methods, including authenticationModuleAdapterImpl() and mailViewModuleAdapterImpl(). It
         * therefore resolves every eager dependency of those adapters, in argument order, before
         * its own constructor runs. The mobile-context listener, the logout event manager and the
         * account manager are the only top-level arguments left lazy.
         */
        private GradleModuleInitializer gradleModuleInitializer() {
            return new GradleModuleInitializer(provideApplicationContextProvider.get(), getCrashManager(),
                    trackingModulePlugin(), provideOkHttpClientProvider.get(),
                    provideNonRedirectOkHttpClientProvider.get(), mailComposeModulePlugin(),
                    mailPgpModulePlugin(), mailDraftSyncModuleAdapter(),
                    mailOutboxSyncModuleAdapter(), mailSyncModuleAdapterImpl(),
                    trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(),
                    providePreferencesProvider.get(), mailListModuleAdapterImplProvider.get(),
                    coCosConfigModuleAdapterImpl(), featureManagerModuleAdapter(),
                    securityVerificationModuleAdapterImplProvider.get(), provideBackgroundDispatcherProvider.get(),
                    netIdModuleAdapterImpl(), authenticationModuleAdapterImpl(),
                    DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider),
                    tracking2AdapterProvider.get(), smadi2Adapter(), mailViewModuleAdapterImpl(),
                    DoubleCheck.lazy(provideAccountManagerProvider), eSimDataStoreManager()
            );
        }

        /**
         * Both ad dependencies are resolved eagerly at build time.
         */
        private AdManagerBuilderExtension adManagerBuilderExtension() {
            return new AdManagerBuilderExtension(aditionTargetingProvider.get(),
                    advertisementHelperProvider.get());
        }

        private NewsHeaderProvider newsHeaderProvider() {
            return new NewsHeaderProvider(newsAccountFilterProvider.get());
        }

        /**
         * The config-handler preferences stay deferred. They are read only when the config block
         * first calls get() on its Lazy, and oneInboxRampUpManager() below gets its own Lazy over
         * the same provider.
         */
        private NewsConfigBlock newsConfigBlock() {
            return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        /**
         * Each call also creates a fresh NewsHeaderProvider and NewsConfigBlock through the
         * builders above.
         */
        private NewsViewModelFactory newsViewModelFactory() {
            return new NewsViewModelFactory(newsAccessTokenProvider.get(), newsHeaderProvider(),
                    newsConfigBlock(), timeRetrieverProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        /**
         * Resolves the PCL provider, preferences, application and feature manager eagerly, in that
         * order.
         */
        private PclLocalDisplayFilterManager pclLocalDisplayFilterManager() {
            return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(),
                    provideApplicationProvider.get(), provideFeatureManagerProvider.get());
        }

        private MailQuotaRepo mailQuotaRepo() {
            return new MailQuotaRepo(providePreferencesProvider.get(),
                    provideMailCommunicatorProvider.get());
        }

        /**
         * The PGP communicator provider comes straight from PgpDaggerModule on each call. It is
         * not held in a provider field.
         */
        private PGPRemoteStatusUpdater pGPRemoteStatusUpdater() {
            return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get(),
                    PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
        }

        /**
         * Shares the config-handler preferences provider with newsConfigBlock(), but each builder
         * wraps it in its own Lazy.
         */
        private OneInboxRampUpManager oneInboxRampUpManager() {
            return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider),
                    smartInboxPermissionStoreProvider.get());
        }

        private OnboardingFlowRepository onboardingFlowRepository() {
            return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
        }

        /**
         * Each screen repository gets its own new OnboardingFlowRepository. Two screen
         * repositories never share a flow repository through this method.
         */
        private OnboardingScreenRepository onboardingScreenRepository() {
            return new OnboardingScreenRepository(onboardingFlowRepository());
        }

        /**
         * This method and the field of the same name are separate members; Java resolves the call
         * or field access by syntax. The method constructs directly from the context and never
         * reads the field.
         */
        private CocosBucketProvider cocosBucketProvider() {
            return new CocosBucketProvider(provideApplicationContextProvider.get());
        }

        private ConfirmDeletePreferences confirmDeletePreferences() {
            return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
        }

        /**
         * Same pattern as cocosBucketProvider(): the method builds a new instance and does not go
         * through the field that shares its name.
         */
        private SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider() {
            return new SmartCategoriesForInboxAdProvider(advertisementConfigBlockProvider.get(),
                    provideApplicationContextProvider.get());
        }

        /**
         * The preferences returned here are the traffic-control ones from ApplicationModule,
         * despite the generic method name.
         */
        private SharedPreferences namedSharedPreferences() {
            return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory
                    .provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
        }

    /**
     * Combines the named shared preferences with the current TimeRetriever. A new wrapper is made
     * on every call, so callers do not share one instance.
     */
    private TrafficControlPreferencesWrapper trafficControlPreferencesWrapper() {
      return new TrafficControlPreferencesWrapper(namedSharedPreferences(), timeRetrieverProvider.get());
    }

    private FeedbackBuilder feedbackBuilder() {
      // Arguments are positional and must follow FeedbackBuilder's constructor order. A fresh
      // TrafficControlPreferencesWrapper is built for every FeedbackBuilder, and the delete-draft
      // preferences and outbox repo are taken from their modules on each call.
      return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), cocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), confirmDeletePreferences(), billingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), smartCategoriesForInboxAdProvider(), trafficControlPreferencesWrapper(), OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule));
    }

    private FolderManagerOpener folderManagerOpener() {
      // The viewer's opener; it reports a failure to open any file manager through the viewer's
      // module adapter, which MailViewModule holds once the app's modules are set up.
      return new FolderManagerOpener(provideApplicationContextProvider.get(), MailViewModule.INSTANCE.getMailViewModuleAdapter());
    }

    private MailDbCompressor mailDbCompressor() {
      return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
    }

    private SmartInboxViewCounter smartInboxViewCounter() {
      return new SmartInboxViewCounter(provideApplicationContextProvider.get());
    }

    private HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory() {
      // Each call creates a new FeedbackBuilder along with the new factory, since
      // feedbackBuilder() keeps no reference to what it returns.
      return new HelpAndFeedbackViewModelFactory(getFeedbackDataRepo(), feedbackBuilder(), providePreferencesProvider.get());
    }

    private PollController pollController() {
      // The enqueuers are wrapped with DoubleCheck.lazy, so neither is fetched until
      // PollController first calls get(). After that, each Lazy keeps returning the instance it
      // first obtained. The reschedule enqueuer is passed before the poll enqueuer, following the
      // constructor's parameter order.
      return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider5), DoubleCheck.lazy(enqueuerProvider6), timeRetrieverProvider.get(), mailFolderTreeRefresherProvider.get(), getCrashManager());
    }

    private OrderConverter orderConverter() {
      return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
    }

    private TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory() {
      // OrderConverter is built per factory; all other arguments come from providers or getters.
      return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), orderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
    }

    private FolderManagementViewModelFactory folderManagementViewModelFactory() {
      // folderManagementRepo(), folderListPersister() and mailRefresherProvider() are evaluated on
      // each call, so each factory receives whatever those return at that moment.
      return new FolderManagementViewModelFactory(folderManagementRepo(), folderListPersister(), providePreferencesProvider.get(), provideTrackerProvider.get(), mailRefresherProvider());
    }

    private InAppUpdateHelper inAppUpdateHelper() {
      return new InAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    private SettingsViewModelFactory settingsViewModelFactory() {
      // Gets a new InAppUpdateHelper per call, which in turn gets a new appUpdateManager().
      return new SettingsViewModelFactory(providePreferencesProvider.get(), mailQuotaRepo(), inAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager());
    }

    private StorageQuotaLocalPclCreator storageQuotaLocalPclCreator() {
      return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get());
    }

    private StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler() {
      // StorageQuotaLocalPclCreator is created inline, so every scheduler receives its own
      // creator.
      return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), timeRetrieverProvider.get(), storageQuotaLocalPclCreator());
    }

    private TracoConsentUpdater tracoConsentUpdater() {
      return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get(), tracoUserConsentStorage());
    }

    private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
      return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
    }

    private PermissionPlayOutLogicViewModelFactory permissionPlayOutLogicViewModelFactory() {
      // FakePermissionPlayout is constructed here directly rather than taken from a provider, so
      // every factory receives a new instance.
      return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), permissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
    }

    private MailLoginWizardStepFactory mailLoginWizardStepFactory() {
      // The wizard step provider, the sync-contacts use case and the news preference manager are
      // fetched from module methods each time. The Application itself, not the application
      // Context, is passed first.
      return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelper(), LoginDaggerModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginDaggerModule), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(applicationModule));
    }

    private PCLDisplayFilterValidator pCLDisplayFilterValidator() {
      // The eSIM API and the account manager come straight from module methods on every call.
      return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), EsimDaggerModule_ProvideEsimApiFactory.provideEsimApi(esimDaggerModule), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
    }

    private IapPclValidator iapPclValidator() {
      // A new IapWrapper is made per validator, and billingUserInventory() is evaluated again on
      // each call.
      return new IapPclValidator(billingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
    }

    private MailPclMessageProvider mailPclMessageProvider() {
      // Both validators are rebuilt each time, so a message provider built here never shares
      // validator state with another one.
      return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), pCLDisplayFilterValidator(), iapPclValidator());
    }

    private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
      return new SwipeToUpsellPreferenceProvider(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), getCoCosConfigModuleAdapter());
    }

    private SwipeToUpsellHelper swipeToUpsellHelper() {
      // The preference provider is rebuilt for every helper, together with its own CoCos config
      // adapter lookup.
      return new SwipeToUpsellHelper(featureManagerModuleAdapter(), getMailListModuleAdapter(), swipeToUpsellPreferenceProvider(), provideBackgroundDispatcherProvider.get());
    }

    private AccountEventHandler accountEventHandler() {
      // A new NewsPushCommandWrapper is made for each handler; the other arguments come from
      // providers.
      return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
    }

    private WebAppHeaderProvider webAppHeaderProvider() {
      return new WebAppHeaderProvider(provideApplicationContextProvider.get());
    }

    private PostAviseWebviewViewModelFactory postAviseWebviewViewModelFactory() {
      // The identity repo and the WebAppHeaderProvider are obtained anew for every factory
      // instance.
      return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), webAppHeaderProvider());
    }

    private PostAviseRequestManager postAviseRequestManager() {
      return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
    }

    /**
     * Builds a new AccountOttProvider on every call. Only the context, the non-redirect
     * OkHttpClient and the dispatcher come from providers, so any state the object keeps belongs
     * to that single caller.
     */
    private AccountOttProvider accountOttProvider() {
      return new AccountOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionUriBuilder accountPermissionUriBuilder() {
      return new AccountPermissionUriBuilder(provideApplicationContextProvider.get());
    }

    private AccountPermissionRequestProvider accountPermissionRequestProvider() {
      return new AccountPermissionRequestProvider(accountOttProvider(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), accountPermissionUriBuilder());
    }

    private OttJumpUrlProvider ottJumpUrlProvider() {
      return new OttJumpUrlProvider(accountOttProvider(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider() {
      // Calls accountOttProvider() twice: once inside accountPermissionRequestProvider() and once
      // inside ottJumpUrlProvider(). The request side and the jump-URL side therefore each hold
      // their own AccountOttProvider instead of sharing one.
      return new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider(), ottJumpUrlProvider());
    }

    private AboutPreferencesViewModelFactory aboutPreferencesViewModelFactory() {
      // Each call rebuilds the whole OTT-jump chain behind the result provider: the request
      // provider, the URI builder, the jump-URL provider and two AccountOttProviders.
      return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), accountPermissionOttJumpResultProvider(), provideTrackerProvider.get());
    }

    /**
     * Builds a new view model factory on every call. Only the dependencies drawn from stored
     * providers are shared between calls.
     */
    private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
      return new MainFragmentViewModelFactory(providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get(), mailSignatureUpdaterProvider.get(), inboxAdsRetriever());
    }

    private ObfuscatedUserIdRequestExecutor obfuscatedUserIdRequestExecutor() {
      return new ObfuscatedUserIdRequestExecutor(provideMailCommunicatorProvider.get(), providePreferencesProvider.get());
    }

    private LoginWizardStorage loginWizardStorage() {
      return new LoginWizardStorage(provideApplicationContextProvider.get(), timeRetrieverProvider.get());
    }

    private OneInboxTextProvider oneInboxTextProvider() {
      return new OneInboxTextProvider(getCoCosConfigModuleAdapter(), provideApplicationContextProvider.get());
    }

    private DrawerAccountListRepo drawerAccountListRepo() {
      return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
    }

    private DefaultNavigationDrawerRepo defaultNavigationDrawerRepo() {
      return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
    }

    private AccountPickerStateManager accountPickerStateManager() {
      // Calls the module method on every request, so nothing here caches the result. Any reuse
      // depends on the module itself.
      return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private PgpWorkerHelper pgpWorkerHelper() {
      // The PGP communicator provider is obtained from the module anew on each call, not through a
      // cached provider.
      return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
    }

    private ExpeditedWorkerHelper expeditedWorkerHelper() {
      return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
    }

    private InboxAdTrackerHelper inboxAdTrackerHelper() {
      // The inbox ad DAO is taken from the module on each call. Tracker, folder helper and feature
      // manager come from the component's stored providers.
      return new InboxAdTrackerHelper(provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
    }

    private CriteoInboxAdLoader criteoInboxAdLoader() {
      // Each call builds its own Criteo loader around the shared database, dispatcher and media
      // helper.
      return new CriteoInboxAdLoader(getMailListModuleAdapter(), timeRetrieverProvider.get(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), criteoWrapper());
    }

    private GoogleInboxAdLoader googleInboxAdLoader() {
      // Each call builds its own Google loader. Only the helper, dispatcher, database, tracker and
      // ad manager extension come from stored providers.
      return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), getMailListModuleAdapter(), timeRetrieverProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideTrackerProvider.get(), provideBackgroundDispatcherProvider.get(), provideAdManagerBuilderExtensionInterfaceProvider.get(), featureManagerModuleAdapter());
    }

    private ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper() {
      // Each call creates fresh Criteo and Google loaders. Two wrappers never share loader
      // instances, though they do share whatever the stored providers cache.
      return new ProgrammaticInboxAdLoaderWrapper(getMailListModuleAdapter(), criteoInboxAdLoader(), googleInboxAdLoader(), provideBackgroundDispatcherProvider.get(), featureManagerModuleAdapter());
    }

    private InboxAdDeleteTracker inboxAdDeleteTracker() {
      // A new delete tracker per call, wired to the component's shared Tracker.
      return new InboxAdDeleteTracker(inboxAdsRepository(), provideTrackerProvider.get());
    }

    private UpsellTrackingUseCase upsellTrackingUseCase() {
      // A new use case per call. The dispatcher comes from a stored provider.
      return new UpsellTrackingUseCase(featureManagerModuleAdapter(), getMailListModuleAdapter(), provideBackgroundDispatcherProvider.get());
    }

    private NewsDrawerViewModelFactory newsDrawerViewModelFactory() {
      return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
    }

    /**
     * Order matters here: each factory captures the Provider reference it is handed at create
     * time, not the field. A provider passed on before its own assignment line would be captured
     * as null and fail on first use. Keep every assignment above the lines that pass it on.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      // DoubleCheck memoizes with locking, so every consumer gets the same Tracker. It captures no
      // other provider, so its position among these lines is free.
      this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      // Virtual folders keyed by their folder id
      this.mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2)
          .put(Integer.valueOf(9), (Provider) FavoritesFolder_Factory.create())
          .put(Integer.valueOf(-1), (Provider) UnifiedInboxFolder_Factory.create()).build();
      // Holds the map provider rather than a map. MapFactory calls each entry's provider on every
      // get(), and the entry factories are unscoped, so each get() builds new folder objects.
      // SingleCheck limits this to one query provider, which fetches the map only when that
      // instance is created.
      this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider));
      // Must come after 278 and 283, whose providers it captures.
      this.provideMailProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideMailProviderClientFactory.create(applicationModuleParam, provideApplicationContextProvider, virtualFolderQueryProvider));
      this.provideRoomMailDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomMailDatabaseFactory.create(applicationModuleParam));
      // Shares the single database and mail provider client instances with the folder repository
      // at 299. Both repositories therefore see the same Room database object.
      this.provideMailRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMailRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailProviderClientProvider));
      // Built only from the network module, so it has no ordering constraint against the other
      // lines.
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkCommunicatorProviderFactory.create(networkModuleParam));
      this.provideMailApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideMailApplicationFactory.create(applicationModuleParam));
      // Depends on the MailApplication provider from 288, so those two lines cannot swap.
      this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, provideMailApplicationProvider));
      // Needs both the context (278) and Preferences (289) providers. AppMon on the next line in
      // turn captures this client provider.
      this.providesBaseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      // Must follow 290, since it captures the base OkHttp client provider, which itself needs
      // Preferences.
      this.provideAppMonProvider = DoubleCheck.provider(AppMonModule_ProvideAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, providesBaseOkHttpClientProvider));
      // Unscoped, so each get() builds a new instance. The config block below is
      // DoubleCheck-scoped, so it effectively pulls one instance, once.
      this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptOutPreferences_Factory.create(provideApplicationContextProvider);
      // Captures the MailApplication provider (288) and the opt-out provider (292), so it must
      // come after both.
      this.crashTrackingConfigBlockProvider = DoubleCheck.provider(CrashTrackingConfigBlock_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, crashTrackingOptOutPreferencesProvider));
      // This SharedPreferences binding and the one at 297 share a type. They differ only in the
      // module method that supplies them. The smart-inbox and advertisement config blocks (295,
      // 304) read this one. Swapping the two would point them at the onboarding wizard's store.
      this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideConfigHandlerSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
      // SingleCheck caches the first result but does not lock. Two threads asking at once can each
      // build an instance, so this type must not rely on being unique.
      this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.create());
      this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory.create(onboardingWizardCocosModuleParam, provideApplicationContextProvider));
      // Captures the onboarding wizard preferences from 297 and the context from 278, so it must
      // follow both.
      this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(OnboardingWizardConfigSharedPrefWrapper_Factory.create(provideOnboardingWizardConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // Built from the same context and Room database providers as the mail repository, and placed
      // after both.
      this.provideFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
      // Placeholder that closes a dependency cycle: the CommandsProvider factory below captures
      // this object before any real MailCommunicatorProvider source exists. Calling get() on a
      // DelegateFactory whose delegate is not yet set throws IllegalStateException, so nothing
      // built from it may be requested until a delegate is assigned.
      this.provideMailCommunicatorProvider = new DelegateFactory<>();
      // Receives the still-empty delegate at 301. Creating this provider is fine, but its first
      // get() must come after the delegate is set.
      this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider));
      // No dependencies, so it can be placed anywhere in initialize.
      this.advertisementHelperProvider = SingleCheck.provider(AdvertisementHelperProvider_Factory.create());
      // Reads the same config SharedPreferences as the smart-inbox block (294) and must stay after
      // that line.
      this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    }

    /**
     * Wires the advertising, feature-toggle and repository bindings. Each create() call receives
     * the current value of the fields passed to it, not the fields themselves. Providers that are
     * read here but assigned elsewhere (application context, preferences, mail communicator, mail
     * application, advertisement config block, crash tracking config, config shared preferences,
     * mail database) must already be set before this runs, or the factory keeps a null. Inside the
     * method, every provider is assigned before the line that passes it on.
     */
    private void initialize2(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
      this.inboxAdPreferencesProvider = InboxAdPreferences_Factory.create(provideApplicationContextProvider, advertisementConfigBlockProvider, providePreferencesProvider);
      // Placeholder for a binding that takes part in a dependency cycle. It must receive its real
      // provider through setDelegate before anything calls get(), or Dagger throws.
      this.mailAppMonProxyProvider = new DelegateFactory<>();
      this.smAdiCommunicatorProvider = SingleCheck.provider(SmAdiCommunicator_Factory.create(provideMailCommunicatorProvider));
      // Must be assigned before deviceTargetingHelperProvider, which captures it on the next line.
      this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideApplicationContextProvider));
      this.deviceTargetingHelperProvider = SingleCheck.provider(DeviceTargetingHelper_Factory.create(provideApplicationContextProvider, connectivityManagerWrapperProvider));
      this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.create());
      // Depends on the two helper providers set just above; moving this line higher would capture
      // null providers.
      this.aditionTargetingProvider = SingleCheck.provider(AditionTargetingProvider_Factory.create(deviceTargetingHelperProvider, applicationHelperProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // Unscoped, so every injection gets a new converter, though they all read the cached
      // TimeRetriever.
      this.inboxAdResponseConverterProvider = InboxAdResponseConverter_Factory.create(advertisementConfigBlockProvider, timeRetrieverProvider);
      // DoubleCheck keeps a single database instance for the lifetime of the component.
      this.provideInboxAdRoomDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideInboxAdRoomDatabaseFactory.create(applicationModuleParam));
      // Placeholder so FeatureManagerModuleAdapter and SmAdi2Communicator can be built before the
      // real FeatureManager provider exists. Calling get() on it before setDelegate throws.
      this.provideFeatureManagerProvider = new DelegateFactory<>();
      // Unscoped: each injection asks the module for a crash reporter again.
      this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam, provideMailApplicationProvider, crashTrackingConfigBlockProvider);
      this.swipe2UpsellConfigBlockProvider = SingleCheck.provider(Swipe2UpsellConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.oneInboxTextDataStoreManagerProvider = OneInboxTextDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.oneInboxTextConfigBlockProvider = SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(oneInboxTextDataStoreManagerProvider));
      // The swipe-to-upsell and one-inbox-text config blocks are assigned just above and are
      // SingleCheck, so each new adapter normally reuses the same block instances.
      this.provideCoCosConfigModuleAdapterProvider = ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.create(applicationModuleParam, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
      // DoubleCheck: exactly one PayMailManager, which the feature-manager adapter on the next
      // line depends on.
      this.providePayMailManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePayMailManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      this.provideFeatureManagerModuleAdapterProvider = ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.create(applicationModuleParam, providePreferencesProvider, provideFeatureManagerProvider, providePayMailManagerProvider);
      // Both adapter providers must be assigned before this line. Neither is cached, so every
      // CriteoWrapper gets freshly built adapters.
      this.criteoWrapperProvider = CriteoWrapper_Factory.create(provideApplicationContextProvider, provideCoCosConfigModuleAdapterProvider, provideFeatureManagerModuleAdapterProvider);
      this.smadi2DataStoreManagerProvider = Smadi2DataStoreManager_Factory.create(provideApplicationContextProvider);
      // Order matters in this chain: data store manager, then config block, then permission
      // provider, each capturing the one before.
      this.smadi2ConfigBlockProvider = SingleCheck.provider(Smadi2ConfigBlock_Factory.create(smadi2DataStoreManagerProvider));
      this.smadi2PermissionProvider = Smadi2PermissionProvider_Factory.create(smadi2ConfigBlockProvider);
      // Takes the FeatureManager placeholder, so obtaining a communicator before that placeholder
      // has its delegate fails.
      this.smAdi2CommunicatorProvider = SmAdi2Communicator_Factory.create(provideMailCommunicatorProvider, deviceTargetingHelperProvider, applicationHelperProvider, provideMailApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, advertisementConfigBlockProvider);
      // Unscoped, so the module is asked for a DAO on every injection.
      this.provideInboxAdDaoProvider = ApplicationModule_ProvideInboxAdDaoFactory.create(applicationModuleParam);
      // DoubleCheck: one repository instance; provideRoomMailDatabaseProvider must already be set
      // when this method runs.
      this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVirtualFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));

    }

    /**
     * Wires up the inbox advertisement, permission, folder and contact providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider));
      // This factory is unscoped, so every get() builds a new AdRequestRatioTracking.
      // advertisementConfigBlockProvider, provideTrackerProvider and provideInboxAdDaoProvider
      // must already be assigned.
      this.adRequestRatioTrackingProvider = AdRequestRatioTracking_Factory.create(advertisementConfigBlockProvider, provideTrackerProvider, provideFeatureManagerProvider, provideInboxAdDaoProvider, provideFolderHelperWrapperProvider);
      this.smartCategoriesForInboxAdProvider = SmartCategoriesForInboxAdProvider_Factory.create(advertisementConfigBlockProvider, provideApplicationContextProvider);
      this.smartInboxPermissionNetworkHandlerProvider = SingleCheck.provider(SmartInboxPermissionNetworkHandler_Factory.create(provideMailCommunicatorProvider));
      this.providePermissionDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDatabaseFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.providePermissionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDaoFactory.create(applicationModuleParam, providePermissionDatabaseProvider));
      this.smartInboxPermissionStoreProvider = SingleCheck.provider(SmartInboxPermissionStore_Factory.create(smartInboxPermissionNetworkHandlerProvider, providePermissionDaoProvider, providePreferencesProvider));
      this.isSmartCategoryCapableToShowAdsUseCaseProvider = SingleCheck.provider(IsSmartCategoryCapableToShowAdsUseCase_Factory.create(smartCategoriesForInboxAdProvider, smartInboxPermissionStoreProvider));
      this.targetSectionProvider = TargetSectionProvider_Factory.create(isSmartCategoryCapableToShowAdsUseCaseProvider);
      // Needs adRequestRatioTrackingProvider and targetSectionProvider from above.
      // advertisementHelperProvider, inboxAdPreferencesProvider, smAdiCommunicatorProvider,
      // smAdi2CommunicatorProvider and the other providers passed here must already be assigned.
      // This factory is unscoped, so each loader that asks for one gets a fresh downloader.
      this.inboxAdDownloaderProvider = InboxAdDownloader_Factory.create(advertisementHelperProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, provideMailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProvider, inboxAdResponseConverterProvider, provideInboxAdRoomDatabaseProvider, timeRetrieverProvider, provideFeatureManagerProvider, provideCrashReporterProvider, criteoWrapperProvider, smadi2PermissionProvider, smAdi2CommunicatorProvider, adRequestRatioTrackingProvider, targetSectionProvider);
      this.adControllerProvider = SingleCheck.provider(AdController_Factory.create());
      this.uimInboxAdLoaderProvider = UimInboxAdLoader_Factory.create(provideMailRepositoryProvider, inboxAdDownloaderProvider, provideInboxAdDaoProvider, advertisementConfigBlockProvider, adControllerProvider, provideVirtualFolderRepositoryProvider, provideCrashReporterProvider);
      this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(provideInboxAdRoomDatabaseProvider);
      this.inboxAdDeleteTrackerProvider = InboxAdDeleteTracker_Factory.create(inboxAdsRepositoryProvider, provideTrackerProvider);
      this.inboxAdDeleterProvider = InboxAdDeleter_Factory.create(provideMailProviderClientProvider, uimInboxAdLoaderProvider, inboxAdDeleteTrackerProvider, provideInboxAdRoomDatabaseProvider);
      // provideRoomMailDatabaseProvider must already be assigned when this method runs. Nothing
      // else in this method reads the result.
      this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(provideRoomMailDatabaseProvider);
      this.mailSyncExceptionHandlerProvider = SingleCheck.provider(MailSyncExceptionHandler_Factory.create(provideCrashReporterProvider));
      // Depends only on the module instance, so its place among these lines is free. This factory
      // is unscoped.
      this.provideDraftSyncEnqueuerProvider = DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory.create(draftSyncDaggerModuleParam);
      this.searchRequestExecutorProvider = SearchRequestExecutor_Factory.create(provideMailCommunicatorProvider);
      this.provideDraftRepoProvider = DraftSyncDaggerModule_ProvideDraftRepoFactory.create(draftSyncDaggerModuleParam);
      // DoubleCheck gives a single LauncherBadge per component. The application context, mail
      // provider client and preferences providers must be set before this line.
      this.provideLauncherBadgeProvider = DoubleCheck.provider(ApplicationModule_ProvideLauncherBadgeFactory.create(applicationModuleParam, provideApplicationContextProvider, provideMailProviderClientProvider, providePreferencesProvider));
      this.baseNotificationBuilderProvider = SingleCheck.provider(BaseNotificationBuilder_Factory.create());
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideApplicationContextProvider, addressWrapperProvider));
      // The extractor factory is built inline and unscoped. The helper is cached, so a new
      // extractor is normally created only once, when the helper itself is first built.
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideApplicationContextProvider));
    }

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

    /**
     * Wires the providers for the mail operation queue, the folder use cases and the
     * configuration blocks. The persistent command enqueuer is created as a delegate first
     * because the operation factory depends on it before its own dependencies exist.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
      // DoubleCheck creates the instance at most once per component, even when threads race.
      // SingleCheck, used elsewhere here, caches too but may construct twice under concurrent
      // first access. The spinner state manager, the smart folder operation, the queue handle, the
      // queue and the application use the stricter form.
      this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
      this.provideListSmartFolderOperationProvider = DoubleCheck.provider(MailSyncDaggerModule_ProvideListSmartFolderOperationFactory.create(mailSyncDaggerModuleParam));
      // Placeholder that breaks a dependency cycle. The spam/trash use case and the operation
      // factory need the persistent command enqueuer. The enqueuer in turn needs the operation
      // enqueuer, which is built from that operation factory. Calling get() on this placeholder
      // before setDelegate below throws IllegalStateException, so nothing in this method may
      // resolve these providers.
      this.persistentCommandEnqueuerProvider = new DelegateFactory<>();
      // Captures the syncer provider as it stands now, so mailSyncerProvider must already be
      // assigned before this method runs.
      this.refreshFolderUseCaseProvider = SingleCheck.provider(RefreshFolderUseCase_Factory.create(mailSyncerProvider));
      // Receives the still-empty delegate for the persistent command enqueuer. This works only
      // because get() on it is deferred until this use case is actually built.
      this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider(EmptySpamOrTrashFolderUseCase_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailCommunicatorProvider, providePreferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider));
      // No scoping wrapper, so every get() builds a new WidgetNotifier.
      this.widgetNotifierProvider = WidgetNotifier_Factory.create(provideApplicationContextProvider);
      this.provideTrackAndTraceRepoProvider = SingleCheck.provider(TrackAndTraceModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceModuleParam));
      // Unscoped: each operation factory built from this receives its own FolderCountsUpdater.
      // With SingleCheck around the factory that is normally one.
      this.folderCountsUpdaterProvider = FolderCountsUpdater_Factory.create(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
      // Takes seventeen providers, all of which must be assigned before this line, including the
      // spinner and smart folder operation providers from the lines above. It also takes the use
      // case that holds the delegate, which closes the cycle back to the persistent command
      // enqueuer.
      this.mailOperationFactoryProvider = SingleCheck.provider(MailOperationFactory_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, provideMailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, providePreferencesProvider, mailSyncerProvider, appMessageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, provideListSmartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, provideVirtualFolderRepositoryProvider, provideTrackAndTraceRepoProvider, folderCountsUpdaterProvider));
      this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.create());
      this.enqueuerProvider = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
      // The scheduler captures the Enqueuer provider, so the Enqueuer must be assigned first.
      this.retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider));
      this.mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
      // Must precede the queue provider below, which captures this handle provider. The handle
      // also needs the operation factory, dependency handler, retry scheduler and adapter assigned
      // above.
      this.provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam, provideApplicationContextProvider, mailOperationFactoryProvider, mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider));
      // The queue is built from the handle provider and the connectivity wrapper. Because both are
      // DoubleCheck-wrapped, every consumer gets the same queue.
      this.provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam, provideMainOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Unscoped: each get() creates a new OperationEnqueuer, while the operation factory and
      // queue it receives are shared.
      this.operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, provideFolderRepositoryProvider, mailOperationFactoryProvider, provideMainOperationQueueProvider, provideCrashReporterProvider);
      // Closes the cycle opened by the DelegateFactory above. It must run after the operation
      // enqueuer provider is assigned, and only once, because a second setDelegate on the same
      // DelegateFactory throws. Consumers created earlier already hold the DelegateFactory itself,
      // so they see the real provider from here on.
      DelegateFactory.setDelegate(persistentCommandEnqueuerProvider, SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider, provideCommandExecutorProvider, operationEnqueuerProvider)));
      // Receives the same DelegateFactory instance, now already bound. Unscoped, so each get()
      // yields a new switcher.
      this.smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider, providePreferencesProvider, persistentCommandEnqueuerProvider);
      // Unscoped: the module method runs again on every get().
      this.provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped wrapper around the traffic control preferences and the time source. Each get()
      // builds a new wrapper.
      this.trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider, timeRetrieverProvider);
      // Depends on the switcher, and through it on the persistent command enqueuer. Resolving it
      // therefore needs the delegate set, which holds once this method has returned.
      this.featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
      // Both config blocks below read the same config handler SharedPreferences provider, which
      // must be assigned before this method runs.
      this.appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // Nothing else in this method reads this provider. Its position only matters for providers
      // assigned after this step.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    }

    /**
     * Reads fields that earlier initialize steps must already have assigned, such as
     * provideConfigHandlerSharedPreferencesProvider, crashTrackingConfigBlockProvider,
     * providesBaseOkHttpClientProvider and provideMailProviderClientProvider. Of the modules
     * passed in, only applicationModule, networkModule and appWidgetModule are used here.
     */
    private void initialize6(final ApplicationModule applicationModule,
        final NetworkModule networkModule,
        final AppWidgetModule appWidgetModule,
        final TrackerModule trackerModule,
        final DeveloperModule developerModule,
        final CocosModule cocosModule,
        final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final FAQCocosModule fAQCocosModule,
        final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule,
        final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule,
        final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule,
        final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule) {
      this.postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(provideApplicationProvider));
      this.analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
      this.webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      // Must come after the sixteen providers it reads are assigned, including the three on the
      // lines above. SingleCheck caches the first FeatureProvider, but under concurrent first
      // access it may build more than one.
      this.featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlockProvider, providePreferencesProvider));
      // Completes the placeholder for provideFeatureManagerProvider, so it has to follow the
      // featureProvider assignment. A DelegateFactory accepts its delegate only once, and a second
      // call throws IllegalStateException. DoubleCheck gives one FeatureManager per component,
      // even across threads.
      DelegateFactory.setDelegate(provideFeatureManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModule, featureProvider)));
      // Completes mailAppMonProxyProvider only after FeatureManager is wired. The interceptor and
      // traffic control providers below take this same reference.
      DelegateFactory.setDelegate(mailAppMonProxyProvider, SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider, provideFeatureManagerProvider)));
      this.provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory.create(networkModule, mailAppMonProxyProvider, provideFeatureManagerProvider);
      this.provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
      // Assigned before trafficControlProvider, which captures it on the next line.
      this.trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      // Unscoped, so every get() builds a new TrafficControlProvider. The traffic control
      // interceptor and the mail communicator each receive their own instance. It reads
      // trafficControlPreferencesWrapperProvider and timeRetrieverProvider, which must already be
      // set.
      this.trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider, timeRetrieverProvider, trafficControlConfigBlockProvider, mailAppMonProxyProvider);
      this.provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory.create(networkModule, trafficControlProvider, mailAppMonProxyProvider, provideFeatureManagerProvider);
      // The sizes mirror the calls below: one single-element provider and two providers that each
      // contribute a collection. SetFactory merges all of them into one set and rejects null
      // elements. The set is unscoped and rebuilt on each get(). Because the OkHttpClient below is
      // DoubleCheck-scoped, it is normally read only once.
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(1, 2).addCollectionProvider(provideAppMonInterceptorProvider).addCollectionProvider(provideHttpLoggingInterceptorProvider).addProvider(provideTrafficControlInterceptorProvider).build();
      // DoubleCheck keeps one OkHttpClient per component, built from the base client and the
      // interceptor set above. It must follow the set's assignment, which it captures.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, providesBaseOkHttpClientProvider, setOfInterceptorProvider));
      // Completes the mail communicator placeholder. It uses the client from the previous line, so
      // the two statements cannot be swapped.
      DelegateFactory.setDelegate(provideMailCommunicatorProvider, DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModule, provideNetworkCommunicatorProvider, provideOkHttpClientProvider, provideApplicationContextProvider, trafficControlProvider, timeRetrieverProvider, providePreferencesProvider)));
      // Reads provideMailCommunicatorProvider, which was completed on the line above, and
      // provideMailProviderClientProvider, which an earlier step must have assigned.
      this.mailViewAttachmentNetworkExecutorProvider = SingleCheck.provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider, providePreferencesProvider));
      this.tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, providePreferencesProvider);
      // Depends on tokenizedAttachmentUriCreatorProvider, assigned on the line above. Both are
      // unscoped, so each PgpKeyImport receives a new uri creator.
      this.pgpKeyImportProvider = PgpKeyImport_Factory.create(tokenizedAttachmentUriCreatorProvider, provideApplicationContextProvider);
      // One background dispatcher per component. DoubleCheck makes concurrent first calls still
      // share a single instance.
      this.provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModule));
      this.versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
      this.billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
      this.dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
      // DoubleCheck keeps a single AppWidgetDatabase per component instead of opening a new one
      // for each injection.
      this.provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory.create(appWidgetModule, provideApplicationContextProvider));
      // Must follow the day/night helper and widget database assignments on the two lines above.
      // The FeatureManager placeholder is already completed at this point.
      this.uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider, dayAndNightModeHelperProvider, provideAppWidgetDatabaseProvider);
      // Built last in this step because it captures billingUserInventoryProvider and
      // uiVariantsGeneratorProvider from the lines above. The remaining providers it reads must
      // come from earlier steps.
      this.indexPixelParametersProvider = IndexPixelParameters_Factory.create(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, providePayMailManagerProvider, billingUserInventoryProvider, provideFolderRepositoryProvider, uiVariantsGeneratorProvider);
    }

    // Wires the consent, tracking, attachment, news, PIN lock and config-block providers.
    private void initialize7(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
        final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
        final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      // SingleCheck caches the first instance it builds. Under a concurrent first get() it may
      // build more than one, so GoogleConsentStorage must tolerate duplicates. It is assigned here
      // because ConsentStorage below captures it.
      this.googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory.create(provideApplicationContextProvider));
      // DoubleCheck locks on first get(), so the module builds exactly one ReachTracker for this
      // component.
      this.provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory.create(trackerModuleParam));
      // Unscoped, so every get() builds a new TracoUserConsentStorage. ConsentStorage and
      // ConsentStatusProvider therefore each receive their own instance.
      this.tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
      // Every provider passed here must already be non-null. Reordering this line above 200–202
      // would hand the factory null providers.
      this.consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider, googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorageProvider));
      // Unscoped: each injection site gets a fresh ConsentStatusProvider, but all of them share
      // the single cached ConsentStorage.
      this.consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
      // The instrumentation-test flag is computed once and then reused for the life of the
      // component.
      this.provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
      this.playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider, provideApplicationContextProvider);
      // Unscoped, so the module's Collector method runs again on every get().
      this.provideCollectorProvider = Tracking2DaggerModule_ProvideCollectorFactory.create(tracking2DaggerModuleParam);
      // This uses advertisementConfigBlockProvider, versionCodeProvider,
      // indexPixelParametersProvider, applicationHelperProvider and providePayMailManagerProvider,
      // none of which are set in this method. They must be assigned before initialize7 runs.
      // consentStatusProvider and provideCollectorProvider must be set on the lines above.
      this.trackingModulePluginProvider = TrackingModulePlugin_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, provideIsInstrumentationTestProvider, playStoreAvailabilityHelperProvider, providePayMailManagerProvider, provideCollectorProvider, advertisementConfigBlockProvider);
      // A single AttachmentRepository per component. It needs trackingModulePluginProvider from
      // the previous line. It also needs the database, communicator, dispatcher, attachment
      // executor and PGP import providers to be assigned already.
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider, providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider, provideBackgroundDispatcherProvider, trackingModulePluginProvider));
      // The inner assignment stores the cached NewsAccountFilter provider in its field as a side
      // effect. Other bindings that read newsAccountFilterProvider then share this same cache
      // instead of building a second filter.
      this.newsPushAccountManagerProvider = SingleCheck.provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider, providePreferencesProvider, providePayMailManagerProvider))));
      // Exactly one PinLockManager per component, guarded by locking on first access.
      this.pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider));
      // These ConfigBlock<ConfigDocument> providers are unscoped, so the CocosModule method runs
      // on every get(). The block objects passed in are cached by their own providers.
      // crashTrackingConfigBlockProvider must already be assigned.
      this.provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory.create(cocosModuleParam, crashTrackingConfigBlockProvider);
      // The inline assignment both caches ModulesConfigBlock and publishes that cache in its
      // field. Both the wrapper and any direct injection of ModulesConfigBlock then see the same
      // instance.
      this.provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory.create(cocosModuleParam, modulesConfigBlockProvider = SingleCheck.provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // Reuses the advertisementConfigBlockProvider already captured by TrackingModulePlugin
      // above, so both paths resolve through the same provider.
      this.provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory.create(cocosModuleParam, advertisementConfigBlockProvider);
      // The track-and-trace ConfigBlock is backed by the SmartInboxConfigBlock binding. Changing
      // this argument changes which block the track-and-trace entry reads.
      this.provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory.create(cocosModuleParam, smartInboxConfigBlockProvider);
      // Same pattern as the modules block: one cached CardDavConfigBlock is stored in its field
      // and wrapped for the generic ConfigBlock binding.
      this.provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory.create(cocosModuleParam, cardDavConfigBlockProvider = SingleCheck.provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // One cached CalDavConfigBlock is stored in its field and wrapped for the generic
      // ConfigBlock binding.
      this.provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory.create(cocosModuleParam, calDavConfigBlockProvider = SingleCheck.provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // One cached InterceptionsConfigBlock is stored in its field and wrapped for the generic
      // ConfigBlock binding.
      this.provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory.create(cocosModuleParam, interceptionsConfigBlockProvider = SingleCheck.provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // SpamSettingsConfigBlock is cached here but gets no ConfigBlock<ConfigDocument> wrapper in
      // this method.
      this.spamSettingsConfigBlockProvider = SingleCheck.provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    }

    /**
     * Sets up the Cocos config block providers. Each create call stores the provider reference it
     * receives at that moment, so a field must be assigned before any later line passes it on.
     * Fields used here but not assigned here must already be non-null when this method runs.
     * Otherwise the factory keeps null and fails on the first get().
     */
    private void initialize8(final ApplicationModule applicationModule, final NetworkModule networkModule,
        final AppWidgetModule appWidgetModule, final TrackerModule trackerModule,
        final DeveloperModule developerModule, final CocosModule cocosModule,
        final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule) {
      // spamSettingsConfigBlockProvider is not assigned in this method, so it must be set before
      // this line runs.
      this.provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModule, spamSettingsConfigBlockProvider);
      // SingleCheck caches the first RegistrationConfigBlock it builds. It does not lock, so two
      // threads asking at the same moment may each build one before the cached value settles.
      this.registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // This has to come after the assignment above. Moving it earlier would hand the Cocos
      // factory a null provider.
      this.provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModule, registrationConfigBlockProvider);
      // The wrapper providers built with cocosModule are not cached. Each get() calls the module's
      // provide method again with the current instance from the inner provider.
      this.provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory.create(cocosModule, featuresConfigBlockProvider);
      this.provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory.create(cocosModule, swipe2UpsellConfigBlockProvider);
      this.providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModule, permissionPlayOutConfigBlockProvider);
      this.provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModule, analyticsConfigBlockProvider);
      this.provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModule, provideApplicationContextProvider));
      // This provider has no scope, so every get() creates a new Enqueuer.
      this.enqueuerProvider2 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
      this.timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider, enqueuerProvider2));
      this.provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModule, timeoutConfigBlockProvider);
      this.ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModule, ratingTypeConfigBlockProvider);
      // There is no SingleCheck or DoubleCheck wrapper here, so each get() builds a new
      // LoginWizardConfigBlock. The same goes for the wrapping Cocos provider on the next line.
      this.loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModule, loginWizardConfigBlockProvider);
      this.provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModule, trafficControlConfigBlockProvider);
      // NetIdConfigBlock is cached like RatingTypeConfigBlock. LoginWizardConfigBlock and
      // NewsConfigBlock, which read the same SharedPreferences provider, are not cached.
      this.netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModule, netIdConfigBlockProvider);
      // This is unscoped like the login wizard block, so each get() gives a fresh NewsConfigBlock.
      this.newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModule, newsConfigBlockProvider);
      this.provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModule, oneInboxTextConfigBlockProvider);
      // The data store manager provider is unscoped. TrustedDialogConfigBlock, being cached,
      // usually keeps the single manager it was built with. Other users of this provider get a new
      // manager on every get().
      this.trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider));
      this.provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModule, trustedDialogConfigBlockProvider);
      // Unscoped, so every get() creates a new NotificationDelayDataStoreManager from the
      // application context.
      this.notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider);
    }

        /**
         * Each step passes the current value of a field to a factory. Java copies that reference,
         * so a provider assigned after it has been passed is never seen by the factory that took
         * it. Keep this order: leaf blocks first, then the module wrappers, then the handlers, and
         * the command provider last.
         */
        private void initialize9(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam,
                final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam,
                final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam) {
            // The inner assignment stores the SingleCheck-wrapped block in its own field, so that
            // field and the CocosModule entry share one cached instance. The module factory itself
            // is not cached, but it is always handed the same block.
            // notificationDelayDataStoreManagerProvider must already be set.
            this.provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam, notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider)));
            // webLoginConfigBlockProvider is not assigned in this method; it must be set before
            // this method runs, or null is passed here.
            this.provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam, webLoginConfigBlockProvider);
            // The data store manager provider is not cached. Because the block wrapping it is
            // cached, the block normally asks it for a manager only once. Anything else that reads
            // tracking2DataStoreManagerProvider gets no caching from this line.
            this.provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam, tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = Tracking2DataStoreManager_Factory.create(provideApplicationContextProvider))));
            // This block reads the same SharedPreferences provider that the config handler below
            // receives.
            this.provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam, clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
            // smadi2ConfigBlockProvider must likewise be set before this method runs.
            this.provideSmadi2ConfigBlockProvider = CocosModule_ProvideSmadi2ConfigBlockFactory.create(cocosModuleParam, smadi2ConfigBlockProvider);
            // This follows the same pattern as the Tracking2 block: an uncached data store manager
            // built on the application context, inside a cached block.
            this.provideESimConfigBlockProvider = CocosModule_ProvideESimConfigBlockFactory.create(cocosModuleParam, eSimConfigBlockProvider = SingleCheck.provider(ESimConfigBlock_Factory.create(eSimDataStoreManagerProvider = ESimDataStoreManager_Factory.create(provideApplicationContextProvider))));
            // appMonConfigBlockProvider must be set before this method runs. This entry comes from
            // AppMonModule rather than CocosModule, but it still joins the same handler set.
            this.provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam, appMonConfigBlockProvider);
            // The builder's two counts are single providers (28, one per addProvider call below)
            // and collection providers (0). Change the 28 whenever a config block is added or
            // removed. Every provider in this chain is read at this moment, so each must already
            // be assigned, either above in this method or before it runs.
            this.cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory.create(setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(28, 0).addProvider(provideCrashTrackingConfigBlockProvider).addProvider(provideModulesConfigBlockProvider).addProvider(provideAdvertisementConfigBlockProvider).addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider).addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider).addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider).addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider).addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider).addProvider(provideLoginWizardConfigBlockProvider).addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider).addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider).addProvider(provideTrustedDialogConfigBlockProvider).addProvider(provideNotificationDelayConfigBlockProvider).addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider).addProvider(provideClientConfirmationPromptConfigBlockProvider).addProvider(provideSmadi2ConfigBlockProvider).addProvider(provideESimConfigBlockProvider).addProvider(provideAppMonConfigBlockProvider).build(), provideConfigHandlerSharedPreferencesProvider));
            // The onboarding block is a ConfigBlock<OnboardingWizardConfigDocument>, not a
            // ConfigBlock<ConfigDocument>. It therefore cannot join the handler set above and gets
            // its own handler.
            this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(CocosOnboardingWizardConfigHandler_Factory.create(provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory.create(onboardingWizardCocosModuleParam, onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory.create(onboardingWizardConfigSharedPrefWrapperProvider)))));
            // DoubleCheck locks on first access, so only one FAQDao is ever built, even under
            // concurrent first calls. SingleCheck only caches the first result and may build more
            // than one if several threads race on first access. This must run before the next
            // step, which passes it into the FAQ block.
            this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory.create(fAQCocosModuleParam, provideApplicationContextProvider));
            // The FAQ block is a ConfigBlock<FAQConfigDocument> and, like the onboarding block,
            // gets its own handler. It needs the FAQDao provider assigned on the step before.
            this.fAQConfigHandlerProvider = SingleCheck.provider(FAQConfigHandler_Factory.create(provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory.create(fAQCocosModuleParam, fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory.create(provideApplicationContextProvider, provideFAQDaoProvider)))));
            // This is not wrapped in SingleCheck or DoubleCheck, so nothing is cached here and
            // every get goes back to the factory.
            this.cocosBucketProvider = CocosBucketProvider_Factory.create(provideApplicationContextProvider);
            // The enqueuer is cached after its first get, and the command provider below receives
            // this same provider.
            this.enqueuerProvider3 = SingleCheck.provider(NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
            // This comes last because it takes the three handler providers, the bucket provider
            // and the enqueuer built above. The pay-mail, preferences, version code, app-mon,
            // billing and OkHttp providers are not assigned in this method, so they must be set
            // before it runs.
            this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(provideApplicationContextProvider, cocosConfigHandlerProvider, cocosOnboardingWizardConfigHandlerProvider, fAQConfigHandlerProvider, providePayMailManagerProvider, providePreferencesProvider, versionCodeProvider, cocosBucketProvider, mailAppMonProxyProvider, billingUserInventoryProvider, provideOkHttpClientProvider, enqueuerProvider3));
        }

        /**
         * Fills in part of the provider graph. Each Factory.create call copies the current value
         * of the fields it is passed, not the field itself. A provider field that is still null
         * here stays null inside that factory and fails on the first get(). So every field read
         * here must be assigned earlier, either above in this method or before it is called.
         * Several module parameters are accepted but not read here.
         */
        private void initialize10(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
            // SingleCheck caches the first instance. Under concurrent first access the factory may
            // run more than once, but later calls return the cached value.
            this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory.create(provideApplicationContextProvider, provideTrackerProvider));
            // Unscoped, so every get() builds a new object. The only reader below is wrapped in
            // DoubleCheck, so through that path it is built once.
            this.jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory.create(provideApplicationContextProvider);
            // Must come after jsonAuthorityConfigFactoryFactoryProvider, or the null field value
            // would be captured. DoubleCheck makes this a single instance for the component's
            // lifetime.
            this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory.create(jsonAuthorityConfigFactoryFactoryProvider, providePreferencesProvider));
            // Unscoped module binding: the module method runs again on every get().
            // outboxGetterProvider therefore obtains its repo through a fresh module call each
            // time.
            this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
            // Scoped with DoubleCheck, so oneInboxMailListRepoProvider and
            // mailModuleTrackerProvider share one helper instance. It is assigned before both of
            // them.
            this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
            // Unscoped, so each injection point gets its own repo. The navigation helper inside it
            // is still the shared instance.
            this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(provideVirtualFolderRepositoryProvider, providePreferencesProvider, categoryNavigationHelperProvider);
            // Ten dependencies in the order the factory's create expects. The result is cached
            // once per component. categoryNavigationHelperProvider must be set above this line.
            this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(provideTrackerProvider, trackingModulePluginProvider, provideFeatureManagerProvider, provideFolderHelperWrapperProvider, categoryNavigationHelperProvider, providePreferencesProvider, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider, provideBackgroundDispatcherProvider));
            // Must precede enqueuerProvider4, which captures it.
            this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
            // Depends on networkStateTrackingHelperProvider from the previous line.
            this.enqueuerProvider4 = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideTrackerProvider, networkStateTrackingHelperProvider));
            // Reads provideListSmartFolderOperationProvider, which is not assigned in this method.
            this.mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(provideListSmartFolderOperationProvider));
            // Unscoped, so each consumer gets a fresh NotificationDelayProvider wrapping the same
            // config block provider.
            this.notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
            // Thirteen dependencies. enqueuerProvider4, mailFolderTreeRefresherProvider and
            // notificationDelayProvider are assigned just above. Moving this line earlier would
            // capture them as null. Unscoped, so a new refresher is built per get().
            this.mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideFolderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider4, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider, timeRetrieverProvider, provideCrashReporterProvider);
            // Unscoped module bindings. These three must be assigned before
            // mailListClickExecutorProvider, which captures all of them.
            this.provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
            this.provideEsimApiProvider = EsimDaggerModule_ProvideEsimApiFactory.create(esimDaggerModuleParam);
            this.provideAccountManagerProvider = ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam);
            // Nine dependencies, three of them from the lines directly above. A new executor is
            // built per get().
            this.mailListClickExecutorProvider = MailListClickExecutor_Factory.create(provideBackgroundDispatcherProvider, provideTrackerProvider, provideInboxAdRoomDatabaseProvider, restUiControllerProvider, provideVirtualFolderRepositoryProvider, provideFolderRepositoryProvider, provideCustomTabsLauncherProvider, provideEsimApiProvider, provideAccountManagerProvider);
            this.mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(persistentCommandEnqueuerProvider, provideMailRepositoryProvider);
            // The converter has no dependencies and is cached after first use.
            // draftsGetterProvider captures it next.
            this.draftItemConverterProvider = SingleCheck.provider(DraftItemConverter_Factory.create());
            // The getters, deletion handler and observer all share provideDraftRepoProvider, which
            // is not assigned in this method.
            this.draftsGetterProvider = DraftsGetter_Factory.create(draftItemConverterProvider, provideDraftRepoProvider);
            this.draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(provideDraftRepoProvider);
            this.draftFolderObserverProvider = DraftFolderObserver_Factory.create(provideDraftRepoProvider);
            this.draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(mailComposeStarterProvider);
            // Must follow the four draft providers above it, since the module method receives them
            // as arguments. Unscoped, so the connector is rebuilt on every get().
            this.provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModuleParam, draftsGetterProvider, draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
            // Cached like the draft converter. It must be set before outboxGetterProvider.
            this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
            // Combines the unscoped outbox repo binding with the cached converter.
            this.outboxGetterProvider = OutboxGetter_Factory.create(provideOutboxRepoProvider, outboxItemConverterProvider);
        }

        /**
         * Assignment order matters here, because every factory stores the provider references it
         * is handed. Fields read but not set in this method must already be assigned before it
         * runs. Examples are the outbox repo, outbox getter, drafts connector, context, trackers
         * and repositories. Fields set here must be assigned before the line that passes them on.
         */
        private void initialize11(final ApplicationModule applicationModuleParam,
            final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
            final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
            final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam,
            final PgpDaggerModule pgpDaggerModuleParam,
            final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam,
            final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam,
            final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam,
            final AlertCenterDaggerModule alertCenterDaggerModuleParam,
            final EsimDaggerModule esimDaggerModuleParam) {
            // Unscoped, so every get() builds a new handler around the shared outbox repo
            // provider.
            this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(provideOutboxRepoProvider);

            this.outboxFolderObserverProvider = OutboxFolderObserver_Factory.create(provideOutboxRepoProvider);

            this.outboxListItemClickExecutorProvider = OutboxListItemClickExecutor_Factory.create(provideApplicationContextProvider);

            // This must stay above the map binding on the next line. That map captures this field,
            // and if the map were built first it would hold a null provider for key 4.
            this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModuleParam, outboxGetterProvider, outboxDeletionActionHandlerProvider, outboxFolderObserverProvider, outboxListItemClickExecutorProvider);

            // The map is presized for its two entries: key 1 selects the drafts connector and key
            // 4 the outbox connector. A third connector needs a larger builder count and a new
            // put. Each get() asks both providers for their current values.
            this.mapOfIntegerAndMailListConnectorProvider = MapFactory.<Integer, MailListConnector>builder(2).put(1, provideDraftsFolderConnectorProvider).put(4, provideOutboxFolderConnectorProvider).build();

            // This is placed after the connector map so the action provider receives the populated
            // map provider. SingleCheck means callers normally share one instance, but concurrent
            // first access may create extra ones that are then dropped.
            this.mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(mailListClickExecutorProvider, mailsDeleteActionHandlerProvider, mapOfIntegerAndMailListConnectorProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideCrashReporterProvider));

            // Unscoped, so each consumer gets its own helper over the same tracker, DAO, folder
            // helper and feature manager.
            this.inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(provideTrackerProvider, provideInboxAdDaoProvider, provideFolderHelperWrapperProvider, provideFeatureManagerProvider);

            // Consent status and storage providers must be assigned before this line. Only the
            // resulting status provider is cached.
            this.googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(consentStatusProvider, googleConsentStorageProvider));

            // InboxAdMailListInserter_Factory.create() takes no dependencies, so each inserter
            // build gets a fresh list inserter. The inserter itself is cached by SingleCheck, so
            // in practice that happens once.
            this.inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), mailAppMonProxyProvider, inboxAdPreferencesProvider, provideInboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, provideVirtualFolderRepositoryProvider, mailSyncRepositoryProvider, provideTrackAndTraceRepoProvider, providePreferencesProvider));

            // DoubleCheck guarantees a single PCLProvider even under concurrent first access.
            // Every PCL consumer below therefore shares the same persistence instance.
            this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModuleParam, provideApplicationContextProvider));

            // Not cached here, so every get() calls the module's scope method again. This must be
            // assigned before the eSIM upsell action on the next line captures it.
            this.provideMainScopeProvider = ApplicationModule_ProvideMainScopeFactory.create(applicationModuleParam);

            // It is assigned before the PCL actions below, which take it as a dependency. Each
            // action built receives whatever scope the module returns for that call.
            this.openESimUpsellActionProvider = OpenESimUpsellAction_Factory.create(provideEsimApiProvider, provideCrashReporterProvider, provideAccountManagerProvider, provideMainScopeProvider);

            // This depends on the upsell action provider above, so the two lines cannot be
            // swapped.
            this.pCLActionsProvider = PCLActions_Factory.create(provideApplicationContextProvider, openESimUpsellActionProvider);

            // This must come after the PCL actions provider. Caching the executor means later
            // PCLActions are only built when the cached executor is first created.
            this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(pCLActionsProvider, provideTrackerProvider, providePreferencesProvider));

            // Unscoped: each validator is built on demand from the application, onboarding prefs,
            // eSIM API and account manager.
            this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(provideMailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider, provideEsimApiProvider, provideAccountManagerProvider);

            // IapWrapper_Factory.create() has no inputs, so every validator built gets its own
            // wrapper.
            this.iapPclValidatorProvider = IapPclValidator_Factory.create(billingUserInventoryProvider, providePayMailManagerProvider, IapWrapper_Factory.create());

            // This needs the PCL provider, action executor and both validators assigned first,
            // which is why it sits after all four. Only the PCLProvider and executor underneath
            // are shared; the validators are rebuilt per message provider.
            this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(providePCLProvider, mailPCLActionExecutorProvider, providePreferencesProvider, pCLDisplayFilterValidatorProvider, iapPclValidatorProvider);

            // The search request executor, background dispatcher, header persister and text body
            // downloader must already be set. Unscoped, so each get() builds a separate repo.
            this.searchRepoProvider = SearchRepo_Factory.create(providePreferencesProvider, provideMailProviderClientProvider, searchRequestExecutorProvider, provideBackgroundDispatcherProvider, restMessageHeaderPersisterProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, textBodyDownloaderProvider, provideFeatureManagerProvider);

            // This must follow the search repo and the mail list action provider, since both are
            // captured here. Each action set receives a fresh search repo but the cached list
            // action provider.
            this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(mailModuleTrackerProvider, provideApplicationContextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, provideMailRepositoryProvider, searchRepoProvider, providePreferencesProvider);

            // The advertisement config block provider must be assigned before this, because it is
            // captured once and reused.
            this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(advertisementConfigBlockProvider));

            // The handler has no dependencies, and SingleCheck keeps the first one created.
            this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());

            // The mail syncer provider must be set before this line. The command is cached after
            // its first use.
            this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(providePreferencesProvider, provideFolderRepositoryProvider, mailSyncerProvider));

            // Cached, so the drawer manager keeps one dispatcher and preference set for its
            // lifetime.
            this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(providePreferencesProvider, provideFeatureManagerProvider, provideBackgroundDispatcherProvider));

            // DoubleCheck locks creation, so targeting and helper providers are resolved only once
            // even with concurrent first requests.
            this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam, aditionTargetingProvider, advertisementHelperProvider));

            // Not cached here, so each request calls the login module again.
            this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
        }

    // Wires up one batch of the component's provider bindings.
    private void initialize12(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {

      // DoubleCheck gives one instance for the component's lifetime. It is created under a lock on
      // the first get(), so concurrent callers receive the same object.
      this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));

      // provideVirtualFolderRepositoryProvider is not set in this method. It must already hold its
      // provider when this batch runs, since the factory captures the current field value.
      this.virtualFolderProvider = SingleCheck.provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));

      // SingleCheck caches the first instance without locking. Under a concurrent first access
      // more than one BodyFileHelper may be built, but later calls return the cached one.
      this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.create());

      // Must stay after bodyFileHelperProvider's assignment on the line above. Swapping the two
      // lines would pass the factory a null provider.
      this.encryptedMailDeciderProvider = SingleCheck.provider(EncryptedMailDecider_Factory.create(bodyFileHelperProvider));

      // Captures provideOkHttpClientProvider, which is read here but not assigned here, so it must
      // be set before this method is called. DoubleCheck shares one non-redirect client across the
      // component.
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam, provideOkHttpClientProvider));

      this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));

      this.provideCompactAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory.create(appWidgetModuleParam));

      this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory.create(applicationModuleParam, provideApplicationContextProvider));

      // Unscoped, so every get() creates a new PushManager. The helper below wraps its own
      // creation in SingleCheck and so keeps the PushManager it received first.
      this.pushManagerProvider = PushManager_Factory.create(providePreferencesProvider);

      // Also reads providePreferencesProvider, which has to be set before this batch.
      this.userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider, providePreferencesProvider));

      // The command, time, config handler and background dispatcher providers are all only read
      // here. Each must be assigned before this line runs.
      this.configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(cocosCommandProvider, timeRetrieverProvider, configHandlerProvider, provideBackgroundDispatcherProvider));

      this.postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(provideMailCommunicatorProvider);

      // DoubleCheck, so every consumer shares one AccountRemover, including the account settings
      // view model factory.
      this.accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create(provideBackgroundDispatcherProvider));

      // Unscoped, so the module's provide method runs again on every get().
      this.provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory.create(composeDaggerModuleParam);

      // This binding is unscoped, so every get() builds a new AccountOttProvider. The deletion
      // request, permission request and OTT jump URL bindings below therefore do not share a
      // single instance.
      this.accountOttProvider = AccountOttProvider_Factory.create(provideApplicationContextProvider, provideNonRedirectOkHttpClientProvider, provideBackgroundDispatcherProvider);

      this.accountPacExposerProvider = AccountPacExposer_Factory.create(provideMailCommunicatorProvider, provideBackgroundDispatcherProvider);

      // The URI builder factory takes no dependencies and is passed inline without a field, since
      // no other binding in this method reuses it. IapWrapper is handled the same way further
      // down.
      this.accountDeletionRequestProvider = AccountDeletionRequestProvider_Factory.create(accountOttProvider, accountPacExposerProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, AccountDeletionUriBuilder_Factory.create());

      this.ottJumpUrlProvider = OttJumpUrlProvider_Factory.create(accountOttProvider, provideBackgroundDispatcherProvider);

      // Reads accountDeletionRequestProvider and ottJumpUrlProvider, so both must be assigned
      // above this line.
      this.accountDeletionOttJumpResultProvider = AccountDeletionOttJumpResultProvider_Factory.create(accountDeletionRequestProvider, ottJumpUrlProvider);

      // Unscoped and built only from the application context. It must be assigned before the
      // permission request binding that reads it.
      this.accountPermissionUriBuilderProvider = AccountPermissionUriBuilder_Factory.create(provideApplicationContextProvider);

      this.accountPermissionRequestProvider = AccountPermissionRequestProvider_Factory.create(accountOttProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, accountPermissionUriBuilderProvider);

      // Reads accountPermissionRequestProvider and ottJumpUrlProvider, so it has to stay below
      // both of their assignments.
      this.accountPermissionOttJumpResultProvider = AccountPermissionOttJumpResultProvider_Factory.create(accountPermissionRequestProvider, ottJumpUrlProvider);

      this.provideAlertCenterRepositoryProvider = AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.create(alertCenterDaggerModuleParam);

      // Comes last among the account settings bindings because it consumes many providers set
      // earlier in this method. These include the post avise manager, the account remover, the
      // identity repo, both OTT jump result providers and the alert center repository. SingleCheck
      // caches the first factory it gets.
      this.accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory.create(postAviseRequestManagerProvider, connectivityManagerWrapperProvider, accountRemoverProvider, providePreferencesProvider, provideTrackerProvider, providePayMailManagerProvider, IapWrapper_Factory.create(), provideFeatureManagerProvider, provideIdentityRepoProvider, provideCrashReporterProvider, accountDeletionOttJumpResultProvider, accountPermissionOttJumpResultProvider, provideAlertCenterRepositoryProvider));

      // DoubleCheck, so the search suggestions database object is created once per component, from
      // the application context.
      this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory.create(mailSearchModuleParam, provideApplicationContextProvider));

    }

        /**
         * Wraps each factory in the caching policy of its binding. Every provider field read on a
         * right-hand side must already be assigned before this runs. Java passes the field's
         * current value into create(), so an unassigned field is captured as null and fails only
         * on the first get().
         */
        private void initialize13(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam) {
            // Depends on the search suggestions database provider being set first. DoubleCheck
            // makes the DAO a single instance even under concurrent first access.
            this.provideSearchSuggestionsDao$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory.create(mailSearchModuleParam,
                    this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider));
            // The time tracker captures the shared time retriever provider. It is used again below
            // by the eSIM helper, the poll controller and the rating manager.
            this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(this.timeRetrieverProvider));
            // SingleCheck caches the first instance without locking. Two threads racing on the
            // first get() may each build one, and either may end up cached. Bindings wrapped this
            // way must tolerate that.
            this.mailQuotaNotificationBuilderProvider = SingleCheck.provider(MailQuotaNotificationBuilder_Factory.create(this.provideApplicationContextProvider));
            // Built from the module alone, with no other providers. DoubleCheck keeps one handler
            // per component.
            this.providePclHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
            // BuildVersionProvider_Factory.create() takes no dependencies and is not wrapped. The
            // helper only receives whatever it returns when it is built. Being DoubleCheck, that
            // happens once.
            this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory.create(this.provideApplicationContextProvider,
                    this.provideTrackerProvider, this.timeRetrieverProvider, BuildVersionProvider_Factory.create(),
                    this.provideBackgroundDispatcherProvider));
            // Reads four provider fields at once. Each must already be set, or the factory keeps a
            // null and fails on the first get().
            this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory.create(this.accountRemoverProvider,
                    this.providePreferencesProvider, this.pinLockManagerProvider, this.provideCrashReporterProvider));
            // One executor service per component. Wrapping it in DoubleCheck keeps concurrent
            // first callers from getting separate thread pools.
            this.provideExecutorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
            this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
            this.androidKeystoreTokenMigrationCallbackProvider = DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
            this.accountCapabilitiesProvider = SingleCheck.provider(AccountCapabilities_Factory.create(this.providePreferencesProvider));
            // The developer options come from the developer module passed in. They are cached
            // once, so a swapped module has no effect after the first get().
            this.provideDeveloperOptionsProvider = DoubleCheck.provider(DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
            this.pinLockLifecycleObserverProvider = SingleCheck.provider(PinLockLifecycleObserver_Factory.create(this.pinLockManagerProvider));
            // The process helper shares the same context and crash reporter providers as the other
            // bindings here.
            this.processHelperProvider = SingleCheck.provider(ProcessHelper_Factory.create(this.provideApplicationContextProvider,
                    this.provideCrashReporterProvider));
            // Left unwrapped, so every get() creates a new ReschedulePollWorker.Enqueuer. This
            // differs from the PollWorker enqueuer on the next line, which is cached.
            this.enqueuerProvider5 = ReschedulePollWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider);
            this.enqueuerProvider6 = SingleCheck.provider(PollWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider));
            // Must come after both enqueuer providers above; swapping the order would pass nulls.
            // The controller itself is unscoped, so each get() builds a new PollController. All of
            // them share the cached PollWorker enqueuer, but each gets a fresh reschedule
            // enqueuer.
            this.pollControllerProvider = PollController_Factory.create(this.providePreferencesProvider,
                    this.provideFolderRepositoryProvider, this.refreshFolderUseCaseProvider, this.enqueuerProvider5,
                    this.enqueuerProvider6, this.timeRetrieverProvider, this.mailFolderTreeRefresherProvider,
                    this.provideCrashReporterProvider);
            // DoubleCheck keeps one lifecycle tracker per component, so only one instance exists
            // even under concurrent first access.
            this.appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTracker_Factory.create(this.provideTrackerProvider));
            this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
            this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
            // Seven dependencies are captured as providers, not instances. Nothing is resolved
            // until the adapter itself is first requested.
            this.trackAndTraceAdapterProvider = SingleCheck.provider(TrackAndTraceAdapter_Factory.create(this.provideMailCommunicatorProvider,
                    this.provideFolderHelperWrapperProvider, this.searchRepoProvider, this.persistentCommandEnqueuerProvider,
                    this.textBodyDownloaderProvider, this.inboxAdDbInserterProvider, this.provideAccountManagerProvider));
            // The login adapter is a single locked instance. Its config providers are read only
            // when the adapter is first built.
            this.mailLoginAdapterProvider = DoubleCheck.provider(MailLoginAdapter_Factory.create(this.provideApplicationContextProvider,
                    this.cocosCommandProvider, this.configUpdaterProvider, this.configHandlerProvider,
                    this.provideFeatureManagerProvider, this.loginWizardConfigBlockProvider,
                    this.provideBackgroundDispatcherProvider, this.provideCrashReporterProvider));
            // Unscoped, so each get() creates a new preferences object around the application
            // context.
            this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(this.provideApplicationContextProvider);
            // Unscoped, so each get() builds a new updater around the same shared repositories and
            // provider client.
            this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(this.provideFolderRepositoryProvider,
                    this.provideVirtualFolderRepositoryProvider, this.provideMailProviderClientProvider);
            // Unscoped, so each get() yields a new rating manager. Any state it keeps in fields is
            // not shared between callers.
            this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(this.ratingTypeConfigBlockProvider,
                    this.timeRetrieverProvider);
            // Unscoped, so each injection receives a separate promotion provider over the same
            // config block provider.
            this.trustedDialogPromotionProvider = TrustedDialogPromotionProvider_Factory.create(this.trustedDialogConfigBlockProvider);
        }

        /**
         * Wires the next group of providers in a fixed order. Every provider passed to a create
         * call here must already be assigned, either earlier in this body or before this method
         * runs. A field that is still null when passed stays null inside that factory even if it
         * is set later. Only the application, network and security verification modules are used
         * in this body; the other module parameters are accepted but not read here.
         */
        private void initialize14(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam) {
            // Unscoped, so every get() builds a new repository. It is set first because the mail
            // list adapter and loader factories further down capture it.
            mailSettingsRepositoryProvider = MailSettingsRepository_Factory.create(provideMailCommunicatorProvider,
                    provideApplicationContextProvider, providePreferencesProvider, timeRetrieverProvider);
            // The tokenizer and quoter factories take no dependencies, so fresh factory instances
            // are enough and no stored provider is needed.
            addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(),
                    AtomQuoter_Factory.create());
            // Unscoped, like the repository above. It must be set before the two mail list adapter
            // factories below, which capture it.
            folderNameExtractorProvider = FolderNameExtractor_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider);
            // The inner assignment stores the provider in its field, and the cast keeps the
            // concrete factory in a local for the retriever below. The use case is unscoped, so
            // each retriever instance gets its own use case.
            RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory renewAdsUseCaseFactory = (RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory) (renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider = RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory.create(timeRetrieverProvider,
                    inboxAdsRepositoryProvider, uimInboxAdLoaderProvider, providePreferencesProvider,
                    isSmartCategoryCapableToShowAdsUseCaseProvider, inboxAdDbInserterProvider,
                    provideBackgroundDispatcherProvider));
            // Unscoped. It has to come after the renew use case and before both mail list adapter
            // factories, because all three capture each other's providers in this order.
            inboxAdsRetrieverProvider = InboxAdsRetriever_Factory.create(advertisementConfigBlockProvider,
                    uimInboxAdLoaderProvider, inboxAdDbInserterProvider, renewAdsUseCaseFactory);
            // The same assign-and-cast pattern keeps the concrete resource factory for the entry
            // point creator on the next line.
            ResourceProvider_Factory resourceProviderFactory = (ResourceProvider_Factory) (resourceProvider = ResourceProvider_Factory.create(provideApplicationContextProvider));
            // Must be assigned before the adapter factories at the end of the argument lists below
            // capture it.
            iAPEntryPointDataCreatorProvider = IAPEntryPointDataCreator_Factory.create(providePayMailManagerProvider,
                    provideFeatureManagerProvider, resourceProviderFactory);
            // DoubleCheck makes this one adapter per component, created on first get() under a
            // lock. Concurrent first calls still share a single instance. Every argument must
            // match the constructor's parameter order exactly. IapWrapper has no dependencies, so
            // it is created inline.
            mailListModuleAdapterImplProvider = DoubleCheck.provider(MailListModuleAdapterImpl_Factory.create(provideRoomMailDatabaseProvider,
                    provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider,
                    provideOutboxRepoProvider, provideFolderRepositoryProvider, oneInboxMailListRepoProvider,
                    mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider,
                    providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider,
                    mailComposeStarterProvider, connectivityManagerWrapperProvider, provideApplicationContextProvider,
                    inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider,
                    inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider,
                    googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider,
                    folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider,
                    actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider,
                    loadMoreMailsCommandProvider, navigationDrawerManagerProvider,
                    provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider,
                    provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider,
                    provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider, timeRetrieverProvider,
                    addressParserProvider, folderNameExtractorProvider, searchRepoProvider,
                    provideMailApplicationProvider, provideBackgroundDispatcherProvider,
                    provideFeatureManagerModuleAdapterProvider, inboxAdsRetrieverProvider,
                    adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider));
            // Double-checked, so it gives one shared adapter per component. It uses the
            // non-redirecting HTTP client, unlike the login controller below.
            securityVerificationModuleAdapterImplProvider = DoubleCheck.provider(SecurityVerificationModuleAdapterImpl_Factory.create(provideApplicationContextProvider,
                    provideMailCommunicatorProvider, provideAccountManagerProvider,
                    provideNonRedirectOkHttpClientProvider, provideFeatureManagerProvider,
                    clientConfirmationPromptConfigBlockProvider, provideCrashReporterProvider));
            // Unscoped, so the module method runs again on every get().
            provideSecurityPushSubscriberProvider = SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationDaggerModuleParam);
            // Stores the module-backed handler provider and keeps the concrete factory in a local
            // for the login controller. The handler itself is unscoped.
            ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory authorizationCodeGrantHandlerFactory = (ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory) (provideAuthorizationCodeGrantHandlerProvider = ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.create(applicationModuleParam));
            // SingleCheck caches the first instance without locking. If two threads call get() for
            // the first time at once, each may build a controller, and either one may end up
            // cached. Use DoubleCheck here if a single instance must be guaranteed.
            oAuth2LoginControllerProvider = SingleCheck.provider(OAuth2LoginController_Factory.create(provideOkHttpClientProvider,
                    authorizationCodeGrantHandlerFactory, provideApplicationContextProvider));
            // The module factory is kept in a local so the channel manager below receives it. Each
            // get() runs the module method again.
            SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory securityNotificationManagerFactory = (SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory) (provideSecurityNotificationManagerProvider = SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.create(securityVerificationDaggerModuleParam));
            // Cached through SingleCheck, with the same first-call race as the login controller.
            notificationChannelManagerProvider = SingleCheck.provider(NotificationChannelManager_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider, securityNotificationManagerFactory));
            enqueuerProvider7 = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider));
            // The rollout manager itself is unscoped. Only the mobile context listener below holds
            // its concrete factory, through the local.
            OneInboxRampUpManager_Factory oneInboxRampUpManagerFactory = (OneInboxRampUpManager_Factory) (oneInboxRampUpManagerProvider = OneInboxRampUpManager_Factory.create(provideConfigHandlerSharedPreferencesProvider,
                    smartInboxPermissionStoreProvider));
            // Double-checked, so one listener per component. Each time it is built, it gets a
            // fresh rollout manager from the unscoped factory above.
            provideMobileContextListenerProvider = DoubleCheck.provider(NetworkModule_ProvideMobileContextListenerFactory.create(networkModuleParam,
                    providePreferencesProvider, mailModuleTrackerProvider, providePayMailManagerProvider,
                    oneInboxRampUpManagerFactory, provideFeatureManagerProvider));
            // Unscoped, so each get() creates a new logout event manager.
            logoutEventManagerProvider = LogoutEventManager_Factory.create(provideTrackerProvider,
                    providePreferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
            // The configuration provider is assigned inside the argument list, so it is set before
            // the adapter factory captures it. The adapter itself is double-checked and is created
            // once per component.
            tracking2AdapterProvider = DoubleCheck.provider(Tracking2Adapter_Factory.create(tracking2ConfigurationProvider = Tracking2ConfigurationProvider_Factory.create(tracking2ConfigBlockProvider),
                    provideMailCommunicatorProvider, providePreferencesProvider, provideApplicationProvider,
                    connectivityManagerWrapperProvider, provideEsimApiProvider, provideBackgroundDispatcherProvider));
            // Cached after the first get() without locking.
            smartHeaderTypeProvider = SingleCheck.provider(SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));
            // Double-checked, so one service per component.
            smartActionsServiceProvider = DoubleCheck.provider(SmartActionsService_Factory.create(provideMailCommunicatorProvider,
                    smartInboxPermissionStoreProvider, provideFeatureManagerProvider, providePreferencesProvider));
            // Cached after the first get(), with the same first-call race as the other SingleCheck
            // providers.
            saveAttachmentToFileProvider = SingleCheck.provider(SaveAttachmentToFile_Factory.create(provideAttachmentRepositoryProvider,
                    provideApplicationContextProvider, commandFactoryProvider));
            // The mail list adapter reaching this loader comes from the application module method,
            // which is unscoped here. It is not taken from the double-checked adapter provider
            // above. The two argument lists also differ: this one includes the pay mail manager
            // and leaves out the application and background dispatcher providers. Keep each list
            // in step with its own module method or constructor, in parameter order. The loader is
            // unscoped too, so every get() calls the module method again.
            criteoInboxAdLoaderProvider = CriteoInboxAdLoader_Factory.create(provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam,
                    provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider,
                    provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider,
                    oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider,
                    mailRefresherProvider, providePreferencesProvider, mailListActionProvider,
                    deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider,
                    connectivityManagerWrapperProvider, provideApplicationContextProvider, inboxAdPreferencesProvider,
                    IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider,
                    persistentCommandEnqueuerProvider, providePayMailManagerProvider,
                    googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider,
                    folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider,
                    actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider,
                    loadMoreMailsCommandProvider, navigationDrawerManagerProvider,
                    provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider,
                    provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider,
                    provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider, timeRetrieverProvider,
                    addressParserProvider, folderNameExtractorProvider, searchRepoProvider,
                    provideFeatureManagerModuleAdapterProvider, inboxAdsRetrieverProvider,
                    adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider), timeRetrieverProvider,
                    provideTrackerProvider, provideInboxAdRoomDatabaseProvider, provideBackgroundDispatcherProvider,
                    provideCriteoProductMediaHelperProvider, criteoWrapperProvider);
        }

    /**
     * Runs as one step of the component's setup and reads many provider fields it never assigns,
     * such as provideApplicationContextProvider, provideTrackerProvider and
     * providePreferencesProvider. Those must already be set before this method runs. Each create
     * call keeps the reference it receives, so a field still null at this point stays null inside
     * that factory and only fails later, when get() is called. Of the module parameters, only
     * applicationModuleParam is read here.
     */
    private void initialize15(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      // googleInboxAdLoaderHelperProvider is assigned inside the argument list so that it is set
      // before GoogleInboxAdLoader_Factory captures it. Splitting this into two statements would
      // need that same order.
      this.googleInboxAdLoaderProvider = GoogleInboxAdLoader_Factory.create(googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideApplicationContextProvider, provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, provideBackgroundDispatcherProvider)), provideMailListModuleAdapterProvider, timeRetrieverProvider, provideInboxAdRoomDatabaseProvider, provideTrackerProvider, provideBackgroundDispatcherProvider, provideAdManagerBuilderExtensionInterfaceProvider, provideFeatureManagerModuleAdapterProvider);
      // Must come after the previous line, because it captures googleInboxAdLoaderProvider, which
      // is only assigned there.
      this.programmaticInboxAdLoaderWrapperProvider = ProgrammaticInboxAdLoaderWrapper_Factory.create(provideMailListModuleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, provideBackgroundDispatcherProvider, provideFeatureManagerModuleAdapterProvider);
      this.deviceInfoHelperProvider = DeviceInfoHelper_Factory.create(provideApplicationContextProvider);
      // provideAppUpdateManagerProvider is assigned inline and is not scoped, so every
      // ForceAppUpdateHelper built here asks the module for its own AppUpdateManager.
      this.forceAppUpdateHelperProvider = ForceAppUpdateHelper_Factory.create(provideAppUpdateManagerProvider = ApplicationModule_ProvideAppUpdateManagerFactory.create(applicationModuleParam, provideApplicationContextProvider), provideBackgroundDispatcherProvider, provideTrackerProvider);
      // Reads deviceInfoHelperProvider and forceAppUpdateHelperProvider, so the two lines above
      // must stay before it. This provider has no scope, so every get() calls the module method
      // again.
      this.provideAccountAwareActivityDelegateProvider = ApplicationModule_ProvideAccountAwareActivityDelegateFactory.create(applicationModuleParam, provideCrashReporterProvider, deviceInfoHelperProvider, forceAppUpdateHelperProvider, provideFeatureManagerProvider, userActionServiceHelperProvider, provideLauncherBadgeProvider, configUpdaterProvider, consentStatusProvider);
      this.provideEventBusDelegateProvider = ApplicationModule_ProvideEventBusDelegateFactory.create(applicationModuleParam, logoutEventManagerProvider, providePreferencesProvider);
      // DoubleCheck holds exactly one ActivityLifecycleTracker per component, even when get() is
      // called from several threads at once.
      this.activityLifecycleTrackerProvider = DoubleCheck.provider(ActivityLifecycleTracker_Factory.create(provideTrackerProvider));
      // No scope, so each get() builds a new InAppPurchaseTrackingHelper with the current
      // dependencies.
      this.inAppPurchaseTrackingHelperProvider = InAppPurchaseTrackingHelper_Factory.create(provideApplicationContextProvider, provideTrackerProvider, providePreferencesProvider, providePayMailManagerProvider);
      // SingleCheck caches the first instance without locking. If two threads race on the first
      // get(), both may build one and either may be kept. This is only acceptable for objects
      // where a duplicate does no harm.
      this.newsIntentResolverProvider = SingleCheck.provider(NewsIntentResolver_Factory.create());
      // DoubleCheck here as well: a single NewsAccessTokenProvider per component, created under a
      // lock on its first get().
      this.newsAccessTokenProvider = DoubleCheck.provider(NewsAccessTokenProvider_Factory.create(newsAccountFilterProvider, provideMailCommunicatorProvider));
      this.smartInboxAccountProvider = SingleCheck.provider(SmartInboxAccountProvider_Factory.create(provideApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, smartInboxAccountBrandMatcherProvider));
      this.onboardingTrackerHelperProvider = SingleCheck.provider(OnboardingTrackerHelper_Factory.create(provideTrackerProvider));
      this.adNetworkFactoryProvider = SingleCheck.provider(AdNetworkFactory_Factory.create(aditionTargetingProvider));
      this.smartInboxViewCounterProvider = SmartInboxViewCounter_Factory.create(provideApplicationContextProvider);
      // The counter captured here is the unscoped one from the line above. Moving that assignment
      // below this line would leave a null inside the factory.
      this.pclConfigurationProvider = SingleCheck.provider(PclConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, smartInboxViewCounterProvider, cocosBucketProvider, billingUserInventoryProvider, provideFeatureManagerProvider));
      this.attachmentViewModelFactoryProvider = SingleCheck.provider(AttachmentViewModelFactory_Factory.create(provideAttachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, providePreferencesProvider, provideApplicationContextProvider, saveAttachmentToFileProvider));
      this.smartInboxHeaderViewModelFactoryProvider = SingleCheck.provider(SmartInboxHeaderViewModelFactory_Factory.create(smartInboxPermissionStoreProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, mailModuleTrackerProvider));
      // Must be set before the next line, where TrackAndTraceTrackingHelper_Factory captures it.
      this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());
      this.trackAndTraceTrackingHelperProvider = SingleCheck.provider(TrackAndTraceTrackingHelper_Factory.create(mailModuleTrackerProvider, uRLUtilWrapperProvider, smartInboxViewCounterProvider, provideFolderHelperWrapperProvider));
      this.onDataChangedParserProvider = SingleCheck.provider(OnDataChangedParser_Factory.create());
      // tANUrlParserProvider is assigned inline so that the field and the manager's dependency are
      // the same cached SingleCheck provider. Both therefore hand out the same TANUrlParser after
      // its first creation.
      this.postAviseWebpageUrlManagerProvider = SingleCheck.provider(PostAviseWebpageUrlManager_Factory.create(tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create())));
      // Captures provideNonRedirectOkHttpClientProvider as it stands now. That field is not set in
      // this method, so an earlier step must assign it.
      this.oTTProvider = SingleCheck.provider(OTTProvider_Factory.create(provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
    }

        /**
         * Fills in the remaining provider fields. The fields read here (application context,
         * preferences, version code, pay mail, cocos bucket, billing inventory, identity repo)
         * must already be set when this runs. Each factory captures the field value at create
         * time, so a field assigned only afterwards would stay null inside that factory.
         */
        private void initialize16(final ApplicationModule applicationModuleParam, final NetworkModule networkModule, final AppWidgetModule appWidgetModule, final TrackerModule trackerModule, final DeveloperModule developerModule, final CocosModule cocosModule, final OnboardingWizardCocosModule onboardingWizardCocosModule, final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule, final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule, final DraftSyncDaggerModule draftSyncDaggerModule, final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule, final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule, final OutboxSyncDaggerModule outboxSyncDaggerModule, final MailSyncDaggerModule mailSyncDaggerModule, final MailListExtensionModule mailListExtensionModule, final SecurityVerificationDaggerModule securityVerificationDaggerModule, final Tracking2DaggerModule tracking2DaggerModule, final AlertCenterDaggerModule alertCenterDaggerModule, final EsimDaggerModule esimDaggerModule) {
            // SingleCheck caches the first instance it builds but takes no lock. If two threads
            // race on the first get(), each may build one, and from then on a single cached value
            // is returned. That is fine for reusable objects but not where exactly one instance is
            // required.
            this.iAPConfigurationProvider = SingleCheck.provider(IAPConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, providePayMailManagerProvider, cocosBucketProvider, billingUserInventoryProvider));
            this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());
            this.mailSignatureUpdaterProvider = SingleCheck.provider(MailSignatureUpdater_Factory.create(providePreferencesProvider, provideApplicationContextProvider, provideIdentityRepoProvider));
            this.ordersEndlessScrollDeciderProvider = SingleCheck.provider(OrdersEndlessScrollDecider_Factory.create());
            // DoubleCheck, unlike the SingleCheck wrappers above, locks on first access. It
            // guarantees exactly one SecurityPushPreferences for the life of this component, even
            // when first requested from several threads at once.
            this.securityPushPreferencesProvider = DoubleCheck.provider(SecurityPushPreferences_Factory.create(provideApplicationContextProvider));
        }

        @Override
        public Tracker getTracker() {
            return provideTrackerProvider.get();
        }

        @Override
        public MailModuleTracker getMailModuleTracker() {
            return mailModuleTrackerProvider.get();
        }

        @Override
        public MailProviderClient getMailProviderClient() {
            return provideMailProviderClientProvider.get();
        }

        @Override
        public MailRepository getMailRepository() {
            return provideMailRepositoryProvider.get();
        }

        @Override
        public AttachmentRepository getAttachmentRepository() {
            return provideAttachmentRepositoryProvider.get();
        }

        @Override
        public Context getApplicationContext() {
            return provideApplicationContextProvider.get();
        }

        @Override
        public MailApplication getMailApplication() {
            return provideMailApplicationProvider.get();
        }

        @Override
        public Application getApplication() {
            return provideApplicationProvider.get();
        }

        @Override
        public CommandFactory getCommandFactory() {
            return commandFactoryProvider.get();
        }

        @Override
        public Preferences getPreferences() {
            return providePreferencesProvider.get();
        }

        @Override
        public OneInboxRampUpManager getOneInboxRampUpManager() {
            return oneInboxRampUpManager();
        }

        @Override
        public LauncherBadge getLauncherBadge() {
            return provideLauncherBadgeProvider.get();
        }

        @Override
        public MailCommunicatorProvider getMailCommunicatorProvider() {
            return provideMailCommunicatorProvider.get();
        }

        @Override
        public PayMailManager getPayMailManager() {
            return providePayMailManagerProvider.get();
        }

        @Override
        public RxCommandExecutor getRxCommandExecutor() {
            return provideCommandExecutorProvider.get();
        }

        @Override
        public NewsPushAccountManager getNewsPushAccountManager() {
            return newsPushAccountManagerProvider.get();
        }

        /**
         * No cached provider backs this binding. Every call invokes the module method again with
         * the current mail application and crash tracking config, so callers get whatever that
         * method returns per call and should not rely on instance identity.
         */
        @Override
        public CrashManager getCrashManager() {
            return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
        }

        @Override
        public ReachTracker getReachTracker() {
            return provideReachTrackerProvider.get();
        }

        @Override
        public PushProblemTracker getPushProblemTracker() {
            return pushProblemTrackerProvider.get();
        }

        @Override
        public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
            return crashTrackingConfigBlockProvider.get();
        }

        @Override
        public PinLockManager getPinLockManager() {
            return pinLockManagerProvider.get();
        }

        /**
         * Builds a new VersionCodeProvider on every call. Two calls give two distinct objects over
         * the same application context.
         */
        @Override
        public VersionCodeProvider getVersionCodeProvider() {
            return new VersionCodeProvider(provideApplicationContextProvider.get());
        }

        @Override
        public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
            return connectivityManagerWrapperProvider.get();
        }

        /**
         * New instance per call. Any state one NetworkWatcherWrapper holds is not shared with
         * wrappers from earlier calls.
         */
        @Override
        public NetworkWatcherWrapper getNetworkWatcherWrapper() {
            return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
        }

        @Override
        public CocosCommandProvider getCocosCommandProvider() {
            return cocosCommandProvider.get();
        }

        @Override
        public MailComposeStarter getMailComposeStarter() {
            return mailComposeStarterProvider.get();
        }

        @Override
        public TrackAndTraceRepo getTrackAndTraceRepo() {
            return provideTrackAndTraceRepoProvider.get();
        }

        /**
         * A new repository per call, although the context and FAQ DAO it wraps come from the
         * shared providers.
         */
        @Override
        public FeedbackDataRepository getFeedbackDataRepo() {
            return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
        }

        /**
         * Each call returns a fresh builder tied to this component. Builders are not reused
         * between calls.
         */
        @Override
        public AccountCleanupComponent.Builder accountCleanupBuilder() {
            return new AccountCleanupComponentBuilder(liveApplicationComponentImpl);
        }

        /**
         * Each call builds a new child component around the given module, so each holds its own
         * HostApi; MailHostApiComponentProvider keeps the one built when the mail module starts.
         */
        @Override
        public MailHostApiComponent mailHostApiComponent(MailHostApiModule mailHostApiModule) {
            Preconditions.checkNotNull(mailHostApiModule);
            return new MailHostApiComponentImpl(liveApplicationComponentImpl, mailHostApiModule);
        }

        /**
         * New per call. Tracker, preferences, app monitoring proxy and password notification
         * manager are fetched from their providers at the moment of the call, not when the
         * component was built.
         */
        @Override
        public LogoutEventManager getLogoutEventManager() {
            return new LogoutEventManager(provideTrackerProvider.get(), providePreferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
        }

        /**
         * Goes straight to the outbox sync module on each call, with no other graph input and no
         * caching here. The outbox repo getter below works the same way.
         */
        @Override
        public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
            return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
        }

        @Override
        public OutboxRepo getOutboxRepo() {
            return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
        }

        @Override
        public FeatureManager getFeatureManager() {
            return provideFeatureManagerProvider.get();
        }

        @Override
        public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
            return authorityConfigServiceStubImplProvider.get();
        }

        @Override
        public MailDatabase getMailDatabase() {
            return provideRoomMailDatabaseProvider.get();
        }

        @Override
        public InboxAdRoomDatabase getInboxAdDatabase() {
            return provideInboxAdRoomDatabaseProvider.get();
        }

        /**
         * Only the application module is passed in. Whatever DAO the module method produces is
         * returned on each call without being cached by this component.
         */
        @Override
        public InboxAdDao getInboxAdDao() {
            return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
        }

        @Override
        public FolderRepository getFolderRepository() {
            return provideFolderRepositoryProvider.get();
        }

        /**
         * Built fresh per call from the shared folder repository, preferences and persistent
         * command enqueuer, so these three are shared across switchers while the switcher itself
         * is not.
         */
        @Override
        public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
            return new SmartFolderServiceSwitcher(provideFolderRepositoryProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
        }

        @Override
        public VirtualFolderRepository getVirtualFolderRepository() {
            return provideVirtualFolderRepositoryProvider.get();
        }

        /**
         * Reads the same provider field as getMailDatabase. The two getters always agree with each
         * other, and they differ between calls only if that provider does.
         */
        @Override
        public MailDatabase getRoomMailDatabase() {
            return provideRoomMailDatabaseProvider.get();
        }

        /**
         * The component keeps no reference to the adapter. Each call goes back through the factory
         * method with a freshly assembled argument list.
         */
        @Override
        public MailListModuleAdapter getMailListModuleAdapter() {
            // Arguments are positional and must match the factory method's parameter order
            // exactly. Arguments wrapped in DoubleCheck.lazy are not resolved here. The Lazy calls
            // its provider's get() the first time the adapter asks, then hands back that same
            // instance for the adapter's lifetime. Plain get() calls and helper calls run now, so
            // an exception while building any of them is thrown from this method. New Lazy
            // wrappers are made on every call, so that caching holds per adapter, not across
            // adapters. The IapWrapper wrapper is also built on a fresh factory from create() each
            // time.
            return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(applicationModule, DoubleCheck.lazy(provideRoomMailDatabaseProvider), DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(provideDraftRepoProvider), DoubleCheck.lazy(provideOutboxRepoProvider), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(mailModuleTrackerProvider), provideFolderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), providePreferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferences(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), provideApplicationContextProvider.get(), inboxAdPreferences(), DoubleCheck.lazy(IapWrapper_Factory.create()), getCrashManager(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), providePayMailManagerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiController(), folderLastVisitDateUpdater(), inAppRatingManager(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider), DoubleCheck.lazy(provideLoginWizardHelperProvider), trustedDialogPromotionProvider(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(provideCriteoProductMediaHelperProvider), mailSettingsRepository(), timeRetrieverProvider.get(), addressParser(), folderNameExtractor(), searchRepo(), featureManagerModuleAdapter(), inboxAdsRetriever(), adRequestRatioTracking(), iAPEntryPointDataCreator());
        }

        /**
         * The three config blocks are resolved eagerly and in this order before the factory method
         * runs.
         */
        @Override
        public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
            // Argument order must follow the factory method's parameters: the Swipe2Upsell block,
            // then advertisement, then one-inbox text.
            return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
        }

        /**
         * Returns whatever the provider field yields. The component adds no caching of its own.
         */
        @Override
        public VirtualFolderProvider getVirtualFolderProvider() {
            return virtualFolderProvider.get();
        }

        @Override
        public PgpCommunicatorProvider getPgpCommunicatorProvider() {
            // Each call goes back to the factory method with the held module. Whether the same
            // communicator provider comes back is up to the module.
            return PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule);
        }

        /**
         * Every inject overload below only forwards to a matching member-injection helper. The
         * target must already be constructed, and its injected members are set by that helper.
         */
        @Override
        public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
            injectDownloadBodyRestCommand(downloadBodyRestCommand);
        }

        @Override
        public void inject(DownloadAttachmentRestCommand downloadAttachmentRestCommand) {
            injectDownloadAttachmentRestCommand(downloadAttachmentRestCommand);
        }

        @Override
        public void inject(DeleteFolderRestCommand command) {
            injectDeleteFolderRestCommand(command);
        }

        @Override
        public void inject(RenameFolderRestCommand command) {
            injectRenameFolderRestCommand(command);
        }

        @Override
        public void inject(MailModule mailModule) {
            injectMailModule(mailModule);
        }

        @Override
        public void inject(ModuleCrashReporter moduleCrashReporter) {
            injectModuleCrashReporter(moduleCrashReporter);
        }

        @Override
        public void inject(MoveMessagesRestCommand command) {
            injectMoveMessagesRestCommand(command);
        }

        @Override
        public void inject(ClearNewRestCommand command) {
            injectClearNewRestCommand(command);
        }

        @Override
        public void inject(SetFlagRestCommand command) {
            injectSetFlagRestCommand(command);
        }

        @Override
        public void inject(DeleteMessagesCommand command) {
            injectDeleteMessagesCommand(command);
        }

        @Override
        public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
            injectGetInterceptionUrlCommand(checkInterstitialCommand);
        }

        @Override
        public void inject(GetBannerDebugCommand getBannerDebugCommand) {
            injectGetBannerDebugCommand(getBannerDebugCommand);
        }

        @Override
        public void inject(RESTStore restStore) {
            injectRESTStore(restStore);
        }

        /**
         * Java picks an inject overload by the argument's compile-time type. A caller must hold
         * the object as the exact type whose members it needs filled.
         */
        @Override
        public void inject(AppWidgetController appWidgetProvider) {
            injectAppWidgetController(appWidgetProvider);
        }

        @Override
        public void inject(AppWidgetProvider appWidgetProvider) {
            injectAppWidgetProvider(appWidgetProvider);
        }

        @Override
        public void inject(CompactAppWidgetProvider appWidgetProvider) {
            injectCompactAppWidgetProvider(appWidgetProvider);
        }

        /**
         * Reached by any caller whose reference is typed as AbstractRemoteViewFactory, whatever
         * the runtime class. Only this overload's members are injected.
         */
        @Override
        public void inject(AbstractRemoteViewFactory remoteViewFactory) {
            injectAbstractRemoteViewFactory(remoteViewFactory);
        }

        /**
         * Chosen whenever the argument is typed as AbstractAppWidgetUpdater. A caller wanting the
         * CompactAppWidgetUpdater or AppWidgetUpdater overload must pass a reference of that
         * static type.
         */
        @Override
        public void inject(AbstractAppWidgetUpdater appWidgetUpdater) {
            injectAbstractAppWidgetUpdater(appWidgetUpdater);
        }

        @Override
        public void inject(CompactAppWidgetUpdater appWidgetUpdater) {
            injectCompactAppWidgetUpdater(appWidgetUpdater);
        }

        @Override
        public void inject(AppWidgetUpdater appWidgetUpdater) {
            injectAppWidgetUpdater(appWidgetUpdater);
        }

        /**
         * Chosen for any reference typed as BaseActivity. The more specific activity overloads
         * that follow are used only when the argument's static type is that activity class.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        @Override
        public void inject(GeneralSettingsActivity generalSettingsActivity) {
            injectGeneralSettingsActivity(generalSettingsActivity);
        }

        @Override
        public void inject(AccountSettingsActivity accountSettingsActivity) {
            injectAccountSettingsActivity(accountSettingsActivity);
        }

        @Override
        public void inject(SearchMailActivity searchMailActivity) {
            injectSearchMailActivity(searchMailActivity);
        }

        @Override
        public void inject(HostActivity hostActivity) {
            injectHostActivity(hostActivity);
        }

        @Override
        public void inject(LockScreenActivity lockScreenActivity) {
            injectLockScreenActivity(lockScreenActivity);
        }

        /**
         * Same rule as the other abstract overloads: callers reach this one through a reference
         * typed as the abstract configuration activity.
         */
        @Override
        public void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity) {
            injectAbstractAppWidgetConfigurationActivity(abstractAppWidgetConfigurationActivity);
        }

        @Override
        public void inject(PGPKeysListActivity pgpKeysListActivity) {
            injectPGPKeysListActivity(pgpKeysListActivity);
        }

        @Override
        public void inject(NavigationDrawerFragment navigationDrawerFragment) {
            injectNavigationDrawerFragment(navigationDrawerFragment);
        }

        @Override
        public void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService) {
            injectMessageNotificationIntentHandlingService(messageNotificationIntentHandlingService);
        }

        @Override
        public void inject(PinPreferenceFragment pinPreferenceFragment) {
            injectPinPreferenceFragment(pinPreferenceFragment);
        }

        /**
         * ActionModeMenuActions also has its own provider field above. This overload fills members
         * of an instance created elsewhere and does not go through that provider.
         */
        @Override
        public void inject(ActionModeMenuActions actionModeMenuActions) {
            injectActionModeMenuActions(actionModeMenuActions);
        }

        @Override
        public void inject(ActivatePGPOnMobileDialogFragment activatePGPOnMobileDialogFragment) {
            injectActivatePGPOnMobileDialogFragment(activatePGPOnMobileDialogFragment);
        }

        @Override
        public void inject(PGPEnterCodeFragment pgpEnterCodeFragment) {
            injectPGPEnterCodeFragment(pgpEnterCodeFragment);
        }

        @Override
        public void inject(PGPSetupActivity activity) {
            injectPGPSetupActivity(activity);
        }

        /**
         * Account instances are filled in place. Calling this again on the same object runs the
         * member injection again.
         */
        @Override
        public void inject(Account account) {
            injectAccount(account);
        }

        /**
         * Runs member injection on an instance the caller already created. No new batch operation
         * is produced here.
         */
        @Override
        public void inject(MailProviderBatchOperation mailProviderBatchOperation) {
            injectMailProviderBatchOperation(mailProviderBatchOperation);
        }

        @Override
        public void inject(OnAppUpdatedReceiver onAppUpdatedReceiver) {
            injectOnAppUpdatedReceiver(onAppUpdatedReceiver);
        }

        @Override
        public void inject(ConversionHelper conversionHelper) {
            injectConversionHelper(conversionHelper);
        }

        @Override
        public void inject(AddFolderRestCommand addFolderRestCommand) {
            injectAddFolderRestCommand(addFolderRestCommand);
        }

        @Override
        public void inject(EditFolderNameFragment editFolderNameFragment) {
            injectEditFolderNameFragment(editFolderNameFragment);
        }

        /**
         * Takes the application object itself, so it can only run once that object exists.
         */
        @Override
        public void inject(MailApplication mailApplication) {
            injectMailApplication(mailApplication);
        }

        @Override
        public void inject(FirebasePushPreferences firebasePushPreferences) {
            injectFirebasePushPreferences(firebasePushPreferences);
        }

        @Override
        public void inject(DoubleClickInterstitialManager doubleClickInterstitialManager) {
            injectDoubleClickInterstitialManager(doubleClickInterstitialManager);
        }

        @Override
        public void inject(InterstitialFactory interstitialFactory) {
            injectInterstitialFactory(interstitialFactory);
        }

        /**
         * Services created by the platform cannot receive constructor arguments, so their members
         * are filled through this call.
         */
        @Override
        public void inject(MailFirebaseMessagingService mailFirebaseMessagingService) {
            injectMailFirebaseMessagingService(mailFirebaseMessagingService);
        }

        @Override
        public void inject(RESTPushRegistrar restPushRegistrar) {
            injectRESTPushRegistrar(restPushRegistrar);
        }

        @Override
        public void inject(NewsPushHandler newsPushHandler) {
            injectNewsPushHandler(newsPushHandler);
        }

        @Override
        public void inject(RegisterNewsPushCommand newsPushCommand) {
            injectRegisterNewsPushCommand(newsPushCommand);
        }

        @Override
        public void inject(UnregisterNewsPushCommand newsPushCommand) {
            injectUnregisterNewsPushCommand(newsPushCommand);
        }

        @Override
        public void inject(NewsFragment newsFragment) {
            injectNewsFragment(newsFragment);
        }

        @Override
        public void inject(NewsPreferenceFragment newsPreferenceFragment) {
            injectNewsPreferenceFragment(newsPreferenceFragment);
        }

        /**
         * The send and deny disposition commands have separate overloads, and each forwards to its
         * own helper.
         */
        @Override
        public void inject(SendDispositionNotificationRestCommand sendDispositionNotificationRestCommand) {
            injectSendDispositionNotificationRestCommand(sendDispositionNotificationRestCommand);
        }

        @Override
        public void inject(SendDenyDispositionNotificationRestCommand sendDenyDispositionNotificationRestCommand) {
            injectSendDenyDispositionNotificationRestCommand(sendDenyDispositionNotificationRestCommand);
        }

        @Override
        public void inject(GetSpamSettingCommand getSpamSettingCommand) {
            injectGetSpamSettingCommand(getSpamSettingCommand);
        }

        /**
         * Last overload. Like the others it returns nothing, and the target object holds the
         * injected members afterwards.
         */
        @Override
        public void inject(DownloadUserDataCommand downloadUserDataCommand) {
            injectDownloadUserDataCommand(downloadUserDataCommand);
        }

    /**
     * Each inject method fills the members of an object created elsewhere and returns that same
     * instance. Every dependency is looked up with get() at injection time, so injecting two
     * commands calls each Provider twice. Unscoped bindings then give each command its own
     * objects.
     */
    private DownloadBodyRestCommand injectDownloadBodyRestCommand(DownloadBodyRestCommand instance) {
      DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(instance, mailAppMonProxyProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
      return instance;
    }

    private DeleteFolderRestCommand injectDeleteFolderRestCommand(DeleteFolderRestCommand instance) {
      DeleteFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    private RenameFolderRestCommand injectRenameFolderRestCommand(RenameFolderRestCommand instance) {
      RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      RenameFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RenameFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    private MoveMessagesRestCommand injectMoveMessagesRestCommand(MoveMessagesRestCommand instance) {
      MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private ClearNewRestCommand injectClearNewRestCommand(ClearNewRestCommand instance) {
      ClearNewRestCommand_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
      SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      SetFlagRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      return instance;
    }

    private DeleteMessagesCommand injectDeleteMessagesCommand(DeleteMessagesCommand instance) {
      DeleteMessagesCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      DeleteMessagesCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private GetInterceptionUrlCommand injectGetInterceptionUrlCommand(GetInterceptionUrlCommand instance) {
      // This command takes its client from provideNonRedirectOkHttpClientProvider, not from any
      // other OkHttpClient binding. Changing the source changes which client this command uses.
      GetInterceptionUrlCommand_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
      GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetBannerDebugCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetBannerDebugCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private RESTStore injectRESTStore(RESTStore instance) {
      RESTStore_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RESTStore_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      // The logout event manager comes from a method call on each injection, unlike the other
      // members here, which come from stored providers.
      RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
      return instance;
    }

    private AppWidgetController injectAppWidgetController(AppWidgetController instance) {
      AppWidgetController_MembersInjector.injectDatabase(instance, provideAppWidgetDatabaseProvider.get());
      AppWidgetController_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
      // The full-size and compact widget providers each receive their own updater binding.
      // Swapping the two providers would hand a widget the other updater type.
      AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
      return instance;
    }

    private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
      // Reads provideCompactAppWidgetUpdaterProvider, the compact counterpart of the binding used
      // by injectAppWidgetProvider.
      CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideCompactAppWidgetUpdaterProvider.get());
      return instance;
    }

    private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
      AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
      return instance;
    }

    private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The controller comes from a direct call on appWidgetModule rather than from a stored
      // Provider. Every updater injection therefore calls provideAppWidgetController again, and
      // whether that yields one shared controller depends on that module method.
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      return instance;
    }

    /**
     * The inherited members are filled by the same AbstractAppWidgetUpdater calls that
     * injectAbstractAppWidgetUpdater makes. The folder repository, which only this subclass
     * declares, comes after them. Passing this instance to injectAbstractAppWidgetUpdater instead
     * would leave the folder repository unset. A member added to AbstractAppWidgetUpdater has to
     * be added here, in injectAppWidgetUpdater and in injectAbstractAppWidgetUpdater alike.
     */
    private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    /**
     * Same layout as injectCompactAppWidgetUpdater: inherited members first, then this subclass's
     * folder repository. Keep the three updater methods in step.
     */
    private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The activity delegate, event bus delegate, user inventory delegate and pin lock adapter
      // come from method calls made on each injection, not from stored providers.
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * Repeats every BaseActivity step before the GeneralSettingsActivity members, so the base
     * members are set before the subclass ones. A member added to BaseActivity must be added in
     * both methods. The tracker binding is read twice, once for the inherited tracker helper and
     * once for this class's own tracker, so an unscoped binding would hand the two members
     * different objects.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, jobsModule());
      GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, advertisementModule());
      GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, swipe2UpsellModule());
      GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, badgesModule());
      GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, oneInboxModule());
      GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, loginWizardModule());
      GeneralSettingsActivity_MembersInjector.injectTracking2Module(instance, tracking2Module());
      GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, otherModule());
      GeneralSettingsActivity_MembersInjector.injectSmadi2Module(instance, smadi2Module());
      GeneralSettingsActivity_MembersInjector.injectAlertCenterDebugModule(instance, alertCenterDebugModule());
      return instance;
    }

    /**
     * Base activity members are written before SearchMailActivity's own. The same order holds for
     * every activity below, so subclass members always see a populated base.
     */
    private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // Comes from the same Tracker provider as the base tracker helper above. Whether both fields
      // hold one object depends on that provider's scope.
      SearchMailActivity_MembersInjector.injectCommonTracker(instance, provideTrackerProvider.get());
      SearchMailActivity_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
      SearchMailActivity_MembersInjector.injectSearchActivityViewModelFactory(instance, searchActivityViewModelFactory());
      return instance;
    }

    /**
     * Follows the same base-first order, then adds the settings view model factory and tracker.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(
        AccountSettingsActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
      AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Follows the same base-first order, then adds the tracker and lock screen view model factory.
     */
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      LockScreenActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      LockScreenActivity_MembersInjector.injectViewModelFactory(instance, lockScreenViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Injects the largest set of members. Base members come first, then the host-specific ones.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      HostActivity_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
      HostActivity_MembersInjector.injectMailPclActionExecutor(instance, mailPCLActionExecutorProvider.get());
      HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
      HostActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
      HostActivity_MembersInjector.injectViewModelFactory(instance, hostActivityViewModelFactory());
      HostActivity_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
      HostActivity_MembersInjector.injectConsentStorage(instance, consentStorageProvider.get());
      // A new helper is created for every HostActivity injection. It is never shared between
      // activities or across re-creation.
      HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
      HostActivity_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // The enqueuer is wrapped in a Lazy, so nothing is built until the activity first calls
      // get(). That first result is cached and returned on every later call from the same Lazy.
      // The notification service and action mode menu take the same provider eagerly instead.
      HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
      HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      HostActivity_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
      HostActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      HostActivity_MembersInjector.injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
      // Calls the module factory directly on each injection rather than through a cached Provider.
      HostActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      HostActivity_MembersInjector.injectHostActivityIapDelegate(instance, iapJavaAdapter());
      return instance;
    }

    /**
     * Follows the same base-first order. The preferences and tracker from the same providers are
     * then written again into PGPKeysListActivity's own fields.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PGPKeysListActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
      PGPKeysListActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      // The application context is deferred the same way. The provider is only asked on the first
      // get(), and later calls reuse that value.
      PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(provideApplicationContextProvider));
      return instance;
    }

    /**
     * Covers every subclass of the abstract widget configuration activity, since members are
     * injected through the abstract type.
     */
    private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(
        AbstractAppWidgetConfigurationActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // The folder repository is only obtained when the activity first reads it. The result is
      // then cached for that activity.
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance, DoubleCheck.lazy(provideFolderRepositoryProvider));
      // This member receives a Lazy over the refresher provider, not the Provider itself. Only one
      // refresher provider instance is resolved per activity.
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderManagementRepo(instance, folderManagementRepo());
      return instance;
    }

    /**
     * Fragments do not go through the base activity injector. Only the members listed here are
     * set.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      // This fragment's tracker helper receives the MailModuleTracker, not the general Tracker
      // given to activities.
      NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectIapEntryPointDataCreator(instance, iAPEntryPointDataCreator());
      return instance;
    }

    /**
     * The service gets the enqueuer eagerly, unlike HostActivity. Obtaining the service's members
     * therefore builds the enqueuer right away.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(
        MessageNotificationIntentHandlingService instance) {
      MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, messageNotificationManager());
      return instance;
    }

    /**
     * Only two members are set. The tracker and PIN lock manager come from the same providers the
     * activities use.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
      PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      return instance;
    }

    /**
     * The tracker helper here is also the MailModuleTracker. The context is the application
     * context, not the hosting activity.
     */
    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
      ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      ActionModeMenuActions_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      // Built per injection through its own method rather than a stored Provider field.
      ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, searchRepo());
      ActionModeMenuActions_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Receives the application context eagerly, unlike PGPKeysListActivity, which defers it.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(
        ActivatePGPOnMobileDialogFragment instance) {
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Uses the same Play Store availability helper method as HostActivity. It is called separately
     * for each injection.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
      PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      return instance;
    }

        /**
         * Fills an activity in two passes: first the BaseActivity members, then the members
         * declared by PGPSetupActivity. If a field is set in both passes, the later
         * PGPSetupActivity value wins.
         */
        private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
            // The three delegates and the pin lock adapter come from method calls, not Provider
            // fields. They are fetched fresh for each injected activity.
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            // The casts match the Provider's generic type. They only restate it and never change
            // the value.
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(
                    instance, (ReachTracker) provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(
                    instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            // providePreferencesProvider.get() is called once for BaseActivity and again here. The
            // two values are the same object only if that provider returns a cached instance.
            PGPSetupActivity_MembersInjector.injectExecutorService(
                    instance, (ExecutorService) provideExecutorServiceProvider.get());
            PGPSetupActivity_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            return instance;
        }

        /**
         * Account receives the application, the application context and an account id source. Any
         * of these may already have been requested by another injected object before this call.
         */
        private Account injectAccount(Account instance) {
            Account_MembersInjector.injectMailProviderClient(
                    instance, (MailProviderClient) provideMailProviderClientProvider.get());
            Account_MembersInjector.injectApplication(
                    instance, (MailApplication) provideMailApplicationProvider.get());
            Account_MembersInjector.injectContext(instance, (Context) provideApplicationContextProvider.get());
            // The consent storage and the authority config factory factory come from method calls.
            // Each injected Account gets whatever those calls return at that moment.
            Account_MembersInjector.injectTracoUserConsentStorage(instance, tracoUserConsentStorage());
            Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactory());
            Account_MembersInjector.injectAccountIdProvider(
                    instance, (AccountIdProvider) accountIdProvider.get());
            // The cast here is the same redundant generic cast as elsewhere. The value is passed
            // on unchanged.
            Account_MembersInjector.injectKeystoreTokenMigrationCallback(
                    instance, (AndroidKeystoreTokenMigrationCallback)
                            androidKeystoreTokenMigrationCallbackProvider.get());
            return instance;
        }

        /**
         * The repository, the Room database and the application context are each read from their
         * own provider. The order of these calls does not matter to the instance being filled.
         */
        private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
            MailProviderBatchOperation_MembersInjector.injectMailRepository(
                    instance, (MailRepository) provideMailRepositoryProvider.get());
            MailProviderBatchOperation_MembersInjector.injectMailDatabase(
                    instance, (MailDatabase) provideRoomMailDatabaseProvider.get());
            MailProviderBatchOperation_MembersInjector.injectApplicationContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * This is the widest injection in the component: eleven members. Every provider it reads
         * must be initialised before the receiver is injected, or that get() fails.
         */
        private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
            OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(
                    instance, (MailProviderClient) provideMailProviderClientProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectTracker(
                    instance, (Tracker) provideTrackerProvider.get());
            // The push manager and the Play Store availability helper come from method calls. They
            // are rebuilt per injection unless those methods return a shared object.
            OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, pushManager());
            OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(
                    instance, (OnboardingWizardConfigSharedPrefWrapper)
                            onboardingWizardConfigSharedPrefWrapperProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(
                    instance, playStoreAvailabilityHelper());
            OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(
                    instance, (ConfigUpdater) configUpdaterProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(
                    instance, (OutboxSyncWorker.Enqueuer) enqueuerProvider4.get());
            // The security push subscriber comes straight from the module factory, not from a
            // Provider field. Each receiver injection asks the module for it again.
            OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(
                    instance,
                    SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(
                            securityVerificationDaggerModule));
            OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(
                    instance, (AccountCapabilities) accountCapabilitiesProvider.get());
            return instance;
        }

        /**
         * ConversionHelper needs both repositories and the application context. No other members
         * are set on it here.
         */
        private ConversionHelper injectConversionHelper(ConversionHelper instance) {
            ConversionHelper_MembersInjector.injectMailRepository(
                    instance, (MailRepository) provideMailRepositoryProvider.get());
            ConversionHelper_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            ConversionHelper_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * The persistent command enqueuer is read from a Provider field. Whether every
         * AddFolderRestCommand shares one enqueuer depends on what that provider returns.
         */
        private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
            AddFolderRestCommand_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            AddFolderRestCommand_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(
                    instance, (PersistentCommandEnqueuer) persistentCommandEnqueuerProvider.get());
            return instance;
        }

        /**
         * Only the folder repository is injected. Any other field of the fragment is left as it
         * was.
         */
        private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
            EditFolderNameFragment_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            return instance;
        }

        /**
         * Most members are fetched eagerly as soon as this method runs. The exceptions are
         * pollControllerProvider, inAppPurchaseTrackingHelperProvider and consentStorageProvider,
         * which are wrapped in DoubleCheck.lazy.
         */
        private MailApplication injectMailApplication(MailApplication instance) {
            MailApplication_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            MailApplication_MembersInjector.injectDeveloperOptions(
                    instance, (DeveloperOptions) provideDeveloperOptionsProvider.get());
            MailApplication_MembersInjector.injectPinLockLifecycleObserver(
                    instance, (PinLockLifecycleObserver) pinLockLifecycleObserverProvider.get());
            MailApplication_MembersInjector.injectProcessHelper(
                    instance, (ProcessHelper) processHelperProvider.get());
            MailApplication_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            MailApplication_MembersInjector.injectMailAppMonProxy(
                    instance, (MailAppMonProxy) mailAppMonProxyProvider.get());
            // DoubleCheck.lazy delays the first get() until the application first asks for the
            // PollController. After that it returns that same object every time, even if the
            // underlying provider would create a new one.
            MailApplication_MembersInjector.injectPollController(
                    instance, DoubleCheck.lazy(pollControllerProvider));
            // consentStatusProvider() is a method call, not a read of the consentStatusProvider
            // field. The field itself is never read in any of these inject methods.
            MailApplication_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());
            MailApplication_MembersInjector.injectActivityScreenTimeTracker(
                    instance, activityScreenTimeTracker());
            MailApplication_MembersInjector.injectAppLifecycleTracker(
                    instance, (AppLifecycleTracker) appLifecycleTrackerProvider.get());
            MailApplication_MembersInjector.injectGradleModuleInitializer(instance, gradleModuleInitializer());
            MailApplication_MembersInjector.injectActivityLifecycleTracker(
                    instance, (ActivityLifecycleTracker) activityLifecycleTrackerProvider.get());
            MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
            // Like PollController, this helper is built only on first use of the Lazy and then
            // kept by that Lazy.
            MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(
                    instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
            // The consent storage stays lazy so the application is not forced to create it while
            // being injected.
            MailApplication_MembersInjector.injectConsentStorageLazy(
                    instance, DoubleCheck.lazy(consentStorageProvider));
            MailApplication_MembersInjector.injectOkHttpClient(
                    instance, (OkHttpClient) provideOkHttpClientProvider.get());
            // The crash manager comes from getCrashManager(), an accessor method, not from a
            // Provider field.
            MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
            MailApplication_MembersInjector.injectAccountCapabilities(
                    instance, (AccountCapabilities) accountCapabilitiesProvider.get());
            MailApplication_MembersInjector.injectTrackingModulePlugin(instance, trackingModulePlugin());
            return instance;
        }

        /**
         * Only the application context is set on FirebasePushPreferences. It must be injected
         * before any code on it reads that context.
         */
        private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
            FirebasePushPreferences_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * The interstitial manager receives the context, the personalised ads status and two ad
         * components. The ad components come from method calls rather than Provider fields.
         */
        private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
                DoubleClickInterstitialManager instance) {
            DoubleClickInterstitialManager_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(
                    instance, (GooglePersonalizedAdsStatusProvider) googlePersonalizedAdsStatusProvider.get());
            DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(
                    instance, adManagerBuilderExtension());
            DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, advertisementModule());
            return instance;
        }

        /**
         * InterstitialFactory takes its tracker and config handler from the same providers used
         * for other objects. Whether those instances are shared depends on the providers.
         */
        private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
            InterstitialFactory_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            InterstitialFactory_MembersInjector.injectTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            InterstitialFactory_MembersInjector.injectConfigHandler(
                    instance, (ConfigHandler) configHandlerProvider.get());
            return instance;
        }

        /**
         * The service gets its mail refresher from mailRefresherProvider(), a method call. The
         * mailRefresherProvider field is not read here.
         */
        private MailFirebaseMessagingService injectMailFirebaseMessagingService(MailFirebaseMessagingService instance) {
            MailFirebaseMessagingService_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectApplication(
                    instance, (MailApplication) provideMailApplicationProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(
                    instance, mailRefresherProvider());
            MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(
                    instance, (PushProblemTracker) pushProblemTrackerProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(
                    instance, (MessageNotificationBuilder) messageNotificationBuilderProvider.get());
            // The security notification manager is requested from the module on every service
            // injection. Nothing caches it at this level.
            MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(
                    instance,
                    SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(
                            securityVerificationDaggerModule));
            return instance;
        }

        /**
         * The Play Store availability helper is obtained through the same method used for
         * OnAppUpdatedReceiver.
         */
        private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
            RESTPushRegistrar_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(
                    instance, playStoreAvailabilityHelper());
            return instance;
        }

        /**
         * The news push handler takes the command executor and the news push account manager from
         * their own providers, next to the shared context, tracker and feature manager.
         */
        private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
            NewsPushHandler_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            NewsPushHandler_MembersInjector.injectTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            NewsPushHandler_MembersInjector.injectRxCommandExecutor(
                    instance, (RxCommandExecutor) provideCommandExecutorProvider.get());
            NewsPushHandler_MembersInjector.injectNewsPushAccountManager(
                    instance, (NewsPushAccountManager) newsPushAccountManagerProvider.get());
            NewsPushHandler_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            return instance;
        }

        /**
         * Register and unregister commands each receive only the MailCommunicatorProvider. Every
         * command instance reads it from the provider separately.
         */
        private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
            RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            return instance;
        }

        private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(UnregisterNewsPushCommand instance) {
            UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            return instance;
        }

    /**
     * Five members are set in order. If any get() or factory call throws, the members set before
     * it stay set and the fragment is left partly injected.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
      NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
      // There is no field for the view model factory. The helper is called on every injection, so
      // two fragments receive whatever the helper returns on each call.
      NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, newsViewModelFactory());
      // Calls the module method directly rather than through a stored provider. Each fragment
      // injection asks the application module for a launcher again, and nothing caches it here.
      NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
      NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This and the deny variant below take the same two dependencies in the same order.
     */
    private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
        SendDispositionNotificationRestCommand instance) {
      SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
        SendDenyDispositionNotificationRestCommand instance) {
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
      GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
      return instance;
    }

    private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
      DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
      RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
      UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(
        DownloadAttachmentRestCommand instance) {
      DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(
        ChangeServerSideIdentitiesCommand instance) {
      // The identity repository comes straight from the compose module on each call. This command
      // and DoAdditionalServiceCommand therefore get separate module calls, and they share an
      // object only if the module returns one.
      ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      return instance;
    }

    private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(
        ChangeSenderNameProgressFragment instance) {
      ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(
        PublicKeySearchDialogFragment instance) {
      PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The PGP communicator provider is taken from the PGP module at injection time, not from a
      // provider field. Swapping the module changes what later injections receive.
      PublicKeySearchDialogFragment_MembersInjector.injectPgpCommunicatorProvider(instance, PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
      return instance;
    }

    private LoginFailedDialogFragment injectLoginFailedDialogFragment(
        LoginFailedDialogFragment instance) {
      LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      // The background dispatcher is injected as the fragment's coroutine context, so work the
      // fragment starts in that context runs on this dispatcher.
      LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      // The crash manager comes from a component method, not a field. The same call supplies
      // DownloadMessagesHeadersCommand.
      LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      LoginFailedDialogFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This method sets the most members in the file: ten, mixing provider fields with direct
     * helper and module calls. Adding a dependency means adding one more inject call here.
     * Removing one leaves the command's member unset, because nothing else in this class sets it.
     */
    private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(
        DoAdditionalServiceCommand instance) {
      DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The display filter manager, quota repository, PGP status updater and ramp-up manager come
      // from component methods with no backing field here. Each injection of this command calls
      // them again.
      DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, mailQuotaRepo());
      DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, pGPRemoteStatusUpdater());
      DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, oneInboxRampUpManager());
      return instance;
    }

    private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(
        DownloadAttachmentThumbnailCommand instance) {
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(
        DownloadMessagesHeadersCommand instance) {
      DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * Only the communicator provider is set. Any other member the command has stays at its
     * default.
     */
    private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
      GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    /**
     * The onboarding flow repository is fetched here and again for OnboardingViewModelFactory,
     * through two separate calls. The activity and the factory hold the same repository only if
     * the helper returns one.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      return instance;
    }

    /**
     * Ten members are set in order. The preferences, permission store, communicator, tracker
     * helper, wizard config, drawer manager and feature manager come from provider fields. The
     * network watcher and both onboarding repositories come from helper calls made on each
     * injection.
     */
    private OnboardingViewModelFactory injectOnboardingViewModelFactory(
        OnboardingViewModelFactory instance) {
      OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      // There is no provider field for the network watcher wrapper. Every factory injection calls
      // the method again.
      OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
      OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, onboardingScreenRepository());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * Shares the wizard config wrapper provider with OnboardingViewModelFactory. The two receive
     * the same wrapper only if that provider returns one.
     */
    private DebugSmartInboxWizardConfigActivity injectDebugSmartInboxWizardConfigActivity(
        DebugSmartInboxWizardConfigActivity instance) {
      // This is the only member set for the debug activity.
      DebugSmartInboxWizardConfigActivity_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      return instance;
    }

    /**
     * Both values come straight from the module methods on every call, not from a held provider.
     * Two redirect activities therefore each trigger their own module call.
     */
    private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
      MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(SmartInboxPrivacyActivity instance) {
      SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * The BaseActivity members are set first and the DataPrivacyActivity ones last. This matches
     * the rule that supertype members are injected before subtype members. Keep that order when
     * adding fields, so base setup never sees a subclass field before its own fields are set.
     */
    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // The same webview handler provider also feeds SmartInboxPrivacyActivity and
      // AccountDeletionActivity. Changing its binding changes all three screens at once.
      DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Same eight BaseActivity injections as DataPrivacyActivity, in the same order. Only the last
     * line differs, and it has no custom tabs launcher here.
     */
    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountDeletionActivity_MembersInjector.injectWebViewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * Each get() is called once per injection. Whether two fragments share a command factory or
     * view model factory depends on how those providers are bound, not on this method.
     */
    private AttachmentPreviewFragment injectAttachmentPreviewFragment(AttachmentPreviewFragment instance) {
      AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
        EmptyFolderConfirmationDialog instance) {
      EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      return instance;
    }

    /**
     * Everything a PCL request needs is set before the worker runs, including the shared
     * OkHttpClient. Adding a dependency to the worker means adding a line here, or its field stays
     * unset.
     */
    private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
      RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
      return instance;
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, oneInboxPreferences());
      DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, feedbackBuilder());
      DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      return instance;
    }

    /**
     * The SmartInboxHeaderFragment injector runs before the newsletter-specific one, following the
     * same supertype-first order as the activities.
     */
    private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(
        NewsletterTeaserSmartViewFragment instance) {
      // The tracker here is the MailModuleTracker, not the Tracker that most screens in this class
      // receive.
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
      NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(
        AttachmentGalleryActivity instance) {
      AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * The application context is injected rather than an activity context. This lets the manager
     * outlive any single screen without holding one.
     */
    private NotificationChannelManager injectNotificationChannelManager(
        NotificationChannelManager instance) {
      NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The security notification manager comes from a direct module call on each injection, not
      // from a stored provider.
      NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
      return instance;
    }

    private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
      AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
      AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
      AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
      AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
      // This calls the consentStatusProvider() method, not get() on the field of the same name.
      // Edits to how the field is built do not reach this line.
      AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());
      AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
      // The crash manager is obtained through getCrashManager() on every injection. This also
      // applies to the preview fragment and to the refresh and retry workers.
      ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
        DownloadMessageRFCHeaderCommand instance) {
      // This command and GetMailMetaInfoCommand both read through the mail provider client and the
      // communicator provider. A change to either binding affects both commands.
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
      GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      return instance;
    }

    private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
      // This calls the mailRefresherProvider() method, not get() on the field of the same name.
      RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      // The refresh and retry workers both pull the main operation queue from one provider.
      // Whether they see the same queue depends on that provider's binding.
      RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
      RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    /**
     * Six dependencies are set here, among them the notification channel manager, which is itself
     * field-injected by injectNotificationChannelManager.
     */
    private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
      LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
      LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
      CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance, mailDbCompressor());
      return instance;
    }

    private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(
        DownloadOnboardingWizardConfigWorker instance) {
      // The onboarding wizard and FAQ config workers need only the Cocos command provider, so each
      // has a single injection line.
      DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }

    private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
      DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }

    private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
      // Only the communicator provider and preferences are set. Any other field the worker
      // declares for injection stays unset.
      PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

        /**
         * Each get() call asks its provider anew. Whether two injections share one FeatureManager
         * or Tracker depends on the binding's scope, not on this method.
         */
        private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
            HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactory());
            // The module method runs once per injection, so each activity gets whatever that call
            // returns rather than a value kept by this component.
            HelpAndFeedbackActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The worker only receives its poll controller here. Any work that needs it must run after
         * injection has finished.
         */
        private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
            ReschedulePollWorker_MembersInjector.injectPollController(instance, pollController());
            return instance;
        }

        /**
         * Only the push manager is set; PushController's other members are left untouched by this
         * component.
         */
        private PushController injectPushController(PushController instance) {
            PushController_MembersInjector.injectPushManager(instance, pushManager());
            return instance;
        }

        /**
         * Same pattern as the help screen: the tracker, a view model factory built by a component
         * method, and a launcher fetched from the module on each call.
         */
        private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
            TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactory());
            TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * Fills nine fields of a factory object. All of them are set before returning, so view
         * models created by the factory afterwards can rely on every one being present.
         */
        private SmartInboxSettingsViewModelFactory injectSmartInboxSettingsViewModelFactory(
                SmartInboxSettingsViewModelFactory instance) {
            SmartInboxSettingsViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
            // The network watcher and the mail settings repository come from component methods
            // rather than provider fields, so each injection asks for them again.
            SmartInboxSettingsViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectMailSettingsRepository(instance, mailSettingsRepository());
            return instance;
        }

        /**
         * Unlike the three smaller settings screens below, this overview also receives the account
         * provider, preferences, feature manager and drawer manager.
         */
        private SmartInboxSettingsOverviewActivity injectSmartInboxSettingsOverviewActivity(
                SmartInboxSettingsOverviewActivity instance) {
            SmartInboxSettingsOverviewActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
            return instance;
        }

        /**
         * This screen, the package tracking screen and the smart ad screen take the same two
         * dependencies, the tracker and the connectivity wrapper, and nothing else.
         */
        private SmartInboxSettingsActivity injectSmartInboxSettingsActivity(SmartInboxSettingsActivity instance) {
            SmartInboxSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(
                PackageTrackingSettingsActivity instance) {
            PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
            SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        /**
         * The REST command is handed the folder repository, the communicator provider and
         * preferences through fields, so it must be injected before it executes.
         */
        private ChangeFolderExpireDaysRestCommand injectChangeFolderExpireDaysRestCommand(
                ChangeFolderExpireDaysRestCommand instance) {
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
            FolderManagementActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            FolderManagementActivity_MembersInjector.injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactory());
            return instance;
        }

        /**
         * Nine dependencies are set in a fixed sequence. None reads another during injection, so
         * the order only matters to the member injector itself.
         */
        private PermissionPlayOutDialogFragment injectPermissionPlayOutDialogFragment(
                PermissionPlayOutDialogFragment instance) {
            PermissionPlayOutDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
            PermissionPlayOutDialogFragment_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
            // A new FakePermissionPlayout is built for every fragment, so two fragments never
            // share one.
            PermissionPlayOutDialogFragment_MembersInjector.injectFakePermissionPlayout(instance, new FakePermissionPlayout());
            PermissionPlayOutDialogFragment_MembersInjector.injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            // The account manager comes from the module's static provide method on each call and
            // is not cached in this component.
            PermissionPlayOutDialogFragment_MembersInjector.injectAccountManager(instance, ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
            return instance;
        }

        /**
         * InAppUpdateSnackbarHelper is constructed directly with new, so each settings activity
         * gets its own helper.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, settingsViewModelFactory());
            SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
            SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
            SettingsActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            return instance;
        }

        private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
            // The base-class fields are filled first and the subclass fields after them. That way
            // the BaseActivity delegates, trackers and preferences are already set when the
            // subclass members are assigned.
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            // The view model factory and the app monitoring proxy are specific to this activity
            // and are set only after all BaseActivity members.
            PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, postAviseWebviewViewModelFactory());
            PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
            return instance;
        }

        /**
         * The attention message preferences and the account event handler come from component
         * methods, so each NewsModule instance gets what those methods return at injection time.
         */
        private NewsModule injectNewsModule(NewsModule instance) {
            NewsModule_MembersInjector.injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferences());
            NewsModule_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            NewsModule_MembersInjector.injectAccountEventHandler(instance, accountEventHandler());
            return instance;
        }

        /**
         * A worker built by WorkManager receives these fields only after construction. Its work
         * must therefore not read them before this method has run.
         */
        private PostAviseUserStateUpdateWorker injectPostAviseUserStateUpdateWorker(
                PostAviseUserStateUpdateWorker instance) {
            PostAviseUserStateUpdateWorker_MembersInjector.injectPostAviseRequestManager(instance, postAviseRequestManager());
            PostAviseUserStateUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            PostAviseUserStateUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            return instance;
        }

        /**
         * This worker only needs the feature manager and preferences, so it is injected with those
         * two alone.
         */
        private NewsPushSubscriptionUpdateWorker injectNewsPushSubscriptionUpdateWorker(
                NewsPushSubscriptionUpdateWorker instance) {
            NewsPushSubscriptionUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            NewsPushSubscriptionUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        /**
         * The BaseActivity fields are set first, as for the post avise activity, and the
         * activity's own fields follow.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            // This is a separate field from the tracker helper set by BaseActivity above. Both are
            // filled from the same provider, so whether they hold one object depends on that
            // binding's scope.
            AboutActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            AboutActivity_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
            return instance;
        }

        /**
         * The fragment gets a launcher from the module on every injection. Like the help screen,
         * it holds no shared instance from this component.
         */
        private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
            AboutPreferenceFragment_MembersInjector.injectViewModelFactory(instance, aboutPreferencesViewModelFactory());
            AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The permission store comes from the same provider used by the smart inbox settings
         * factory. Sharing depends on that binding's scope, as for every other provider.
         */
        private SmartInboxPermissionsReloadWorker injectSmartInboxPermissionsReloadWorker(
                SmartInboxPermissionsReloadWorker instance) {
            SmartInboxPermissionsReloadWorker_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
            SmartInboxPermissionsReloadWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        private StorageQuotaLocalPclWorker injectStorageQuotaLocalPclWorker(StorageQuotaLocalPclWorker instance) {
            StorageQuotaLocalPclWorker_MembersInjector.injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclScheduler());
            // The background dispatcher is injected under the name IoDispatcher, so the worker
            // runs its blocking work on whatever dispatcher that binding supplies.
            StorageQuotaLocalPclWorker_MembersInjector.injectIoDispatcher(instance, provideBackgroundDispatcherProvider.get());
            return instance;
        }

    /**
     * Both values are resolved at call time, one from a field Provider and one from a factory
     * method. If the second throws, the instance is left with only the first member set.
     */
    private DoubleclickNetwork injectDoubleclickNetwork(DoubleclickNetwork instance) {
      DoubleclickNetwork_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
      DoubleclickNetwork_MembersInjector.injectAdManagerBuilderExtension(instance, adManagerBuilderExtension());
      return instance;
    }

    /**
     * Preferences and the feature manager come from shared Provider fields. The consent updater
     * comes from a method call made on each injection.
     */
    private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
      TracoUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TracoUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, tracoConsentUpdater());
      return instance;
    }

    /**
     * The view counter is obtained through a method call each time. The tracker and view model
     * factory come from Provider fields.
     */
    private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(SmartInboxHeaderFragment instance) {
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fills six members. Five come from component methods or Providers, and the draft dialog
     * preferences come straight from the compose module.
     */
    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
      GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, deleteNotUndoableSwipesPreferences());
      // The module factory is invoked on every injection, so each injected fragment gets whatever
      // that call returns at that moment.
      GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule));
      GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferences());
      GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * The view model factory is built through a method, while the tracker is a plain Tracker, not
     * the mail module tracker used elsewhere.
     */
    private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(PermissionPlayOutLogicFragment instance) {
      PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, permissionPlayOutLogicViewModelFactory());
      PermissionPlayOutLogicFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Injects eight members in sequence. An exception from any get() or method call leaves the
     * earlier members already assigned.
     */
    private NavigationDrawerFragmentViewModelFactory injectNavigationDrawerFragmentViewModelFactory(NavigationDrawerFragmentViewModelFactory instance) {
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelper());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      // A new IapWrapper is constructed on every injection, so two injected factories never share
      // the same wrapper object.
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      return instance;
    }

    /**
     * The single member comes from a method call, so nothing here is cached across injections.
     */
    private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(PermissionPlayOutProgressFragment instance) {
      PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
      return instance;
    }

    /**
     * The app context comes from the application context Provider, the same source the password
     * view model factory uses.
     */
    private MailModule injectMailModule(MailModule instance) {
      MailModule_MembersInjector.injectStepFactory(instance, mailLoginWizardStepFactory());
      MailModule_MembersInjector.injectIapConfigurationProvider(instance, iAPConfigurationProvider.get());
      MailModule_MembersInjector.injectAppContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Nine members are set in order, and a failure partway leaves only the earlier ones assigned.
     */
    private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(EnterPasswordViewModelFactory instance) {
      EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // This is the mailRefresherProvider() method, not the Provider field of the same name. The
      // field is not read anywhere in these methods.
      EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
      EnterPasswordViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The authorization code grant handler is requested from the application module on each
      // injection rather than held in a field.
      EnterPasswordViewModelFactory_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      return instance;
    }

    /**
     * Injects four members into the account update command.
     */
    private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(AndroidAccountUpdateHandlerCommand instance) {
      // The context member receives the MailApplication instance from its own Provider, not the
      // value of the application context Provider the other injectors use.
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, provideMailApplicationProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * This injector sets fourteen members, the largest set here. The order of the calls only
     * matters if one of them throws, since earlier assignments stay in place.
     */
    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
      ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
      ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      // This is the mailPclMessageProvider() method, not the Provider field of the same name.
      ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
      ShoppingListFragment_MembersInjector.injectOrderConverter(instance, orderConverter());
      ShoppingListFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
      // As in the password view model factory, the refresher comes from the method rather than the
      // field.
      ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferences());
      ShoppingListFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The custom tabs launcher is asked from the application module on every fragment injection.
      ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      ShoppingListFragment_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
      ShoppingListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      ShoppingListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      // The list adapter here comes from getMailListModuleAdapter(). The main fragment instead
      // receives the MailListModuleAdapterImpl Provider's value.
      ShoppingListFragment_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      return instance;
    }

    private CategoryRejectionFragment injectCategoryRejectionFragment(CategoryRejectionFragment instance) {
      CategoryRejectionFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * All members but the view model factory are read from Provider fields. The factory is built
     * through a method on each call.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      MainFragment_MembersInjector.injectMailIntentResolver(instance, mailIntentResolverProvider.get());
      MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactory());
      MainFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // This is typed as the concrete adapter implementation, unlike the shopping list fragment,
      // which is injected through getMailListModuleAdapter().
      MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
      MainFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      MainFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MainFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      return instance;
    }

    /**
     * Fills the three members the supported file types worker reads: preferences, communicator and
     * attachment repository.
     */
    private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(
        UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      return instance;
    }

    /**
     * The poll controller is obtained through a method call each time a worker is injected.
     */
    private PollWorker injectPollWorker(PollWorker instance) {
      PollWorker_MembersInjector.injectPollController(instance, pollController());
      return instance;
    }

    /**
     * The background dispatcher is passed to the member named coroutineContext.
     */
    private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(
        CorruptedAccountDialogFragment instance) {
      CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * The request executor comes from a method call. Preferences and the crash manager come from a
     * Provider and from getCrashManager() respectively.
     */
    private ObfuscatedUserIdWorker injectObfuscatedUserIdWorker(ObfuscatedUserIdWorker instance) {
      ObfuscatedUserIdWorker_MembersInjector.injectObfuscatedUserIdRequestExecutor(instance, obfuscatedUserIdRequestExecutor());
      ObfuscatedUserIdWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      ObfuscatedUserIdWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * The day and night helper is fetched through a method, the same source the general settings
     * fragment uses.
     */
    private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(BaseStatusIndicatorItem instance) {
      BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * Sets six members on the given worker and returns that same object. Provider-backed values
     * come from get() and the rest from helper methods called once for this worker.
     */
    private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(
        AccountDataCleanerPostWorker instance) {
      AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
      AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, loginWizardStorage());
      return instance;
    }

    /**
     * Fills the tracker and the one-inbox text provider on an existing overlay and returns it
     * unchanged in identity.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
      MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      return instance;
    }

    /**
     * Injects twenty-one members into the factory and returns the same instance. Each dependency
     * is fetched once per call, so two factories share an object only when the Provider or helper
     * behind it hands out the same one.
     */
    private NavigationDrawerViewModelFactory injectNavigationDrawerViewModelFactory(
        NavigationDrawerViewModelFactory instance) {
      NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelper());
      NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      // Builds a new IapWrapper for every factory injected; no instance is shared between
      // factories.
      NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
      NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepo());
      NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, defaultNavigationDrawerRepo());
      NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      // commandsProvider is the Provider field, so get() yields the CommandsProvider that is
      // injected here.
      NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
      // Calls the module's provide method directly on each injection; whether factories share a
      // repository depends only on what that method returns.
      NavigationDrawerViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
      // Like the alert center line, resolved straight from the module on each injection with no
      // Provider in between.
      NavigationDrawerViewModelFactory_MembersInjector.injectEsimApi(instance, EsimDaggerModule_ProvideEsimApiFactory.provideEsimApi(esimDaggerModule));
      return instance;
    }

    /**
     * Sets the two helpers the worker needs, both built by helper methods for this call, and
     * returns the same worker.
     */
    private PgpWorker injectPgpWorker(PgpWorker instance) {
      PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, pgpWorkerHelper());
      PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, expeditedWorkerHelper());
      return instance;
    }

    /**
     * Injects twenty members into the shopping list factory and returns the passed instance.
     */
    private ShoppingListViewModelFactory injectShoppingListViewModelFactory(
        ShoppingListViewModelFactory instance) {
      ShoppingListViewModelFactory_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectTrackAndTraceRepo(instance, provideTrackAndTraceRepoProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectOrderConverter(instance, orderConverter());
      ShoppingListViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdater());
      // Calls the mailPclMessageProvider() method, not the Provider field of the same name, so the
      // value does not come through that field's get().
      ShoppingListViewModelFactory_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
      ShoppingListViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, inboxAdsRepository());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdTrackerHelper(instance, inboxAdTrackerHelper());
      ShoppingListViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectRestUiController(instance, restUiController());
      ShoppingListViewModelFactory_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapper());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRetriever(instance, inboxAdsRetriever());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdDeleteTracker(instance, inboxAdDeleteTracker());
      ShoppingListViewModelFactory_MembersInjector.injectUpsellTrackingUseCase(instance, upsellTrackingUseCase());
      // Decides paging for the orders list; taken from its Provider like the other shared
      // dependencies here.
      ShoppingListViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, ordersEndlessScrollDeciderProvider.get());
      return instance;
    }

    /**
     * Supplies context, mail list adapter, onboarding flow repository and preferences, then
     * returns the same factory.
     */
    private CategoryRejectionFragmentViewModelFactory injectCategoryRejectionFragmentViewModelFactory(
        CategoryRejectionFragmentViewModelFactory instance) {
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the custom tabs launcher and returns the activity.
     */
    private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
      // The launcher comes from ApplicationModule's provide method on every injection, so each
      // activity gets whatever that method returns at that moment.
      EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Hands the fragment a news drawer view model factory built by the helper method for this
     * injection, then returns the fragment.
     */
    private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
      NewsDrawerFragment_MembersInjector.injectViewModelFactory(instance, newsDrawerViewModelFactory());
      return instance;
    }

    @Override
    public void inject(RestUiController restUiController) {
    }

    @Override
    public void inject(AditionNetwork aditionNetwork) {
    }

    @Override
    public void inject(TropEndpoint tropEndpoint) {
    }

    @Override
    public void inject(ConfigUpdater command) {
    }

    @Override
    public void inject(CommandFactory commandFactory) {
    }

    @Override
    public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {
    }

    @Override
    public void inject(RefreshFolderUseCase refreshFolderUseCase) {
    }

    @Override
    public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
    }

    @Override
    public void inject(EmptySpamOrTrashFolderUseCase command) {
    }

    @Override
    public void inject(MailFolderTreeRefresher command) {
    }

    @Override
    public void inject(TextBodyDownloader command) {
    }

    @Override
    public void inject(VirtualFolder virtualFolder) {
    }

    @Override
    public void inject(BadgesModule badgesModule) {
    }

    @Override
    public void inject(OneInboxModule oneInboxModule) {
    }

    @Override
    public void inject(Swipe2UpsellModule swipe2UpsellModule) {
    }

    @Override
    public void inject(PGPRemoteStatusUpdater pGPRemoteStatusUpdater) {
    }

    @Override
    public void inject(ProcessHelper processHelper) {
    }

    @Override
    public void inject(MailCommunicatorProvider mailCommunicatorProvider) {
    }

    @Override
    public void inject(NewsViewModelFactory newsViewModelFactory) {
    }

    @Override
    public void inject(PollController pollController) {
    }

    @Override
    public void inject(UserActionServiceHelper userActionServiceHelper) {
    }

    @Override
    public void inject(OnboardingPermissionFragment onboardingPermissionFragment) {
    }

    @Override
    public void inject(ShoppingListFragment shoppingListFragment) {
      injectShoppingListFragment(shoppingListFragment);
    }

    @Override
    public void inject(ShoppingListViewModelFactory shoppingListViewModelFactory) {
      injectShoppingListViewModelFactory(shoppingListViewModelFactory);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(OnboardingViewModelFactory onboardingViewModelFactory) {
      injectOnboardingViewModelFactory(onboardingViewModelFactory);
    }

    @Override
    public void inject(ActivityLifecycleTracker activityLifecycleTracker) {
    }

    @Override
    public void inject(MailEventBuilderHelper mailEventBuilderHelper) {
    }

    @Override
    public void inject(SentryCustomEventBuilderHelper sentryCustomEventBuilderHelper) {
    }

    @Override
    public void inject(AttachmentViewModelFactory attachmentViewModelFactory) {
    }

    @Override
    public void inject(AttachmentGalleryActivity attachmentGalleryActivity) {
      injectAttachmentGalleryActivity(attachmentGalleryActivity);
    }

    @Override
    public void inject(AttachmentPreviewFragment attachmentPreviewFragment) {
      injectAttachmentPreviewFragment(attachmentPreviewFragment);
    }

    @Override
    public void inject(
        UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker) {
      injectUpdateAttachmentPreviewSupportedFileTypesWorker(updateAttachmentPreviewSupportedFileTypesWorker);
    }

    @Override
    public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {
    }

    @Override
    public void inject(ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment) {
    }

    @Override
    public void inject(LogoutEventManager logoutEventManager) {
    }

    @Override
    public void inject(DebugSmartInboxWizardConfigActivity debugSmartInboxWizardConfigActivity) {
      injectDebugSmartInboxWizardConfigActivity(debugSmartInboxWizardConfigActivity);
    }

    @Override
    public void inject(HelpAndFeedbackActivity helpAndFeedbackActivity) {
      injectHelpAndFeedbackActivity(helpAndFeedbackActivity);
    }

    @Override
    public void inject(FolderManagementActivity folderManagementActivity) {
      injectFolderManagementActivity(folderManagementActivity);
    }

    @Override
    public void inject(MfARedirectActivity mfARedirectActivity) {
      injectMfARedirectActivity(mfARedirectActivity);
    }

    @Override
    public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
      injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
    }

    @Override
    public void inject(EnterPasswordActivity enterPasswordActivity) {
      injectEnterPasswordActivity(enterPasswordActivity);
    }

    @Override
    public void inject(LoginFailedDialogFragment loginFailedDialogFragment) {
      injectLoginFailedDialogFragment(loginFailedDialogFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    @Override
    public void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment) {
      injectPermissionPlayOutDialogFragment(permissionPlayOutDialogFragment);
    }

    @Override
    public void inject(PermissionPlayOutLogicFragment permissionPlayOutLogicFragment) {
      injectPermissionPlayOutLogicFragment(permissionPlayOutLogicFragment);
    }

    @Override
    public void inject(PermissionPlayOutProgressFragment permissionPlayOutProgressFragment) {
      injectPermissionPlayOutProgressFragment(permissionPlayOutProgressFragment);
    }

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
      injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(PostAviseWebviewActivity postAviseWebviewActivity) {
      injectPostAviseWebviewActivity(postAviseWebviewActivity);
    }

    @Override
    public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
      injectTnTSmartViewFragment(tnTSmartViewFragment);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(DataPrivacyActivity dataPrivacyActivity) {
      injectDataPrivacyActivity(dataPrivacyActivity);
    }

    @Override
    public void inject(AccountDeletionActivity accountDeletionActivity) {
      injectAccountDeletionActivity(accountDeletionActivity);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
      injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(MailTimeFormatter mailTimeFormatter) {
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {
    }

    @Override
    public void inject(ObfuscatedUserIdWorker obfuscatedUserIdWorker) {
      injectObfuscatedUserIdWorker(obfuscatedUserIdWorker);
    }

    @Override
    public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
      injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
    }

    @Override
    public void inject(DoAdditionalServiceCommand doAdditionalServiceCommand) {
      injectDoAdditionalServiceCommand(doAdditionalServiceCommand);
    }

    @Override
    public void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand) {
      injectChangeFolderExpireDaysRestCommand(changeFolderExpireDaysRestCommand);
    }

    @Override
    public void inject(ChangeServerSideIdentitiesCommand changeServerSideIdentitiesCommand) {
      injectChangeServerSideIdentitiesCommand(changeServerSideIdentitiesCommand);
    }

    @Override
    public void inject(DownloadAttachmentThumbnailCommand downloadAttachmentThumbnailCommand) {
      injectDownloadAttachmentThumbnailCommand(downloadAttachmentThumbnailCommand);
    }

    @Override
    public void inject(DownloadMessageRFCHeaderCommand downloadMessageRFCHeaderCommand) {
      injectDownloadMessageRFCHeaderCommand(downloadMessageRFCHeaderCommand);
    }

    @Override
    public void inject(RegisterPushCommand registerPushCommand) {
      injectRegisterPushCommand(registerPushCommand);
    }

    @Override
    public void inject(UnRegisterPushCommand unRegisterPushCommand) {
      injectUnRegisterPushCommand(unRegisterPushCommand);
    }

    @Override
    public void inject(AdvertisementHelper advertisementHelper) {
      injectAdvertisementHelper(advertisementHelper);
    }

    @Override
    public void inject(NotificationChannelManager notificationChannelManager) {
      injectNotificationChannelManager(notificationChannelManager);
    }

    @Override
    public void inject(RequestPCLWorker requestPCLWorker) {
      injectRequestPCLWorker(requestPCLWorker);
    }

    @Override
    public void inject(PollWorker pollWorker) {
      injectPollWorker(pollWorker);
    }

    @Override
    public void inject(ReschedulePollWorker reschedulePollWorker) {
      injectReschedulePollWorker(reschedulePollWorker);
    }

    @Override
    public void inject(PushController pushController) {
      injectPushController(pushController);
    }

    @Override
    public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
      injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
    }

    @Override
    public void inject(PgpWorker pgpWorker) {
      injectPgpWorker(pgpWorker);
    }

    @Override
    public void inject(CleanMailDatabaseWorker cleanMailDatabaseWorker) {
      injectCleanMailDatabaseWorker(cleanMailDatabaseWorker);
    }

    @Override
    public void inject(DownloadFAQConfigWorker downloadFAQConfigWorker) {
      injectDownloadFAQConfigWorker(downloadFAQConfigWorker);
    }

    @Override
    public void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker) {
      injectDownloadOnboardingWizardConfigWorker(downloadOnboardingWizardConfigWorker);
    }

    @Override
    public void inject(LocalPCLWorker localPCLWorker) {
      injectLocalPCLWorker(localPCLWorker);
    }

    @Override
    public void inject(NewsPushSubscriptionUpdateWorker newsPushSubscriptionUpdateWorker) {
      injectNewsPushSubscriptionUpdateWorker(newsPushSubscriptionUpdateWorker);
    }

    @Override
    public void inject(PacsRequestWorker pacsRequestWorker) {
      injectPacsRequestWorker(pacsRequestWorker);
    }

    @Override
    public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateWorker) {
      injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateWorker);
    }

    @Override
    public void inject(RefreshFolderWorker refreshFolderWorker) {
      injectRefreshFolderWorker(refreshFolderWorker);
    }

    @Override
    public void inject(RetryOperationsWorker retryOperationsWorker) {
      injectRetryOperationsWorker(retryOperationsWorker);
    }

    @Override
    public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {
      injectSmartInboxPermissionsReloadWorker(smartInboxPermissionsReloadWorker);
    }

    @Override
    public void inject(StorageQuotaLocalPclWorker storageQuotaLocalPclWorker) {
      injectStorageQuotaLocalPclWorker(storageQuotaLocalPclWorker);
    }

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {
      injectTracoUpdateWorker(tracoUpdateWorker);
    }

    @Override
    public AccountManager getAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @Override
    public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {
      injectNavigationDrawerViewModelFactory(navigationDrawerViewModelFactory);
    }

    @Override
    public void inject(NavigationDrawerFragmentViewModelFactory navigationDrawerFragmentViewModelFactory) {
      injectNavigationDrawerFragmentViewModelFactory(navigationDrawerFragmentViewModelFactory);
    }

    @Override
    public void inject(CategoryRejectionFragment categoryRejectionFragment) {
      injectCategoryRejectionFragment(categoryRejectionFragment);
    }

    @Override
    public void inject(CategoryRejectionFragmentViewModelFactory categoryRejectionFragmentViewModelFactory) {
      injectCategoryRejectionFragmentViewModelFactory(categoryRejectionFragmentViewModelFactory);
    }

    @Override
    public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {
      injectSmartInboxHeaderFragment(smartInboxHeaderFragment);
    }

    @Override
    public void inject(NewsletterTeaserSmartViewFragment newsletterTeaserSmartViewFragment) {
      injectNewsletterTeaserSmartViewFragment(newsletterTeaserSmartViewFragment);
    }

    @Override
    public void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity) {
      injectPackageTrackingSettingsActivity(packageTrackingSettingsActivity);
    }

    @Override
    public void inject(SmartAdSettingsActivity smartAdSettingsActivity) {
      injectSmartAdSettingsActivity(smartAdSettingsActivity);
    }

    @Override
    public void inject(SmartInboxPrivacyActivity smartInboxPrivacyActivity) {
      injectSmartInboxPrivacyActivity(smartInboxPrivacyActivity);
    }

    @Override
    public void inject(SmartInboxSettingsActivity smartInboxSettingsActivity) {
      injectSmartInboxSettingsActivity(smartInboxSettingsActivity);
    }

    @Override
    public void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity) {
      injectSmartInboxSettingsOverviewActivity(smartInboxSettingsOverviewActivity);
    }

    @Override
    public void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory) {
      injectSmartInboxSettingsViewModelFactory(smartInboxSettingsViewModelFactory);
    }

    @Override
    public void inject(NewsDrawerFragment newsDrawerFragment) {
      injectNewsDrawerFragment(newsDrawerFragment);
    }

    @Override
    public void inject(NewsModule newsModule) {
      injectNewsModule(newsModule);
    }
  }

  // Collects module instances before build(). Only ApplicationModule is required. Every other
  // module left unset is replaced by a new instance from its no-arg constructor. A setter called
  // twice keeps the last value.
  /**
   * Holds one module instance per module type; a field left unassigned stays null under Java
   * defaults.
   */
  public static final class Builder {
    private AlertCenterDaggerModule alertCenterDaggerModule;

    private ApplicationModule applicationModule;

    private AppMonModule appMonModule;

    private AppWidgetModule appWidgetModule;

    private CocosModule cocosModule;

    private ComposeDaggerModule composeDaggerModule;

    private DeveloperModule developerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private EsimDaggerModule esimDaggerModule;

    private FAQCocosModule fAQCocosModule;

    private LoginDaggerModule loginDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private MailSearchModule mailSearchModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private NetworkModule networkModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private PgpDaggerModule pgpDaggerModule;

    private TrackerModule trackerModule;

    private TrackAndTraceModule trackAndTraceModule;

    private SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private Tracking2DaggerModule tracking2DaggerModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here, when the setter is called, rather than later in build().
      // This keeps an unset module distinct from a module passed as null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appWidgetModule(AppWidgetModule appWidgetModule) {
      this.appWidgetModule = Preconditions.checkNotNull(appWidgetModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    public Builder cocosModule(CocosModule cocosModule) {
      this.cocosModule = Preconditions.checkNotNull(cocosModule);
      return this;
    }

    public Builder onboardingWizardCocosModule(
        OnboardingWizardCocosModule onboardingWizardCocosModule) {
      this.onboardingWizardCocosModule = Preconditions.checkNotNull(onboardingWizardCocosModule);
      return this;
    }

    public Builder fAQCocosModule(FAQCocosModule fAQCocosModule) {
      this.fAQCocosModule = Preconditions.checkNotNull(fAQCocosModule);
      return this;
    }

    public Builder mailSearchModule(MailSearchModule mailSearchModule) {
      this.mailSearchModule = Preconditions.checkNotNull(mailSearchModule);
      return this;
    }

    public Builder composeDaggerModule(ComposeDaggerModule composeDaggerModule) {
      this.composeDaggerModule = Preconditions.checkNotNull(composeDaggerModule);
      return this;
    }

    public Builder pgpDaggerModule(PgpDaggerModule pgpDaggerModule) {
      this.pgpDaggerModule = Preconditions.checkNotNull(pgpDaggerModule);
      return this;
    }

    public Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule) {
      this.draftSyncDaggerModule = Preconditions.checkNotNull(draftSyncDaggerModule);
      return this;
    }

    public Builder mailOperationQueueModule(MailOperationQueueModule mailOperationQueueModule) {
      this.mailOperationQueueModule = Preconditions.checkNotNull(mailOperationQueueModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    public Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule) {
      this.trackAndTraceModule = Preconditions.checkNotNull(trackAndTraceModule);
      return this;
    }

    public Builder loginDaggerModule(LoginDaggerModule loginDaggerModule) {
      this.loginDaggerModule = Preconditions.checkNotNull(loginDaggerModule);
      return this;
    }

    public Builder outboxSyncDaggerModule(OutboxSyncDaggerModule outboxSyncDaggerModule) {
      this.outboxSyncDaggerModule = Preconditions.checkNotNull(outboxSyncDaggerModule);
      return this;
    }

    public Builder mailSyncDaggerModule(MailSyncDaggerModule mailSyncDaggerModule) {
      this.mailSyncDaggerModule = Preconditions.checkNotNull(mailSyncDaggerModule);
      return this;
    }

    public Builder mailListExtensionModule(MailListExtensionModule mailListExtensionModule) {
      this.mailListExtensionModule = Preconditions.checkNotNull(mailListExtensionModule);
      return this;
    }

    public Builder securityVerificationDaggerModule(
        SecurityVerificationDaggerModule securityVerificationDaggerModule) {
      this.securityVerificationDaggerModule = Preconditions.checkNotNull(securityVerificationDaggerModule);
      return this;
    }

    public Builder tracking2DaggerModule(Tracking2DaggerModule tracking2DaggerModule) {
      this.tracking2DaggerModule = Preconditions.checkNotNull(tracking2DaggerModule);
      return this;
    }

    @Deprecated
    public Builder smadi2DaggerModule(Smadi2DaggerModule smadi2DaggerModule) {
      Preconditions.checkNotNull(smadi2DaggerModule);
      return this;
    }

    @Deprecated
    public Builder mailViewDaggerModule(MailViewDaggerModule mailViewDaggerModule) {
      Preconditions.checkNotNull(mailViewDaggerModule);
      return this;
    }

    public Builder alertCenterDaggerModule(AlertCenterDaggerModule alertCenterDaggerModule) {
      this.alertCenterDaggerModule = Preconditions.checkNotNull(alertCenterDaggerModule);
      return this;
    }

    public Builder esimDaggerModule(EsimDaggerModule esimDaggerModule) {
      this.esimDaggerModule = Preconditions.checkNotNull(esimDaggerModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming ApplicationModule if it was never set. That
     * module is the only one with no default instance.
     */
    public LiveApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // From here on, build() writes default modules back into the builder's own fields. A second
      // build() on the same builder therefore reuses these same default instances instead of
      // creating fresh ones.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appWidgetModule == null) {
        this.appWidgetModule = new AppWidgetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      if (cocosModule == null) {
        this.cocosModule = new CocosModule();
      }
      if (onboardingWizardCocosModule == null) {
        this.onboardingWizardCocosModule = new OnboardingWizardCocosModule();
      }
      if (fAQCocosModule == null) {
        this.fAQCocosModule = new FAQCocosModule();
      }
      if (mailSearchModule == null) {
        this.mailSearchModule = new MailSearchModule();
      }
      if (composeDaggerModule == null) {
        this.composeDaggerModule = new ComposeDaggerModule();
      }
      if (pgpDaggerModule == null) {
        this.pgpDaggerModule = new PgpDaggerModule();
      }
      if (draftSyncDaggerModule == null) {
        this.draftSyncDaggerModule = new DraftSyncDaggerModule();
      }
      if (mailOperationQueueModule == null) {
        this.mailOperationQueueModule = new MailOperationQueueModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      if (trackAndTraceModule == null) {
        this.trackAndTraceModule = new TrackAndTraceModule();
      }
      if (loginDaggerModule == null) {
        this.loginDaggerModule = new LoginDaggerModule();
      }
      if (outboxSyncDaggerModule == null) {
        this.outboxSyncDaggerModule = new OutboxSyncDaggerModule();
      }
      if (mailSyncDaggerModule == null) {
        this.mailSyncDaggerModule = new MailSyncDaggerModule();
      }
      if (mailListExtensionModule == null) {
        this.mailListExtensionModule = new MailListExtensionModule();
      }
      if (securityVerificationDaggerModule == null) {
        this.securityVerificationDaggerModule = new SecurityVerificationDaggerModule();
      }
      if (tracking2DaggerModule == null) {
        this.tracking2DaggerModule = new Tracking2DaggerModule();
      }
      if (alertCenterDaggerModule == null) {
        this.alertCenterDaggerModule = new AlertCenterDaggerModule();
      }
      if (esimDaggerModule == null) {
        this.esimDaggerModule = new EsimDaggerModule();
      }
      // The arguments are positional and must stay in the order of the
      // LiveApplicationComponentImpl constructor parameters. Swapping two modules of different
      // types will not compile, but the list must be kept in step when a module is added.
      return new LiveApplicationComponentImpl(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, cocosModule, onboardingWizardCocosModule, fAQCocosModule, mailSearchModule, composeDaggerModule, pgpDaggerModule, draftSyncDaggerModule, mailOperationQueueModule, appMonModule, trackAndTraceModule, loginDaggerModule, outboxSyncDaggerModule, mailSyncDaggerModule, mailListExtensionModule, securityVerificationDaggerModule, tracking2DaggerModule, alertCenterDaggerModule, esimDaggerModule);
    }

  }

  // Per-account child of the live component. Its own bindings come from the AccountCleanupModule
  // it was built with. Shared bindings are read through the parent, so parent-held providers are
  // not re-created here.
  private static final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private final AccountCleanupComponentImpl accountCleanupComponentImpl = this;

    private AccountCleanupComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
        AccountCleanupModule accountCleanupModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;
      this.accountCleanupModule = accountCleanupModuleParam;
    }

    /**
     * The account uuid is taken from the same module instance that supplies the holder. Both
     * values therefore refer to one account.
     */
    private AccountDataHolder provideMobsiManager() {
      return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(accountCleanupModule, AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
    }

    private AccountDataHolder provideTracoConsentStorage() {
      return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, liveApplicationComponentImpl.tracoUserConsentStorage());
    }

    private AccountDataHolder provideMailQuotaPreferences() {
      return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, liveApplicationComponentImpl.mailQuotaUpsellPreferences());
    }

    private AccountDataHolder provideSecurityPushPreferences() {
      // Unlike the two holders above, this value comes from a parent provider via get(). Whether
      // it is shared or fresh on each call depends on that provider's scope.
      return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, liveApplicationComponentImpl.securityPushPreferencesProvider.get());
    }

    /**
     * Builds the holders passed to the cleaner. Nothing is cached, so each call to
     * accountDataCleaner() gets new holder objects.
     */
    private Set<AccountDataHolder> setOfAccountDataHolder() {
      // ImmutableSet keeps insertion order and drops entries equal to an earlier one. If two
      // providers return equal holders, the set has fewer than eight members. A null from any
      // provider makes of() throw a NullPointerException.
      return ImmutableSet.<AccountDataHolder>of(provideMobsiManager(), AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule), AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule), provideTracoConsentStorage(), provideMailQuotaPreferences(), provideSecurityPushPreferences());
    }

    private NotificationManagerCompat notificationManagerCompat() {
      // Built from the application context held by the parent, not from any activity context, so
      // the result does not tie up a short-lived context.
      return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    private AccountDataCleanerPostWorker.Enqueuer enqueuer() {
      // A new Enqueuer is created for every cleaner. It is bound to the parent's application
      // context.
      return new AccountDataCleanerPostWorker.Enqueuer(liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    /**
     * Returns a new AccountDataCleaner on every call; nothing is kept in this component. It
     * combines per-account values from AccountCleanupModule with shared parent objects:
     * repositories, the database, push and login managers, and the crash manager.
     */
    @Override
    public AccountDataCleaner accountDataCleaner() {
      // Arguments are positional and must match the parameter order of provideAccountDataCleaner.
      // The account uuid is requested again here. It comes from the same module as the one inside
      // the Mobsi holder, so both refer to one account.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, liveApplicationComponentImpl.provideMailApplicationProvider.get(), liveApplicationComponentImpl.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), setOfAccountDataHolder(), liveApplicationComponentImpl.pushManager(), liveApplicationComponentImpl.newsPushAccountManagerProvider.get(), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(liveApplicationComponentImpl.applicationModule), notificationManagerCompat(), liveApplicationComponentImpl.notificationChannelManagerProvider.get(), liveApplicationComponentImpl.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), enqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(liveApplicationComponentImpl.composeDaggerModule), liveApplicationComponentImpl.provideFolderRepositoryProvider.get(), liveApplicationComponentImpl.provideVirtualFolderRepositoryProvider.get(), liveApplicationComponentImpl.provideMailRepositoryProvider.get(), liveApplicationComponentImpl.provideAttachmentRepositoryProvider.get(), liveApplicationComponentImpl.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(liveApplicationComponentImpl.securityVerificationDaggerModule), liveApplicationComponentImpl.getCrashManager());
    }
  }

  // Builder for the per-account component. It keeps a reference to the parent so the child can
  // reach the parent's bindings. A new builder is needed for each account.
  private static final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {
    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentBuilder(LiveApplicationComponentImpl liveApplicationComponentImpl) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;
    }

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(AccountCleanupModule module) {
      // Null is rejected immediately, so build() can only fail for a module that was never set.
      this.accountCleanupModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AccountCleanupComponent build() {
      // AccountCleanupModule has no default. Omitting it makes build() throw an
      // IllegalStateException instead of building a component without an account.
      Preconditions.checkBuilderRequirement(accountCleanupModule, AccountCleanupModule.class);
      return new AccountCleanupComponentImpl(liveApplicationComponentImpl, accountCleanupModule);
    }
  }
}
