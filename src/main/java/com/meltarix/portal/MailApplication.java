/*
 * Bootstraps the app process: onCreate sets up logging, crash reporting, Firebase, the database
 * and dependency injection, then applies theme, emoji and image loading, registers lifecycle
 * trackers and enqueues background workers. Notification channels, the advertising ID and poll
 * scheduling run on RxJava's io scheduler so they do not hold up onCreate. Module-dependent setup
 * (push registration, security push subscriptions, the in-app purchase library) runs only when
 * processHelper reports the mail process, and only once, guarded by modulesManager being null. The
 * class also builds the crash manager and exposes reach-tracking consent checks and the
 * advertising ID to the rest of the app.
 */
package com.meltarix.portal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltarix.android.pgp.controller.crypto.CryptoHelper;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdvertisingIdGetter;
import com.meltarix.portal.android.cocos.CocosConfiguration;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.lib.LoginLogicConfig;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.android.lib.debug.StrictModeEnabler;
import com.meltarix.portal.android.lib.sentrythrottling.SentryEventStore;
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.account.data.Account2;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModule;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.AppMonUncaughtExceptionHandler;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoFlag;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.protocol.transfer.BinaryTempFileBody;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.database.MailDatabaseModuleAdapter;
import com.meltarix.portal.database.providers.AttachmentProviderInvocationException;
import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AnnotationBugFixHelper;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.WebViewDataDirectoryHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.ModulesManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingType;
import com.meltarix.portal.trackingcrashes.CustomUncaughtExceptionHandler;
import com.meltarix.portal.trackingcrashes.DisabledCrashManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.sentry.SentryCrashManager;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.util.LeakCanaryIgnoreHelperKt;
import com.meltarix.portal.util.logging.FileLogTree;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import dagger.Lazy;

import de.infonline.lib.IOLSessionType;
import de.web.mobile.android.mail.R;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * This class is responsible for initializing the application on it's start up.
 */
@SuppressLint("Registered")
public class MailApplication extends Application implements Configuration.Provider {

    public static final String IDENTITY_HEADER = "X-K9mail-Identity";

    public static final String LOCAL_UID_PREFIX = "K9LOCAL:";

    public static final String FOLDER_NONE = "-NONE-";

    public static final String UNBEKANNT = "Unbekannt";
    /**
     * The standard LED on time when blinking.
     */
    public static final int NOTIFICATION_LED_ON_TIME = 500;
    /**
     * The standard LED off time when fast blinking.
     */
    public static final int NOTIFICATION_LED_OFF_TIME = 2000;
    /**
     * Shared preference key written by retrieveAdvertisingId and read back by getAdvertisingId as
     * a fallback.
     */
    private static final String PREF_ADVERTISING_ID = "advertisingId";
    /**
     * Key read once in onCreate through loadScreenShotsEnabled; setScreenshotsEnabled changes only
     * the static flag and does not write this key.
     */
    private static final String PREF_ENABLE_SCREENSHOTS = "enable_screenshots";

    /**
     * Process-wide flag, true until onCreate loads the stored value, so code that reads it earlier
     * sees screenshots as allowed.
     */
    private static boolean screenshotsEnabled = true;
    @Inject
    protected Preferences preferences;
    @Inject
    protected FeatureManager featureManager;
    @Inject
    protected DeveloperOptions developerOptions;
    /**
     * Lazy so the poll controller is only built when schedulePollIfNecessary calls get(), which
     * happens on an io thread.
     */
    @Inject
    protected Lazy<PollController> pollController;
    @Inject
    protected OkHttpClient okHttpClient;
    @Inject
    protected ProcessHelper processHelper;
    @Inject
    protected CrashManager crashManager;
    @Inject
    protected ConsentStatusProvider consentStatusProvider;
    @Inject
    protected Lazy<ConsentStorage> consentStorageLazy;
    @Inject
    protected Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper;
    @Inject
    protected TrackingModulePlugin trackingModulePlugin;
    @Inject
    protected PinLockLifecycleObserver pinLockLifecycleObserver;
    @Inject
    protected ActivityScreenTimeTracker activityScreenTimeTracker;
    @Inject
    protected ActivityLifecycleTracker activityLifecycleTracker;
    @Inject
    protected AppLifecycleTracker appLifecycleTracker;
    @Inject
    protected DayAndNightModeHelper dayAndNightModeHelper;
    @Inject
    protected GradleModuleInitializer gradleModuleInitializer;
    @Inject
    protected AccountCapabilities accountCapabilities;
    @Inject
    protected MailAppMonProxy mailAppMonProxy;
    /**
     * Set once by initAfterOnCreate or by setModulesManager; null means module setup has not run
     * yet.
     */
    private ModulesManager modulesManager;

    /**
     * Written on an io thread by retrieveAdvertisingId and read by getAdvertisingId, so it can
     * still be null or empty when first read.
     */
    private String advertisingId;

    private static void loadScreenShotsEnabled(SharedPreferences sharedPreferences) {
        screenshotsEnabled = sharedPreferences.getBoolean(PREF_ENABLE_SCREENSHOTS, true);
    }

    public static boolean isScreenshotsEnabled() {
        return screenshotsEnabled;
    }

    public static void setScreenshotsEnabled(boolean screenshotsEnabled) {
        MailApplication.screenshotsEnabled = screenshotsEnabled;
    }

    /**
     * In a process where onCreate skips initAfterOnCreate, this throws unless setModulesManager
     * was called first.
     */
    public ModulesManager getModulesManager() {
        if (modulesManager == null) {
            throw new IllegalStateException(
                    "modulesManager is null, you're trying to use it before initialization!");
        }
        return modulesManager;
    }

    protected void setModulesManager(ModulesManager modulesManager) {
        this.modulesManager = modulesManager;
    }

    @Override
    public void onCreate() {
        // Taken before super.onCreate so the duration reported at the end covers the whole
        // startup, e.g. start 1000 ms and end 1350 ms gives an event of 350.
        long startTime = System.currentTimeMillis();

        super.onCreate();

        WebViewDataDirectoryHelper.INSTANCE.setWebViewDirectory(this);

        // Log errors that RxJava could not deliver to a subscriber
        RxJavaPlugins.setErrorHandler(ex -> Timber.e(ex, "There was an uncaught exception in RxJava"));
        LoginLogicConfig.setBlockHttp(true);
        // Must precede setupCrashReporting and inject(this), which both call
        // ComponentProvider.getApplicationComponent().
        initComponentProvider();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        setupTimber(sharedPreferences);
        // Runs before injection, which is why setupCrashReporting fetches the crash manager from
        // the component instead of using the injected crashManager field.
        setupCrashReporting();

        CustomUncaughtExceptionHandler.Companion.setUp();
        FirebaseApp.initializeApp(this);
        DatabaseModule.init(this, new MailDatabaseModuleAdapter(this));

        // From here on the injected fields are usable; the following steps all depend on them.
        ComponentProvider.getApplicationComponent().inject(this);
        AppMonUncaughtExceptionHandler.setup(mailAppMonProxy);

        gradleModuleInitializer.initialize();

        initEmojiCompat();

        initLifeCycleListeners();

        dayAndNightModeHelper.applyTheme();

        initCoil();

        final boolean mailProcess = processHelper.isMailProcess();
        if (mailProcess) {
            // StrictMode setup reads preferences and developerOptions, so it comes after injection
            // and only runs in the mail process.
            activateStrictModeForDebug();
        }

        registerActivityLifecycleCallbacks(appLifecycleTracker);
        registerActivityLifecycleCallbacks(activityScreenTimeTracker);

        // Loaded after the trackers are registered but before the async work and module setup
        // below.
        loadScreenShotsEnabled(sharedPreferences);

        initAsyncComponents();

        if (mailProcess) {
            setupAgof();
        }
        // A method reference is passed, so the cache directory is looked up each time it is needed
        // instead of being fixed now.
        BinaryTempFileBody.setTempDirectory(this::getCacheDir);

        if (mailProcess) {
            initAfterOnCreate();
        }

        // Lets AppCompat inflate vector drawables from resources on platform versions without
        // native support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Enqueued in every process, unlike the module setup above, which is limited to the mail
        // process.
        scheduleJobs();
        schedulePollIfNecessary();

        long endTime = System.currentTimeMillis();
        mailAppMonProxy.sendEvent(new SingleDurationEvent("applicationOnCreate", (endTime - startTime)));

        LeakCanaryIgnoreHelperKt.setLeakCanaryMatchers();
    }

    protected void initComponentProvider() {
        ComponentProvider.init(this);
    }

    /**
     * Observers on the process lifecycle get app-wide foreground and background events rather than
     * per-activity ones; appLifecycleTracker is also registered for activity callbacks in
     * onCreate.
     */
    private void initLifeCycleListeners() {
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(pinLockLifecycleObserver);
        lifecycle.addObserver(appLifecycleTracker);
    }

    @SuppressLint("CheckResult")
    private void schedulePollIfNecessary() {
        // Runs off the main thread because checking accounts for polling may hit storage; errors
        // are only logged, so a failure leaves polling unscheduled until the next start.
        Completable.fromAction(
                () -> {
                    if (pollController.get().accountWithPollEnabledExists()) {
                        new ReschedulePollWorker.Enqueuer(getApplicationContext()).enqueue(1);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.i("Poll scheduled if necessary"),
                        Timber::e
                );
    }

    /**
     * Loads the emoji font through the downloadable fonts provider, verified against the
     * certificate array resource; setReplaceAll(true) makes EmojiCompat render every emoji with
     * that font, not only ones the system cannot show.
     */
    private void initEmojiCompat() {
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
        );

        EmojiCompat.Config emojiCompatConfig = new FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest)
                .setReplaceAll(true)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    // Both callbacks only log, so a failed font load leaves text with the system
                    // emoji rendering.
                    @Override
                    public void onInitialized() {
                        Timber.d("EmojiCompat.Config - onInitialized");
                        Timber.d("EmojiCompat load state: %s", EmojiCompat.get().getLoadState());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Timber.d(throwable, "EmojiCompat.Config - onFailed");
                    }
                });
        EmojiCompat.init(emojiCompatConfig);
    }

    /**
     * Installs a global Coil image loader with an SVG decoder added, so SVG images can be decoded
     * wherever the app loads images through Coil.
     */
    private void initCoil() {
        Coil.setImageLoader(
                new ImageLoader.Builder(this)
                        .components(
                                new ComponentRegistry.Builder().add(new SvgDecoder.Factory()).build()
                        )
                        .build()
        );
    }

    /**
     * File logging is opt-in through the "debug_logging" preference; logs go to a "logs" folder in
     * the cache directory, created on first use. If it can neither be found nor created, only an
     * error is logged and no file tree is planted.
     */
    private void setupTimber(SharedPreferences sharedPreferences) {
        if (sharedPreferences.getBoolean("debug_logging", false)) {
            File logDirectory = new File(getCacheDir(), "logs");
            if (logDirectory.exists() || logDirectory.mkdirs()) {
                Timber.plant(new FileLogTree(logDirectory.getAbsolutePath()));
            } else {
                Timber.e("Could not find or create log directory \"" + logDirectory + "\" to plant FileLogTree.");
            }
        }
    }

    /**
     * Each Enqueuer decides its own constraints and uniqueness; the user ID worker is the only one
     * started with enqueueNow and is given the preferences.
     */
    private void scheduleJobs() {
        new RequestPCLWorker.Enqueuer(getApplicationContext()).enqueue();
        new CleanMailDatabaseWorker.Enqueuer(getApplicationContext()).enqueue();
        new RetryOperationsWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadOnboardingWizardConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadFAQConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadTrustedDialogConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new UpdateAttachmentPreviewSupportedFileTypesWorker.Enqueuer(getApplicationContext()).enqueue();
        new ObfuscatedUserIdWorker.Enqueuer(getApplicationContext(), preferences).enqueueNow();
        new PostAviseUserStateUpdateWorker.Enqueuer(getApplicationContext()).enqueue(false);
        new SendTrackingEventsWorker.Enqueuer(getApplicationContext()).enqueue();
    }

    /**
     * The cleanup's result is passed into channel creation, so stale channels and groups are
     * handled before the current set is created.
     */
    private void createNotificationChannels() {
        Timber.v("createNotificationChannels");
        NotificationChannelManager notificationChannelManager = new NotificationChannelManager();
        notificationChannelManager.initAllNotificationChannels(
                notificationChannelManager.cleanWrongNotificationChannelsAndGroupsIfNecessary());
    }

    @SuppressLint("CheckResult")
    private void initAsyncComponents() {
        // The three steps run in order inside one action: if creating channels throws, the
        // advertising ID and launcher badge steps are skipped and the error is only logged.
        Completable.fromAction(
                () -> {
                    createNotificationChannels();
                    retrieveAdvertisingId();
                    ComponentProvider.getApplicationComponent().getLauncherBadge().showShortcutBadge();
                }
        )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.i("Components initialized asynchronously"),
                        Timber::e
                );
    }

    /**
     * Reach tracking starts only if the feature resource is enabled; consent is checked later
     * inside initReachTracking via useReachTracking.
     */
    protected void setupAgof() {
        if (hasReachTrackingFeature()) {
            initReachTracking();
        }
    }

    protected ModulesManager createModulesManager() {
        return ModulesManager.getInstance(this);
    }

    /**
     * The null check makes repeated calls a no-op; registerPush and initIAPLibrary both iterate
     * modulesManager, so it must be assigned first.
     */
    public void initAfterOnCreate() {
        if (modulesManager == null) {
            modulesManager = createModulesManager();
            registerPush();
            registerSecurityPushes();
            initIAPLibrary();
        }
    }

    /**
     * Only modules whose IAP config has a Cocos configuration contribute, both their Cocos config
     * and their free products; a module with IAP config but no Cocos config adds nothing. Configs
     * are keyed by module type name, so a later module with the same type replaces an earlier one.
     */
    private void initIAPLibrary() {
        Map<String, PlayStoreDetail> freeProductMap = new HashMap<>();
        Map<String, CocosConfiguration> cocosConfigs = new HashMap<>();
        for (ModulesAdapter moduleAdapter : modulesManager.getOrderedEnabledModules()) {
            if (moduleAdapter.getIAPConfig() != null) {
                if (moduleAdapter.getIAPConfig().getCocosConfig() != null) {
                    cocosConfigs.put(moduleAdapter.getModuleType().toString(),
                            (CocosConfiguration) moduleAdapter.getIAPConfig().getCocosConfig());
                    freeProductMap.putAll(moduleAdapter.getIAPConfig().getFreeProducts());
                }
            }
        }

        boolean useSandbox = false;
        // A derived client shares the injected client's setup but adds the mobile context
        // interceptor; the alert center below reuses this same client.
        OkHttpClient okHttpClient = this.okHttpClient
                .newBuilder()
                .addInterceptor(AuthenticationModule.getAuthenticationComponent().provideMobileContextInterceptor())
                .build();
        InAppPurchaseLibInitializer.init(getApplicationContext(), cocosConfigs, okHttpClient, freeProductMap, inAppPurchaseTrackingHelper.get().getInAppPurchaseTrackerListener(), useSandbox);
        AlertCenterModule.init(getApplicationContext(), okHttpClient);
    }

    /**
     * Called on an io thread from initAsyncComponents; the ID is kept in memory and persisted with
     * apply so getAdvertisingId can fall back to it on a later start.
     */
    protected void retrieveAdvertisingId() {
        AdvertisingIdGetter getter = new AdvertisingIdGetter();
        advertisingId = getter.execute(getApplicationContext());
        Timber.d("Got the Advertising Id: %s", advertisingId);
        SharedPreferences.Editor edit = preferences.getPreferences().edit();
        edit.putString(PREF_ADVERTISING_ID, advertisingId);
        edit.apply();
    }

    protected void registerPush() {
        // FCM is needed as soon as any enabled module requires it
        boolean fcmRequired = false;
        // Once any enabled module requires FCM the flag stays true; e.g. with three modules where
        // only the second needs it, the result is still true.
        for (ModulesAdapter adapter : modulesManager.getOrderedEnabledModules()) {
            if (fcmRequired || adapter.isFCMRequired()) {
                fcmRequired = true;
            }
        }

        if (fcmRequired) {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            firebaseMessaging.setAutoInitEnabled(true);
            new RESTPushRegistrar().registerCloudMessaging(false);
        } else {
            // With no module needing FCM, auto-init is turned off, all push registration states
            // are cleared and the stored push token is overwritten.
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            firebaseMessaging.setAutoInitEnabled(false);
            new RESTPushRegistrar().clearAllPushRegistrationStates();
            new FirebasePushPreferences().storePushToken("");
        }
    }

    /**
     * Each stored account is wrapped as an Account2 so the security push subscriber can refresh
     * its subscription.
     */
    private void registerSecurityPushes() {
        SecurityPushSubscriber securityPushSubscriber = SecurityVerificationModule.getComponent().provideSecurityPushSubscriber();
        for (final Account account : preferences.getAccounts()) {
            Account2 newAccount = new Account2(account);
            securityPushSubscriber.refreshSubscription(newAccount);
        }
    }

    public void setupCrashReporting() {
        ComponentProvider.getApplicationComponent()
                .getCrashManager()
                .register();
    }

    /**
     * Activates Strict Mode and adds a suitable ViolationListener on
     * debug builds that listens to any violation and reports it to the crash manager.
     */
    protected void activateStrictModeForDebug() {
        // The second argument below is true unless "debug_strict_mode_no_death" is set; each
        // violation is reported as a handled crash with its message prefixed.
        boolean strictModeNoDeath = preferences.getPreferences().getBoolean("debug_strict_mode_no_death", false);
        StrictModeEnabler.activateStrictModeForDebugBuilds(developerOptions.shouldEnableStrictMode(),
                !strictModeNoDeath,
                (exception, message) ->
                        crashManager.submitHandledCrash(
                                exception,
                                String.format("StrictMode violation: %s", message)
                        )
        );
    }

    /**
     * Any Exception during setup is caught and logged, so reach tracking problems never stop app
     * startup; the consent value is stored only if init succeeds.
     */
    protected void initReachTracking() {
        try {
            Timber.d("initReachTracking");
            String appName = getResources().getString(R.string.agof_appname);
            InfOnlineReachTracker.init(getApplicationContext(), appName, IOLSessionType.SZM, useReachTracking());
            consentStorageLazy.get().setReachTrackingConsentValue();
        } catch (Exception e) {
            Timber.e(e, "initReachTracking crashed, catching all Throwable");
        }
    }

    /**
     * In this class provideIOLSessionType returns SZM, so the DEU flags are chosen unless a
     * subclass returns OEWA, which selects the AUT flags.
     */
    public TracoFlag[] getReachTrackingPermissionFlags() {
        return provideIOLSessionType() == IOLSessionType.OEWA ? TracoUserConsentStorage.Companion.getReachTrackingFlagsAUT() : TracoUserConsentStorage.Companion.getReachTrackingFlagsDEU();
    }

    /**
     * True only when the feature resource is on and the user has opted out of none of the flags
     * for the current session type.
     */
    public boolean useReachTracking() {
        return hasReachTrackingFeature() && !consentStatusProvider.hasAnyUserOptedOut(getReachTrackingPermissionFlags());
    }

    private boolean hasReachTrackingFeature() {
        return getResources() != null && getResources().getBoolean(R.bool.feature_reach_tracking);
    }

    /**
     * This always throws here; callers get a provider only from a subclass that overrides it.
     */
    public TokenBasedAttachmentProvider getAttachmentProvider() {
        throw new AttachmentProviderInvocationException("getAttachmentProvider");
    }

    /**
     * Falls back to the persisted value when the field is still empty, for example before the
     * async lookup finishes; if preferences are not injected yet, or nothing was stored, the
     * result is "0".
     */
    public String getAdvertisingId() {
        if (TextUtils.isEmpty(advertisingId)) {
            // use the stored one or the dummy one in case of error
            advertisingId = preferences != null ? preferences.getPreferences().getString(PREF_ADVERTISING_ID, "0") : "0";
        }
        return advertisingId;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AnnotationBugFixHelper.loadAnnotationClasses();
    }

    /**
     * Provides a CrashManager instance based on the crash tracking type.
     *
     * @param crashTrackingType the type of crash tracking to be used.
     * @param crashTrackingOptOutPreferences tells whether crash tracking is allowed.
     * @return a CrashManager instance corresponding to the specified crash tracking type,
     * or a DisabledCrashManager if crash tracking is not allowed or the type is not supported.
     */
    public CrashManager provideCrashManager(CrashTrackingType crashTrackingType, CrashTrackingOptOutPreferences crashTrackingOptOutPreferences) {
        // Starts as disabled, so opting out of crash tracking yields a DisabledCrashManager
        // whatever the type; e.g. allowed plus SENTRY gives a SentryCrashManager, allowed plus any
        // other type stays disabled.
        CrashManager crashManager = new DisabledCrashManager();

        if (crashTrackingOptOutPreferences.isCrashTrackingAllowed()){
            switch (crashTrackingType) {
                case SENTRY:
                    crashManager = createSentryCrashManager();
                        break;
                default:
                    crashManager = new DisabledCrashManager();
                    break;
            }
        }

        return crashManager;
    }

    public IOLSessionType provideIOLSessionType() {
        return IOLSessionType.SZM;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setDefaultProcessName(getPackageName())
                .build();
    }

    /**
     * Sentry events are throttled through a store named "SentryEvents" combined with stack trace
     * fingerprints and a time source.
     */
    private CrashManager createSentryCrashManager() {
        return new SentryCrashManager(
                this,
                new TimeProvider(),
                PreferenceManager.getDefaultSharedPreferences(this),
                new SentryThrottling(
                        new SentryEventStore(
                                this,
                                "SentryEvents"
                        ),
                        new TimeProvider(),
                        new StacktraceFingerprint()
                )
        );
    }

    static {
        // Install the Bouncy Castle security provider
        CryptoHelper.installBouncyCastleProvider();
    }
}
