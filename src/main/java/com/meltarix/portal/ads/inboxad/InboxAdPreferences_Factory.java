/*
 * Supplies InboxAdPreferences from an Android Context, the advertisement config block and the
 * account Preferences. get resolves all three providers at once and passes them to newInstance in
 * that order. Nothing is cached, so each call yields a new InboxAdPreferences.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class InboxAdPreferences_Factory implements Factory<InboxAdPreferences> {
  // The component decides which Context is bound here; this factory only forwards whatever the
  // provider returns.
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  // Named accountPreferences in newInstance. The same Preferences type is also injected into
  // SmAdi2Communicator.
  private final Provider<Preferences> accountPreferencesProvider;

  public InboxAdPreferences_Factory(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> accountPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public InboxAdPreferences get() {
    // The argument order must match newInstance: context, config block, preferences.
    return newInstance(contextProvider.get(), advertisementConfigBlockProvider.get(), accountPreferencesProvider.get());
  }

  public static InboxAdPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> accountPreferencesProvider) {
    return new InboxAdPreferences_Factory(contextProvider, advertisementConfigBlockProvider, accountPreferencesProvider);
  }

  public static InboxAdPreferences newInstance(Context context,
      AdvertisementConfigBlock advertisementConfigBlock, Preferences accountPreferences) {
    return new InboxAdPreferences(context, advertisementConfigBlock, accountPreferences);
  }
}
