package com.meltarix.portal.account;

import android.content.Context;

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
public final class ObfuscatedUserIdWorker_Enqueuer_Factory implements Factory<ObfuscatedUserIdWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  // The providers are only stored here; nothing is resolved until get() is called.
  public ObfuscatedUserIdWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ObfuscatedUserIdWorker.Enqueuer get() {
    // The Context is requested before the Preferences, and both providers are asked again on every
    // call.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static ObfuscatedUserIdWorker_Enqueuer_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new ObfuscatedUserIdWorker_Enqueuer_Factory(contextProvider, preferencesProvider);
  }

  // Builds an Enqueuer directly from values already in hand, without going through the providers.
  public static ObfuscatedUserIdWorker.Enqueuer newInstance(Context context,
      Preferences preferences) {
    return new ObfuscatedUserIdWorker.Enqueuer(context, preferences);
  }
}
