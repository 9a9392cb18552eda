/*
 * Supplies the OnlineStorageAccountManager binding from five inputs: a Context, a
 * TrafficControlConfig, an OkHttpClient, a CloudDocumentsProviderNotifier and a
 * CloudDocumentsProviderEnabler. Each input is held as a Provider. get resolves all five in
 * parameter order and passes them to ApplicationModule.provideOnlineStorageAccountManager, then
 * returns its non-null result. The constructor and create take the module and the providers in the
 * same order as the static provideOnlineStorageAccountManager takes the resolved values. Adding a
 * dependency therefore means changing all three signatures and the get call together.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideOnlineStorageAccountManagerFactory implements Factory<OnlineStorageAccountManager> {
  private final ApplicationModule module;

  // Each of the five Provider fields is read only inside get, once per call, so none of these
  // dependencies is resolved at construction.
  private final Provider<Context> contextProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider;

  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  public ApplicationModule_ProvideOnlineStorageAccountManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cloudDocumentsProviderNotifierProvider = cloudDocumentsProviderNotifierProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  @Override
  public OnlineStorageAccountManager get() {
    // Java evaluates the five get calls left to right, so the providers are asked in the order
    // context, trafficControlConfig, okHttpClient, notifier, enabler. A provider that throws stops
    // the later ones from being queried and keeps the module method from running.
    return provideOnlineStorageAccountManager(module, contextProvider.get(), trafficControlConfigProvider.get(), okHttpClientProvider.get(), cloudDocumentsProviderNotifierProvider.get(), cloudDocumentsProviderEnablerProvider.get());
  }

  public static ApplicationModule_ProvideOnlineStorageAccountManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    return new ApplicationModule_ProvideOnlineStorageAccountManagerFactory(module, contextProvider, trafficControlConfigProvider, okHttpClientProvider, cloudDocumentsProviderNotifierProvider, cloudDocumentsProviderEnablerProvider);
  }

  public static OnlineStorageAccountManager provideOnlineStorageAccountManager(
      ApplicationModule instance, Context context, TrafficControlConfig trafficControlConfig,
      OkHttpClient okHttpClient, CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    // All five values are forwarded unchanged. The null check applies only to the returned
    // manager, not to the inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineStorageAccountManager(context, trafficControlConfig, okHttpClient, cloudDocumentsProviderNotifier, cloudDocumentsProviderEnabler));
  }
}
