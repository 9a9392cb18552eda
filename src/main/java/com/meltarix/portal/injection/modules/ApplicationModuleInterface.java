/*
 * Declares the application-wide bindings of a dependency graph. Each method returns one object
 * that other code can be injected with, and its parameters name the bindings that object is built
 * from, so the graph must build those first. Several methods rely on results of others here:
 * providePreferences needs the MailApplication, and FeatureManagerModuleAdapter needs the
 * FeatureManager and PayMailManager declared above it. A dagger.Lazy parameter is not created when
 * the requesting object is built. Its object is created on the first get() call, and later calls
 * return that same instance.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"PMD.TooManyMethods", "checkstyle:MethodCount"})
public interface ApplicationModuleInterface {
    @IsInstrumentationTest
    boolean provideIsInstrumentationTest();

    // Context, Application and MailApplication are separate bindings, so an injection site
    // receives whichever of the three types it declares; code that asks only for a Context does
    // not depend on the MailApplication type.
    Context provideApplicationContext();

    Application provideApplication();

    @SuppressWarnings("PMD.LawOfDemeter")
    MailApplication provideMailApplication();

    // Preferences is derived from the MailApplication binding, so injecting Preferences anywhere,
    // including into EventBusDelegate, PayMailManager, LauncherBadge and the mail list adapter,
    // makes the graph resolve MailApplication first.
    @SuppressWarnings("PMD.LawOfDemeter")
    Preferences providePreferences(MailApplication application);

    // Building the EventBusDelegate pulls in LogoutEventManager and Preferences, so both must be
    // resolvable before any consumer of the delegate can be created.
    @SuppressWarnings("PMD.LawOfDemeter")
    EventBusDelegate provideEventBusDelegate(LogoutEventManager logoutEventManager, Preferences preferences);

    // Receives only a Context through its parameters, so no other binding from this interface has
    // to exist before the DAV sync initializer is built.
    DavSyncInitializer provideDavSyncInitializer(Context context);

    // The bound type is CrashManager whatever the method is called; it is built from the
    // MailApplication and a CrashTrackingConfigBlock, and is a direct parameter of both
    // provideAccountAwareActivityDelegate and provideMailListModuleAdapter.
    CrashManager provideCrashReporter(MailApplication application, CrashTrackingConfigBlock crashTrackingConfigBlock);

    DisplayMetrics provideDisplayMetrics(Context context);

    // PayMailManager depends on Preferences, which in turn depends on MailApplication; it feeds
    // FeatureManagerModuleAdapter and the mail list adapter as a direct parameter.
    PayMailManager providePayMailManager(Context applicationContext, Preferences preferences);

    // Builds the UserInventoryDelegate binding from a BillingUserInventory, so injection sites
    // that ask for the delegate type never name the billing class.
    UserInventoryDelegate provideUserInventoryDelegate(BillingUserInventory billingUserInventory);

    RxCommandExecutor provideCommandExecutor();

    // Builds the PinLockManagerModuleAdapter binding from a PinLockManager, the type other code
    // injects in place of the lock manager itself.
    PinLockManagerModuleAdapter providePinLockManagerModuleAdapter(PinLockManager pinLockManager);

    AccountManager provideAccountManager();

    // Takes eight collaborators, all as direct parameters, so every one of them is built before
    // the delegate; its factory resolves them in this listed order on each request.
    AccountAwareActivityDelegate provideAccountAwareActivityDelegate(
            CrashManager crashManager,
            DeviceInfoHelper deviceInfoHelper,
            ForceAppUpdateHelper forceAppUpdateHelper,
            FeatureManager featureManager,
            UserActionServiceHelper userActionServiceHelper,
            LauncherBadge launcherBadge,
            ConfigUpdater configUpdater,
            ConsentStatusProvider consentStatusProvider
    );

    NewsPreferenceManager provideNewsPreferenceManager();

    // Groups three config blocks into one adapter; all are direct parameters and are resolved
    // before the adapter is built.
    @SuppressWarnings("PMD.LawOfDemeter")
    CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(
            Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
            AdvertisementConfigBlock advertisementConfigBlock,
            OneInboxTextConfigBlock oneInboxTextConfigBlock);

    // LauncherBadge needs Context, MailProviderClient and Preferences, so requesting the badge
    // also builds the MailProviderClient chain declared below.
    LauncherBadge provideLauncherBadge(Context applicationContext,
                                       MailProviderClient mailProviderClient,
                                       Preferences preferences);

    PclHandler providePclHandler();

    PCLProvider providePCLProvider(Context context);

    // InboxAdDao and InboxAdRoomDatabase are separate bindings; the mail list adapter takes the
    // database through Lazy, so it is not created along with the adapter.
    InboxAdDao provideInboxAdDao();

    InboxAdRoomDatabase provideInboxAdRoomDatabase();

    // The MailDatabase arrives as Lazy, so building the repository does not create the database;
    // the dispatcher and TrackingModulePlugin must also be bound for this method to be
    // satisfiable.
    AttachmentRepository provideAttachmentRepository(
            Context context,
            Lazy<MailDatabase> database,
            MailCommunicatorProvider mailCommunicatorProvider,
            Preferences preferences,
            MailViewAttachmentNetworkExecutor mailViewAttachmentNetworkExecutor,
            PgpKeyImport pgpKeyImport,
            CoroutineDispatcher dispatcher,
            TrackingModulePlugin trackingModulePlugin);

    // MailRepository, FolderRepository and VirtualFolderRepository all take Lazy<MailDatabase>, so
    // any of them can be built before the database exists; the first get() on that Lazy creates
    // it.
    MailRepository provideMailRepository(Context context, Lazy<MailDatabase> mailDatabase, MailProviderClient
            mailProviderClient);

    FolderRepository provideFolderRepository(Context context, Lazy<MailDatabase> mailDatabase);

    VirtualFolderRepository provideVirtualFolderRepository(Context context, Lazy<MailDatabase> mailDatabase);

    @SuppressWarnings({"PMD.LawOfDemeter", "CPD-END"})
    MailDatabase provideRoomMailDatabase();

    // Takes a VirtualFolderQueryProvider, so every consumer of MailProviderClient, including
    // LauncherBadge and MailRepository, indirectly depends on it.
    MailProviderClient provideMailProviderClient(Context context,
                                                 VirtualFolderQueryProvider virtualFolderQueryProvider);

    // FeatureManager is built from a FeatureProvider and reused by AccountAwareActivityDelegate
    // and FeatureManagerModuleAdapter.
    FeatureManager provideFeatureManager(FeatureProvider featureProvider);

    // Depends on FeatureManager and PayMailManager and is itself a direct parameter of
    // provideMailListModuleAdapter, so both are resolved before the mail list adapter as well.
    @SuppressWarnings("PMD.LawOfDemeter")
    FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(Preferences preferences,
                                                                   FeatureManager featureManager,
                                                                   PayMailManager payMailManager);

    @SuppressWarnings("PMD.LawOfDemeter")
    SharedPreferences provideTrafficControlSharedPreferences(Context context);

    // Has the largest parameter list here and mixes direct and Lazy parameters. Direct ones such
    // as FolderRepository, Preferences and CrashManager are built before the adapter, and Lazy
    // ones such as MailDatabase, InboxAdRoomDatabase and VirtualFolderRepository are created only
    // when the adapter first calls get() on them. Moving a parameter between the two forms changes
    // when that object is constructed.
    @SuppressWarnings("PMD.LawOfDemeter")
    MailListModuleAdapter provideMailListModuleAdapter(
            Lazy<MailDatabase> mailDatabase,
            Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
            Lazy<InboxAdsRepository> inboxAdsRepository,
            Lazy<DraftRepo> draftRepo,
            Lazy<OutboxRepo> outboxRepo,
            FolderRepository folderRepository,
            Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
            Lazy<MailModuleTracker> mailModuleTracker,
            FolderHelperWrapper folderHelper,
            Lazy<MailRefresherProvider> mailRefresherProvider,
            Preferences preferences,
            Lazy<MailListActionProvider> moveActionProvider,
            DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
            MailComposeStarter mailComposeStarter,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            Context context,
            InboxAdPreferences inboxAdPreferences,
            Lazy<IapWrapper> iapWrapper,
            CrashManager crashManager,
            Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
            PersistentCommandEnqueuer persistentCommandEnqueuer,
            PayMailManager payMailManager,
            GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
            InboxAdDbInserter adDbInserter,
            RestUiController restUiController,
            FolderLastVisitDateUpdater folderLastVisitDateUpdater,
            InAppRatingManager inAppRatingManager,
            Lazy<MailPclMessageProvider> mailPclMessageProvider,
            Lazy<ActionModeMenuActions> actionModeMenuActions,
            AdPlacementProvider adPlacementProvider,
            ConfigHandler configHandler,
            Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
            NavigationDrawerManager navigationDrawerManager,
            Lazy<VirtualFolderRepository> virtualFolderRepository,
            Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterface,
            Lazy<LoginWizardHelper> loginWizardHelper,
            TrustedDialogPromotionProvider trustedDialogPromotionProvider,
            SmartInboxPermissionStore smartInboxPermissionStore,
            Lazy<CriteoProductMediaHelper> criteoProductMediaHelper,
            MailSettingsRepository mailSettingsRepository,
            TimeRetriever timeRetriever,
            AddressParser addressParser,
            FolderNameExtractor folderNameExtractor,
            SearchRepo searchRepo,
            FeatureManagerModuleAdapter featureManagerModuleAdapter,
            InboxAdsRetriever inboxAdsRetriever,
            AdRequestRatioTracking adRequestRatioTracking,
            IAPEntryPointDataCreator iapEntryPointDataCreator
    );

    AccountPickerStateManager provideAccountPickerStateManager(Context context);

    AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler();

    CustomTabsLauncher provideCustomTabsLauncher();

    // Takes VirtualFolderRepository directly, so when the mail list adapter gets its
    // FolderHelperWrapper from here, a VirtualFolderRepository is built up front even though the
    // adapter also asks for one through Lazy.
    FolderHelperWrapper provideFolderHelperWrapper(
            FolderRepository folderRepository,
            VirtualFolderRepository virtualFolderRepository
    );

    CriteoProductMediaHelper provideCriteoProductMediaHelper();

    // ExecutorService, CoroutineDispatcher and CoroutineScope are separate bindings, so
    // executor-based and coroutine-based code receive different objects from this interface.
    ExecutorService provideExecutorService();

    CoroutineDispatcher provideBackgroundDispatcher();

    CoroutineScope provideMainScope();

}
