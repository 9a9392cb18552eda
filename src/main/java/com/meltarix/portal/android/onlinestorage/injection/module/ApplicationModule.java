/*
 * Binds what the cloud module gets from the host and builds shared services on top of it. The
 * constructor fixes the application context, HostApi and FileModule, and the provider methods
 * either return those fields or build objects from them and from other bindings the component
 * supplies, so a Context parameter receives the value of provideApplicationContext. Methods marked
 * Singleton are meant to be built once per component; the dispatcher, custom tabs launcher,
 * account picker state and in-app message configuration are built once per injection. The
 * redirect-free client is derived from the main client, and the account manager's listener drives
 * the system file picker's provider.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget;
import com.meltarix.portal.android.cocos.model.context.CocosContext;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.modules.ModuleCrashReporter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The cloud module's bindings that come from the host: the application context, the {@link HostApi} and the
 * {@link FileModule} the host created, and what the module builds once from them (network clients, preferences,
 * account manager, transfer helpers).
 */
@Module
public class ApplicationModule {

    /**
     * Applied to connect, read and write alike, so each phase of a request may take up to 32
     * seconds on its own.
     */
    private static final int TIMEOUT_SECONDS = 32;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes for the HTTP response cache; the long literal keeps the
     * product in long arithmetic.
     */
    private static final long HTTP_CACHE_BYTES = 10L * 1024 * 1024;
    /**
     * Public so other code can name the in-app message database; getPclDatabaseName returns it.
     */
    public static final String PCL_DATABASE_NAME = "cloud_pcl.db";

    private final Context context;
    private final HostApi hostApi;
    private final FileModule fileModule;

    public ApplicationModule(Context context, HostApi hostApi, FileModule fileModule) {
        // Keeping the application context instead of the one passed in means the singletons built
        // here hold a context that lives as long as the process, not an activity's; a null context
        // fails here with a NullPointerException.
        this.context = context.getApplicationContext();
        this.hostApi = hostApi;
        this.fileModule = fileModule;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    public HostApi provideHostApi() {
        return hostApi;
    }

    @Provides
    @Singleton
    public FileModule provideFileModule() {
        return fileModule;
    }

    @Provides
    @Singleton
    public CrashReporter provideCrashReporter() {
        return new ModuleCrashReporter();
    }

    /**
     * The host keeps no directory of its own for the modules: the module's files live in the app's directories.
     */
    @Provides
    @Singleton
    public Directories provideDirectories() {
        // An anonymous class with an empty body compiles only if Directories declares no abstract
        // methods, so every method keeps the interface's default behaviour.
        return new Directories() {
        };
    }

    /**
     * Unscoped: each injection asks Dispatchers for the IO dispatcher, which is one shared pool,
     * so callers still share its threads.
     */
    @Provides
    public CoroutineDispatcher provideBackgroundDispatcher() {
        return Dispatchers.getIO();
    }

    @Provides
    @Singleton
    public Handler provideMainThreadHandler() {
        // Bound to the main looper, so whatever is posted to it runs on the UI thread regardless
        // of the thread that posts.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        // The file name comes from the registry's app-settings entry; MODE_PRIVATE keeps the file
        // readable only by this app's user id.
        return context.getSharedPreferences(ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.getPreferenceName(),
                Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Provides
    @Singleton
    public RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    @Provides
    public CustomTabsLauncher provideCustomTabsLauncher() {
        // Unscoped: every injection builds a new launcher from a theme attribute for the toolbar
        // colour and a string resource for the no-browser error.
        return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.error_no_browser);
    }

    @Provides
    public AccountPickerStateManager provideAccountPickerStateManager(Context context) {
        return new AccountPickerStateManager(context);
    }

    /**
     * The module's client: its own response cache and the same timeouts as the host's client.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context) {
        // Responses are cached in the cloud_http folder of the app cache directory, capped at
        // HTTP_CACHE_BYTES; the system may clear that folder when storage runs low, so the cache
        // can start empty at any time.
        return new OkHttpClient.Builder()
                .cache(new Cache(new java.io.File(context.getCacheDir(), "cloud_http"), HTTP_CACHE_BYTES))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * For requests whose redirect the caller reads itself (the one-time login token of the account pages).
     */
    @Provides
    @Singleton
    @Named("nonRedirect")
    public OkHttpClient provideNonRedirectOkHttpClient(OkHttpClient okHttpClient) {
        // newBuilder starts from the main client's settings, so this client shares its cache,
        // timeouts and connection pool; with both redirect flags off a 3xx response is returned as
        // is, leaving its Location header to the caller.
        return okHttpClient.newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();
    }

    /**
     * The cloud accounts follow the host's accounts through {@link HostApi}; a change of them reaches the
     * system file picker.
     */
    @Provides
    @Singleton
    public OnlineStorageAccountManager provideOnlineStorageAccountManager(Context context,
            TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient,
            CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
            CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
        // The listener is set before the manager is returned, so it is in place before any
        // injected class can use the manager.
        OnlineStorageAccountManager accountManager = new OnlineStorageAccountManager(context, hostApi);
        // the system file picker offers the cloud while there are accounts, and shows their roots
        accountManager.setAccountsChangedListener(() -> {
            // Runs on every change of the accounts: going from one account to none passes false
            // and disables the provider, adding the first passes true; the roots change is
            // announced only after the enable state has been updated.
            cloudDocumentsProviderEnabler.update(accountManager.getAccountsCount() > 0);
            cloudDocumentsProviderNotifier.notifyRootsChanged(context);
        });
        return accountManager;
    }

    @Provides
    @Singleton
    public BackupFolderCache provideBackupFolderCache() {
        return new BackupFolderCache();
    }

    @Provides
    @Singleton
    public EventBusNotifications provideEventBusNotifications() {
        return new EventBusNotifications();
    }

    @Provides
    @Singleton
    public FileNotificationManager provideFileNotificationManager(Context context) {
        return new FileNotificationManager(context);
    }

    @Provides
    @Singleton
    public NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }

    @Provides
    @Singleton
    public PresenterProvider providePresenterProvider() {
        return new PresenterProvider();
    }

    @Provides
    @Singleton
    public ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Provides
    @Singleton
    public CancellableExecutor provideTransferServiceExecutor() {
        return new CancellableExecutor();
    }

    @Provides
    @Singleton
    public UpsellingPreferences provideUpsellingPreferences() {
        return new UpsellingPreferences();
    }

    /**
     * The queue is read through the module's transfer provider, which keeps the transfer database.
     */
    @Provides
    @Singleton
    public TransferQueueHelper providerTransferQueueHelper(TransferDatabaseHelper transferDatabaseHelper,
            Context context, AutoUploadStore autoUploadStore, CancellableExecutor cancellableExecutor) {
        return new TransferQueueHelper(context);
    }

    /**
     * In-app messages of the cloud module: asked for with the cloud accounts' context, at the configuration
     * service's address, kept in the module's own database.
     */
    @Provides
    public CocosPCLConfiguration pclConfiguration(Context context, OnlineStorageAccountManager accountManager,
            PackageInformation packageInformation, DeveloperPreferences developerPreferences,
            AppSettingsPreferences appSettingsPreferences) {
        // Unscoped, so each injection gets a new configuration; its getters compute their values
        // when called, so accounts, locale and time are read at each call, not when the object is
        // built.
        return new CocosPCLConfiguration() {
            @Override
            public CocosContext getCocosContext() {
                // screenLayout masked with SIZE_MASK yields the size bucket: LARGE (3) and XLARGE
                // (4) give tablet, while SMALL, NORMAL and UNDEFINED (1, 2, 0) give smartphone.
                String deviceClass = (context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                        ? "tablet" : "smartphone";
                // The accounts are copied into an array at call time; with no accounts the context
                // is built with an empty array.
                return new ModuleCocosContextProvider(deviceClass,
                        accountManager.getListOfAccounts().toArray(new OnlineStorageAccount[0]),
                        packageInformation.getPackageInfo(), packageInformation, appSettingsPreferences)
                        .getPreFilledBuilder().build();
            }

            @Override
            public CocosPCLValidationTarget getPCLValidationTarget() {
                // Draft messages are asked for only when the host build is a debug build and the
                // developer switch is on; a release build always sends false.
                boolean testClient = HostBuildConfig.INSTANCE.isDebug() && developerPreferences.getCocosDraft();
                // The language is the bare code of the default locale, and the time is in whole
                // seconds: 12,345 ms becomes 12.
                return new CocosPCLValidationTarget(testClient, Locale.getDefault().getLanguage(),
                        System.currentTimeMillis() / 1000);
            }

            @Override
            public String getCocosEndpointUrl() {
                return context.getString(R.string.cocosLookUpURL);
            }

            @Override
            public String getCocosBundleId() {
                return context.getString(R.string.cloud_pcl_bundle_id);
            }

            @Override
            public String getPclDatabaseName() {
                return PCL_DATABASE_NAME;
            }
        };
    }
}
