/*
 * Builds ApplyAppSettingsCommandProvider instances for Dagger from sixteen providers, one per
 * constructor argument. The constructor and create() only store the providers. Each get() asks
 * every provider for a value at that moment and passes all sixteen, in constructor order, to
 * newInstance(), which calls the constructor. No instance is cached here, so every get() yields a
 * new ApplyAppSettingsCommandProvider.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope and no qualifier apply to this binding, which matches get() creating a fresh object on
 * every call instead of reusing one.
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
public final class ApplyAppSettingsCommandProvider_Factory implements Factory<ApplyAppSettingsCommandProvider> {
  // Providers rather than values are kept, so no dependency is created or looked up until get()
  // runs. The factory's only state is these final fields, set once in the constructor.
  private final Provider<Context> contextProvider;

  // Context, this account manager, PackageInformation and OkHttpClient are the four inputs that
  // ApplyAppSettingsCommand itself does not take. The other twelve providers match the command's
  // constructor parameters except its request executor.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<CrashTrackingConfig> crashTrackingConfigProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<RegistrationConfig> registrationConfigProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  // The OkHttpClient is resolved on each get() like every other input; this class does not
  // configure it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  // Stores each provider without calling it, so building the factory creates none of the
  // dependencies. The parameter order here is the order that get() and newInstance() use.
  public ApplyAppSettingsCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<RegistrationConfig> registrationConfigProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    // Plain assignments with no null checks, so a null provider only surfaces as a
    // NullPointerException from get().
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.crashTrackingConfigProvider = crashTrackingConfigProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.registrationConfigProvider = registrationConfigProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  // Satisfies Factory: a caller holding this object as a provider receives a new
  // ApplyAppSettingsCommandProvider from each call.
  @Override
  public ApplyAppSettingsCommandProvider get() {
    // Calls each provider's get() exactly once, left to right in field order, then constructs.
    // Whether two calls return the same dependency object depends on the provider passed in, not
    // on this factory. A provider that throws aborts the call before anything is constructed.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), crashTrackingConfigProvider.get(), autoBackupAdvertisingProvider.get(), monitoringConfigProvider.get(), registrationConfigProvider.get(), autobackupConfigProvider.get(), upsellingConfigProvider.get(), trafficControlConfigProvider.get(), attentionMessagesManagerProvider.get(), developerPreferencesProvider.get(), okHttpClientProvider.get(), appSettingsPreferencesProvider.get(), currentTimeProvider.get(), cloudAppMonProxyProvider.get());
  }

  // Static entry point used in place of the constructor. Unlike BucketProvider_Factory.create(),
  // it returns a new factory on each call, because each factory holds the providers it was given.
  public static ApplyAppSettingsCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<RegistrationConfig> registrationConfigProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    // Arguments are passed through in the order received, so create() and the constructor share
    // one parameter order.
    return new ApplyAppSettingsCommandProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, attentionMessagesManagerProvider, developerPreferencesProvider, okHttpClientProvider, appSettingsPreferencesProvider, currentTimeProvider, cloudAppMonProxyProvider);
  }

  // Builds the provider directly from ready values, without going through any Provider. get()
  // delegates here, so both paths construct the same way.
  public static ApplyAppSettingsCommandProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, CrashTrackingConfig crashTrackingConfig,
      AutoBackupAdvertising autoBackupAdvertising, MonitoringConfig monitoringConfig,
      RegistrationConfig registrationConfig, AutobackupConfig autobackupConfig,
      UpsellingConfig upsellingConfig, TrafficControlConfig trafficControlConfig,
      AttentionMessagesManager attentionMessagesManager, DeveloperPreferences developerPreferences,
      OkHttpClient okHttpClient, AppSettingsPreferences appSettingsPreferences,
      CurrentTime currentTime, CloudAppMonProxy cloudAppMonProxy) {
    // The argument order must match the constructor of ApplyAppSettingsCommandProvider. A
    // dependency added there needs a field, a constructor parameter, a create() parameter and an
    // argument here as well.
    return new ApplyAppSettingsCommandProvider(context, onlineStorageAccountManager, packageInformation, crashTrackingConfig, autoBackupAdvertising, monitoringConfig, registrationConfig, autobackupConfig, upsellingConfig, trafficControlConfig, attentionMessagesManager, developerPreferences, okHttpClient, appSettingsPreferences, currentTime, cloudAppMonProxy);
  }
}
