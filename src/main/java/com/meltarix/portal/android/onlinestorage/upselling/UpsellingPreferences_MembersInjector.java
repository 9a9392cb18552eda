/*
 * Fills the two injected fields of an UpsellingPreferences, its module preferences and its
 * upselling configuration, from providers handed in through create or the constructor.
 * injectMembers asks each provider for a value on every call and stores the preferences first,
 * then the configuration; each static inject method sets one field and can be called on its own.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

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
public final class UpsellingPreferences_MembersInjector implements MembersInjector<UpsellingPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingPreferences_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  public static MembersInjector<UpsellingPreferences> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingPreferences_MembersInjector(preferencesProvider, upsellingConfigProvider);
  }

  // A provider is read anew at each call, so whether two UpsellingPreferences share the same
  // preferences or configuration depends on what the providers return, not on this class.
  @Override
  public void injectMembers(UpsellingPreferences instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectUpsellingConfig(instance, upsellingConfigProvider.get());
  }

  // The annotation names the Kotlin lateinit field this writes; reading that field before this
  // assignment runs throws, so injection has to finish before the preferences are used.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.preferences")
  public static void injectPreferences(UpsellingPreferences instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.upsellingConfig")
  public static void injectUpsellingConfig(UpsellingPreferences instance,
      UpsellingConfig upsellingConfig) {
    instance.upsellingConfig = upsellingConfig;
  }
}
