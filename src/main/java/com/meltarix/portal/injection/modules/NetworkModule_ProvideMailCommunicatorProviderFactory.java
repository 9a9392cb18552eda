/*
 * Provides the MailCommunicatorProvider by passing six inputs to
 * NetworkModule.provideMailCommunicatorProvider: a NetworkCommunicatorProvider, an OkHttpClient,
 * the application Context, a TrafficControlProvider, a TimeRetriever and Preferences. A null
 * result is rejected. Unlike the other inputs, the NetworkCommunicatorProvider is not resolved in
 * get(). It is wrapped in a Lazy, so the module receives a handle and the object is only obtained
 * when that handle is first read.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import okhttp3.OkHttpClient;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() calls the module again.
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
public final class NetworkModule_ProvideMailCommunicatorProviderFactory implements Factory<MailCommunicatorProvider> {
  private final NetworkModule module;

  // Kept as a Provider and, inside this factory, only wrapped, never called.
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TrafficControlProvider> trafficControlProviderProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<Preferences> preferencesProvider;

  public NetworkModule_ProvideMailCommunicatorProviderFactory(NetworkModule module,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider,
      Provider<TrafficControlProvider> trafficControlProviderProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.networkCommunicatorProviderProvider = networkCommunicatorProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trafficControlProviderProvider = trafficControlProviderProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailCommunicatorProvider get() {
    // DoubleCheck.lazy makes a Lazy whose first get() calls the Provider and whose later get()
    // calls return that same object. Two reads by the module therefore give one
    // NetworkCommunicatorProvider. The other five Providers are resolved right away, left to
    // right.
    return provideMailCommunicatorProvider(module, DoubleCheck.lazy(networkCommunicatorProviderProvider), okHttpClientProvider.get(), applicationContextProvider.get(), trafficControlProviderProvider.get(), timeRetrieverProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvideMailCommunicatorProviderFactory create(NetworkModule module,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider,
      Provider<TrafficControlProvider> trafficControlProviderProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Preferences> preferencesProvider) {
    return new NetworkModule_ProvideMailCommunicatorProviderFactory(module, networkCommunicatorProviderProvider, okHttpClientProvider, applicationContextProvider, trafficControlProviderProvider, timeRetrieverProvider, preferencesProvider);
  }

  // Takes a Lazy rather than the object itself, so a direct caller must supply one.
  public static MailCommunicatorProvider provideMailCommunicatorProvider(NetworkModule instance,
      Lazy<NetworkCommunicatorProvider> networkCommunicatorProvider, OkHttpClient okHttpClient,
      Context applicationContext, TrafficControlProvider trafficControlProvider,
      TimeRetriever timeRetriever, Preferences preferences) {
    // Throws a NullPointerException if the module returns null; the Lazy is neither checked nor
    // read here.
    return Preconditions.checkNotNullFromProvides(instance.provideMailCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext, trafficControlProvider, timeRetriever, preferences));
  }
}
