/*
 * Creates FaqCommandProvider objects for Dagger from seven providers. get() pulls a Context, an
 * account manager, package information, a FaqConfig, developer preferences, an OkHttpClient and
 * app settings preferences. It passes them by position through newInstance to the constructor. The
 * static create method wraps a given set of providers in a factory, and newInstance serves callers
 * that hold the dependencies directly.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is recorded here only as metadata. get() below still builds a new
 * FaqCommandProvider on every call, so any single shared instance has to come from whatever wraps
 * this factory, not from this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaqCommandProvider_Factory implements Factory<FaqCommandProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  /**
   * The OkHttpClient also comes through a provider, so the built object gets whichever client the
   * graph supplies at the moment get() is called.
   */
  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * The providers are stored without being called or null-checked; nothing is resolved until
   * get().
   */
  public FaqCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.faqConfigProvider = faqConfigProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okhttpClientProvider = okhttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public FaqCommandProvider get() {
    // Providers are read left to right in constructor order. A failure in one of them stops the
    // rest, and no instance results.
    return newInstance(
        contextProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        packageInformationProvider.get(),
        faqConfigProvider.get(),
        developerPreferencesProvider.get(),
        okhttpClientProvider.get(),
        appSettingsPreferencesProvider.get());
  }

  public static FaqCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new FaqCommandProvider_Factory(
        contextProvider,
        onlineStorageAccountManagerProvider,
        packageInformationProvider,
        faqConfigProvider,
        developerPreferencesProvider,
        okhttpClientProvider,
        appSettingsPreferencesProvider);
  }

  /**
   * Can be used without any providers by passing the seven dependencies directly.
   */
  public static FaqCommandProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, FaqConfig faqConfig,
      DeveloperPreferences developerPreferences, OkHttpClient okhttpClient,
      AppSettingsPreferences appSettingsPreferences) {
    return new FaqCommandProvider(
        context,
        onlineStorageAccountManager,
        packageInformation,
        faqConfig,
        developerPreferences,
        okhttpClient,
        appSettingsPreferences);
  }
}
