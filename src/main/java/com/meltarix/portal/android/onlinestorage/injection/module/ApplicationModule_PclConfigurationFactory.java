/*
 * Feeds the component the in-app message configuration: get() takes the context, account manager,
 * package information, developer preferences and app settings from their providers and hands them
 * to ApplicationModule.pclConfiguration. The scope metadata is empty, so nothing is kept between
 * calls and each get() builds a new configuration object. The static pclConfiguration runs the
 * same path for callers that already hold the five values.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, matching the unscoped provider method.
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
public final class ApplicationModule_PclConfigurationFactory implements Factory<CocosPCLConfiguration> {
  // The module whose pclConfiguration method builds the object; the other fields supply its
  // arguments.
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public ApplicationModule_PclConfigurationFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CocosPCLConfiguration get() {
    // Every call asks all five providers first, so a request for the configuration may itself
    // create the account manager or preferences if the component has not built them yet.
    return pclConfiguration(module, contextProvider.get(), accountManagerProvider.get(), packageInformationProvider.get(), developerPreferencesProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static ApplicationModule_PclConfigurationFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    // Only stores the module and providers; nothing is fetched until get().
    return new ApplicationModule_PclConfigurationFactory(module, contextProvider, accountManagerProvider, packageInformationProvider, developerPreferencesProvider, appSettingsPreferencesProvider);
  }

  public static CocosPCLConfiguration pclConfiguration(ApplicationModule instance, Context context,
      OnlineStorageAccountManager accountManager, PackageInformation packageInformation,
      DeveloperPreferences developerPreferences, AppSettingsPreferences appSettingsPreferences) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.pclConfiguration(context, accountManager, packageInformation, developerPreferences, appSettingsPreferences));
  }
}
