package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import androidx.room.Room;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.AccountModule;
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
import com.meltarix.portal.authentication.AuthenticationModule;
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
import com.meltarix.portal.featuretoggle.EnabledFeatures;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.AccountCleanupComponent;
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
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.MailAccountAwareActivityDelegate;
import com.meltarix.portal.ui.MailEventBusDelegate;
import com.meltarix.portal.ui.MailUserInventoryDelegate;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.FeatureManagerModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.Lazy;
import dagger.Provides;

import de.web.mobile.android.mail.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Registers the account-cleanup subcomponent with whichever component installs this module, so
 * that component can create it through the builder or factory Dagger generates for it.
 */
@dagger.Module(
        subcomponents = {
                AccountCleanupComponent.class
        }
)
public class ApplicationModule implements ApplicationModuleInterface {

    // The Application handed in at construction; it backs the Context, Application and
    // MailApplication bindings and is also passed directly into the mail list adapter.
    private final Application mailApplication;

    // Because the module has a constructor argument, Dagger cannot create it on its own; it must
    // be instantiated by hand with the Application and given to the component.
    public ApplicationModule(final Application mailApplication) {
        this.mailApplication = mailApplication;
    }

    @Override
    @Provides
    public Context provideApplicationContext() {
        // Hands out the application context rather than the Application object itself, so anything
        // injecting Context gets one that lives as long as the process and is not tied to an
        // Activity.
        return mailApplication.getApplicationContext();
    }

    @Override
    @Provides
    public MailApplication provideMailApplication() {
        // Downcast of the stored Application; it throws ClassCastException if the module was built
        // with an Application that is not a MailApplication. Preferences and CrashManager depend
        // on this binding.
        return (MailApplication) mailApplication;
    }

    @Override
    @Provides
    public Application provideApplication() {
        // Exposes the same instance uncast for code that only needs the base Android type.
        return mailApplication;
    }

    @Override
    @Provides
    public Preferences providePreferences(final MailApplication mailApplication) {
        // Builds a new Preferences around the MailApplication binding on every request; many
        // providers below, such as LauncherBadge, PayMailManager and the feature and mail list
        // adapters, take it as a parameter.
        return new Preferences(mailApplication);
    }

    @Override
    @Provides
    public DisplayMetrics provideDisplayMetrics(final Context context) {
        // Reads the metrics from the application context's resources, so the values come from the
        // application-level configuration rather than from any one Activity.
        return context.getResources().getDisplayMetrics();
    }

    @Override
    @Provides
    public ExecutorService provideExecutorService() {
        // Creates a new pool of two threads each time it is requested; the receiver owns that
        // pool, and its threads stay alive until it is shut down.
        return Executors.newFixedThreadPool(2);
    }

    @Override
    @Provides
    public MailProviderClient provideMailProviderClient(final Context context, final VirtualFolderQueryProvider virtualFolderQueryProvider) {
        // The client needs the virtual folder query provider alongside the context; its result in
        // turn feeds LauncherBadge and MailRepository.
        return new MailProviderClient(context, virtualFolderQueryProvider);
    }

    @Override
    @Provides
    public AttachmentRepository provideAttachmentRepository(
            final Context context,
            final Lazy<MailDatabase> mailDatabase,
            final MailCommunicatorProvider mailCommunicatorProvider,
            final Preferences preferences,
            final MailViewAttachmentNetworkExecutor attachmentNetworkExecutor,
            final PgpKeyImport pgpKeyImport,
            final CoroutineDispatcher ioDispatcher,
            final TrackingModulePlugin trackerModulePlugin
    ) {
        // The mail database arrives as Lazy, so the repository can be constructed without
        // resolving it; provideRoomMailDatabase runs only when the repository first calls get().
        // The ioDispatcher parameter is the Dispatchers.IO binding below.
        return new AttachmentRepository(
                context,
                mailDatabase,
                mailCommunicatorProvider,
                preferences,
                attachmentNetworkExecutor,
                pgpKeyImport,
                ioDispatcher,
                trackerModulePlugin
        );
    }

    @Override
    @Provides
    public LauncherBadge provideLauncherBadge(final Context context, final MailProviderClient mailProviderClient, final Preferences preferences) {
        // Depends on the MailProviderClient and Preferences bindings, so building a badge also
        // builds a new client and a new Preferences.
        return new LauncherBadge(context, mailProviderClient, preferences);
    }

    @Override
    @Provides
    public PayMailManager providePayMailManager(final Context context, final Preferences preferences) {
        return new PayMailManager(context, preferences);
    }

    @Override
    @Provides
    public FeatureManager provideFeatureManager(final FeatureProvider featureProvider) {
        // The enabled feature set comes from a fresh EnabledFeatures instance each time and is
        // combined with the injected FeatureProvider; the resulting manager is a parameter of the
        // feature adapter and of the account-aware activity delegate.
        return new FeatureManager(new EnabledFeatures().getFeatures(), featureProvider);
    }

    @Override
    @Provides
    public RxCommandExecutor provideCommandExecutor() {
        // Takes no dependencies, so every request yields an independent executor.
        return new RxCommandExecutor();
    }

    @Override
    @Provides
    public CrashManager provideCrashReporter(final MailApplication mailApplication, final CrashTrackingConfigBlock crashTrackingConfigBlock) {
        // Construction is left to MailApplication.provideCrashManager, which receives the tracking
        // type read from the config block and a new opt-out preferences object built on the same
        // application.
        return mailApplication.provideCrashManager(
                crashTrackingConfigBlock.getCrashTrackingType(),
                new CrashTrackingOptOutPreferences(mailApplication)
        );
    }

    @Override
    @Provides
    public PCLProvider providePCLProvider(final Context context) {
        // Goes through the process-wide PclDatabaseProvider instance to get the database stored in
        // the file mail_pcl.db, then wraps it in a new PCLProvider.
        return new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "mail_pcl.db"));
    }

    @Override
    @Provides
    public MailDatabase provideRoomMailDatabase() {
        // The mail database comes from the Room injection component held by DatabaseModule, not
        // from a builder here, so that component must be ready before any MailDatabase, or any
        // Lazy<MailDatabase>.get(), is resolved.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase();
    }

    @Override
    @Provides
    public InboxAdRoomDatabase provideInboxAdRoomDatabase() {
        // Same source as the mail database; the ad database is a separate Room database on that
        // component.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getInboxAdDatabase();
    }

    @Override
    @Provides
    public InboxAdDao provideInboxAdDao() {
        // Fetches the ad database from DatabaseModule's component again instead of taking the
        // InboxAdRoomDatabase binding as a parameter, then asks it for its DAO.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getInboxAdDatabase().inboxAdDao();
    }

    @Override
    @Provides
    public CoroutineDispatcher provideBackgroundDispatcher() {
        // Dispatchers.IO as reached from Java. This unqualified CoroutineDispatcher binding is
        // what AttachmentRepository receives as its ioDispatcher.
        return Dispatchers.getIO();
    }

    // Most collaborators are wrapped in Lazy, so building the adapter does not build them; each is
    // created on its first get(). The rest are resolved eagerly when Dagger calls this method.
    @Override
    @Provides
    public MailListModuleAdapter provideMailListModuleAdapter(final Lazy<MailDatabase> mailDatabase,
                                                              final Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
                                                              final Lazy<InboxAdsRepository> inboxAdsRepository,
                                                              final Lazy<DraftRepo> draftRepo,
                                                              final Lazy<OutboxRepo> outboxRepo,
                                                              final FolderRepository folderRepo,
                                                              final Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
                                                              final Lazy<MailModuleTracker> tracker,
                                                              final FolderHelperWrapper folderHelperWrapper,
                                                              final Lazy<MailRefresherProvider> mailRefresherProvider,
                                                              final Preferences preferences,
                                                              final Lazy<MailListActionProvider> mailListActionProvider,
                                                              final DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
                                                              final MailComposeStarter mailComposeStarter,
                                                              final ConnectivityManagerWrapper connectivityManagerWrapper,
                                                              final Context context,
                                                              final InboxAdPreferences inboxAdPreferences,
                                                              final Lazy<IapWrapper> inAppPurchaseApi,
                                                              final CrashManager crashManager,
                                                              final Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
                                                              final PersistentCommandEnqueuer persistentCommandEnqueuer,
                                                              final PayMailManager payMailManager,
                                                              final GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
                                                              final InboxAdDbInserter inboxAdDbInserter,
                                                              final RestUiController restUiController,
                                                              final FolderLastVisitDateUpdater folderLastVisitDateUpdater,
                                                              final InAppRatingManager inAppRatingManager,
                                                              final Lazy<MailPclMessageProvider> mailPclMessageProvider,
                                                              final Lazy<ActionModeMenuActions> actionModeMenuActions,
                                                              final AdPlacementProvider adPlacementProvider,
                                                              final ConfigHandler configHandler,
                                                              final Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
                                                              final NavigationDrawerManager navigationDrawerManager,
                                                              final Lazy<VirtualFolderRepository> virtualFolderRepo,
                                                              final Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
                                                              final Lazy<LoginWizardHelper> loginWizardHelper,
                                                              final TrustedDialogPromotionProvider trustedDialogPromotionProvider,
                                                              final SmartInboxPermissionStore smartInboxPermissionStore,
                                                              final Lazy<CriteoProductMediaHelper> productMediaHelper,
                                                              final MailSettingsRepository mailSettingsRepository,
                                                              final TimeRetriever timeRetriever,
                                                              final AddressParser addressParser,
                                                              final FolderNameExtractor folderNameExtractor,
                                                              final SearchRepo searchRepo,
                                                              final FeatureManagerModuleAdapter featureManagerModuleAdapter,
                                                              final InboxAdsRetriever inboxAdsRetriever,
                                                              final AdRequestRatioTracking adRequestRatioTracking,
                                                              final IAPEntryPointDataCreator iapEntryPointDataCreator
    ) {
        // Arguments are positional and follow the MailListModuleAdapterImpl constructor's order.
        // Two of them do not come from the parameter list: the module's own Application cast to
        // MailApplication, which fails the same way as provideMailApplication on another
        // Application type, and Dispatchers.getIO() taken directly rather than through the
        // dispatcher binding.
        return new MailListModuleAdapterImpl(mailDatabase, inboxAdRoomDatabase, inboxAdsRepository, draftRepo, outboxRepo, folderRepo, oneInboxMailListRepo, tracker, folderHelperWrapper, mailRefresherProvider, preferences,
                mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, context, inboxAdPreferences, inAppPurchaseApi, crashManager, inboxAdTrackerHelper,
                persistentCommandEnqueuer, googlePersonalizedAdsStatusProvider, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, inAppRatingManager, mailPclMessageProvider,
                actionModeMenuActions, adPlacementProvider, configHandler, loadMoreMailsCommand,navigationDrawerManager, virtualFolderRepo, adManagerBuilderExtension, loginWizardHelper, trustedDialogPromotionProvider
                ,smartInboxPermissionStore, productMediaHelper, mailSettingsRepository, timeRetriever, addressParser, folderNameExtractor, searchRepo, (MailApplication) mailApplication, Dispatchers.getIO(), featureManagerModuleAdapter, inboxAdsRetriever, adRequestRatioTracking, iapEntryPointDataCreator);
    }

    @Override
    @Provides
    public CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(final Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
                                                                     final AdvertisementConfigBlock advertisementConfigBlock,
                                                                     final OneInboxTextConfigBlock oneInboxTextConfigBlock) {
        // Wraps the three config blocks in CoCosConfigModuleAdapterImpl, so consumers depend only
        // on the CoCosConfigModuleAdapter interface.
        return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlock, advertisementConfigBlock, oneInboxTextConfigBlock);
    }

    @Override
    @Provides
    public FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(final Preferences preferences,
                                                                           final FeatureManager featureManager,
                                                                           final PayMailManager payMailManager) {
        // Bundles Preferences, the FeatureManager built above and PayMailManager into the adapter
        // implementation; the mail list adapter takes this binding as a parameter.
        return new FeatureManagerModuleAdapterImpl(preferences, featureManager, payMailManager);
    }

    @Provides
    public AppUpdateManager provideAppUpdateManager(Context context) {
        // Play Core factory call; the manager is created for the application context this module
        // supplies.
        return AppUpdateManagerFactory.create(context);
    }

    @Provides
    public PermissionsDatabase providePermissionDatabase(final Context context) {
            // Builds the Room database stored under the name permission-db. Room's build() returns
            // a new database object on each call, and with an unscoped provider every request for
            // PermissionsDatabase, or for PermissionDao through it, gets its own instance.
            return Room.databaseBuilder(context, PermissionsDatabase.class, "permission-db").build();
    }

    @Provides
    public PermissionDao providePermissionDao(PermissionsDatabase permissionsDatabase) {
        // The DAO belongs to whichever PermissionsDatabase instance Dagger passes in, which the
        // provider above builds fresh.
        return permissionsDatabase.permissionDao();
    }

    @Provides
    public MailTimeFormatter provideMailTimeFormatter(final Context context) {
        return new MailTimeFormatter(context);
    }

    @Override
    @Provides
    public FolderRepository provideFolderRepository(final Context context, final Lazy<MailDatabase> mailDatabaseLazy) {
        // The mail database stays unresolved until the repository first needs it;
        // FolderHelperWrapper and the mail list adapter receive this repository.
        return new FolderRepository(context, mailDatabaseLazy);
    }

    @Override
    @Provides
    public VirtualFolderRepository provideVirtualFolderRepository(final Context context, final Lazy<MailDatabase> mailDatabaseLazy) {
        return new VirtualFolderRepository(mailDatabaseLazy);
    }

    @Override
    @Provides
    public MailRepository provideMailRepository(final Context context, final Lazy<MailDatabase> mailDatabaseLazy, final MailProviderClient mailProviderClient) {
        // Combines the lazily resolved mail database with the MailProviderClient binding above,
        // which is built anew for this repository.
        return new MailRepository(context, mailDatabaseLazy, mailProviderClient);
    }

    @Override
    @Provides
    public PclHandler providePclHandler(){
        return new PclHandler();
    }

    @Override
    @Provides
    @IsInstrumentationTest
    public boolean provideIsInstrumentationTest() {
        // Bound under the IsInstrumentationTest qualifier, so a plain boolean injected with that
        // annotation resolves here; this module always reports false.
        return false;
    }

    @Provides
    public AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(AditionTargetingProvider aditionTargetingProvider, AdvertisementHelperProvider advertisementHelperProvider){
        // Binds the interface to AdManagerBuilderExtension built from the targeting and
        // advertisement helper providers. The mail list adapter asks for it as Lazy, so it is only
        // built when first used there.
        return new AdManagerBuilderExtension(aditionTargetingProvider,advertisementHelperProvider);
    }

    @Override
    @Provides
    public SharedPreferences provideTrafficControlSharedPreferences(final Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Android returns the same SharedPreferences object for a
        // given file name within the process, so repeated calls share state even though this
        // binding is unscoped. Any unqualified SharedPreferences injection resolves to this file.
        return context.getSharedPreferences("TrafficControlPreferences", 0);
    }

    @Override
    @Provides
    public FolderHelperWrapper provideFolderHelperWrapper(final FolderRepository folderRepository, final VirtualFolderRepository virtualFolderRepository){
        // Takes both the folder and the virtual folder repositories, each of which holds the mail
        // database lazily, so building the wrapper does not resolve the database.
        return new FolderHelperWrapper(folderRepository, virtualFolderRepository);
    }

    @Override
    @Provides
    public CriteoProductMediaHelper provideCriteoProductMediaHelper(){
        return new CriteoProductMediaHelper();
    }

    @Override
    @Provides
    public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
        // Hands out the handler owned by the authentication module's static component, so that
        // component must be set up before this binding is resolved.
        return AuthenticationModule.getAuthenticationComponent().provideAuthorizationCodeGrantHandler();
    }

    @Override
    @Provides
    public CustomTabsLauncher provideCustomTabsLauncher() {
        // Both arguments are resource ids from the app's R class, a theme attribute and a string,
        // not resolved values.
        return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.error_no_browser);
    }

    @Override
    @Provides
    public DavSyncInitializer provideDavSyncInitializer(final Context appContext) {
        return new DavSyncInitializer(appContext);
    }

    @Override
    @Provides
    public AccountPickerStateManager provideAccountPickerStateManager(final Context appContext) {
        return new AccountPickerStateManager(appContext);
    }

    @Override
    @Provides
    public AccountManager provideAccountManager() {
        // Like the authorization handler, this comes from another module's static component, here
        // AccountModule's, which must be initialised before this binding is requested.
        return AccountModule.getAccountInjectionComponent().provideAccountManager();
    }

    @Override
    @Provides
    public NewsPreferenceManager provideNewsPreferenceManager() {
        return new NewsPreferenceManager();
    }

    @Override
    @Provides
    public AccountAwareActivityDelegate provideAccountAwareActivityDelegate(final CrashManager crashManager, final DeviceInfoHelper deviceInfoHelper, final ForceAppUpdateHelper forceAppUpdateHelper,
                                                                            final FeatureManager featureManager, final UserActionServiceHelper userActionServiceHelper, final LauncherBadge launcherBadge, final ConfigUpdater configUpdater, final ConsentStatusProvider consentStatusProvider) {
        // Binds the shared AccountAwareActivityDelegate interface to the mail implementation. All
        // eight collaborators are resolved from the graph, and CrashManager, FeatureManager and
        // LauncherBadge come from providers in this module.
        return new MailAccountAwareActivityDelegate(crashManager, deviceInfoHelper, forceAppUpdateHelper, featureManager, userActionServiceHelper, launcherBadge, configUpdater, consentStatusProvider);
    }

    @Override
    @Provides
    public EventBusDelegate provideEventBusDelegate(final LogoutEventManager logoutEventManager, final Preferences preferences) {
        // Same pattern for the event bus delegate, built from the logout event manager and
        // Preferences.
        return new MailEventBusDelegate(logoutEventManager, preferences);
    }

    @Override
    @Provides
    public UserInventoryDelegate provideUserInventoryDelegate(final BillingUserInventory billingUserInventory) {
        // Binds the shared inventory delegate interface to the mail implementation over the
        // billing inventory.
        return new MailUserInventoryDelegate(billingUserInventory);
    }

    @Override
    @Provides
    public CoroutineScope provideMainScope() {
        // MainScope() creates a new scope backed by a SupervisorJob and the Main dispatcher on
        // every call; the receiver owns it and must cancel it to stop its coroutines.
        return CoroutineScopeKt.MainScope();
    }

    @Override
    @Provides
    public PinLockManagerModuleAdapter providePinLockManagerModuleAdapter(final PinLockManager pinLockManager) {
        // No new object is created here: the injected PinLockManager is returned as the adapter
        // interface it implements, so both types resolve to the instance Dagger supplies for
        // PinLockManager.
        return pinLockManager;
    }
}
