/*
 * Sets the two injected fields of an existing AppSettingsCocosWorker, whose constructor is not
 * injectable. create wraps the providers, injectMembers reads each provider once per call and
 * stores the value, and the static inject methods set one field each.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class AppSettingsCocosWorker_MembersInjector implements MembersInjector<AppSettingsCocosWorker> {
  private final Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  // Keeps the providers uncalled; values are fetched only when injectMembers runs.
  public AppSettingsCocosWorker_MembersInjector(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.cocosCommandProviderProvider = cocosCommandProviderProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  public static MembersInjector<AppSettingsCocosWorker> create(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new AppSettingsCocosWorker_MembersInjector(cocosCommandProviderProvider, appSettingsPreferencesProvider);
  }

  // Fields are set in order, so a provider that throws leaves that field and any later one unset;
  // reading an unset lateinit property throws.
  @Override
  public void injectMembers(AppSettingsCocosWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProviderProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  // The annotation records the full name of the field this method assigns.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(AppSettingsCocosWorker instance,
      ApplyAppSettingsCommandProvider cocosCommandProvider) {
    // Kotlin gives a lateinit property's field the setter's visibility, public here, so Java can
    // assign it directly.
    instance.cocosCommandProvider = cocosCommandProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.appSettingsPreferences")
  public static void injectAppSettingsPreferences(AppSettingsCocosWorker instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
