/*
 * Builds Tracking2Adapter instances by holding one Provider per constructor dependency and
 * resolving them only when get() runs. get() takes a current value from six providers but wraps
 * the EsimApi provider in a caching Lazy, then hands everything to newInstance, the one place the
 * adapter's constructor is called. The constructor and create only store providers, so building
 * the factory creates nothing and cannot fail on a broken dependency. The Singleton scope appears
 * here only as metadata; this class caches nothing itself.
 */
package com.meltarix.portal.tracking2;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A creation functor for {@link Tracking2Adapter}.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2Adapter_Factory implements Factory<Tracking2Adapter> {
  private final Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Application> applicationContextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  // This provider is not resolved eagerly: get() turns it into a Lazy, so no EsimApi is created
  // until the adapter first asks for one.
  private final Provider<EsimApi> esimApiProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Only stores the providers and checks none of them, so a broken binding first shows up when
  // get() runs, not here.
  public Tracking2Adapter_Factory(
      Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Application> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<EsimApi> esimApiProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.tracking2ConfigurationProvider = tracking2ConfigurationProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.esimApiProvider = esimApiProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Tracking2Adapter get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order, and
    // an exception from any of them ends the call before an adapter exists. Each call returns a
    // new adapter with its own Lazy; repeated get() on that Lazy returns the same EsimApi.
    return newInstance(tracking2ConfigurationProvider.get(), mailCommunicatorProvider.get(), preferencesProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), DoubleCheck.lazy(esimApiProvider), backgroundDispatcherProvider.get());
  }

  public static Tracking2Adapter_Factory create(
      Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Application> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<EsimApi> esimApiProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new Tracking2Adapter_Factory(tracking2ConfigurationProvider, mailCommunicatorProvider, preferencesProvider, applicationContextProvider, connectivityManagerWrapperProvider, esimApiProvider, backgroundDispatcherProvider);
  }

  // Parameter order must match the Tracking2Adapter constructor exactly; callers that already hold
  // resolved values can build an adapter here without any providers.
  public static Tracking2Adapter newInstance(
      Tracking2ConfigurationProvider tracking2ConfigurationProvider,
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
      Application applicationContext, ConnectivityManagerWrapper connectivityManagerWrapper,
      Lazy<EsimApi> esimApi, CoroutineDispatcher backgroundDispatcher) {
    return new Tracking2Adapter(tracking2ConfigurationProvider, mailCommunicatorProvider, preferences, applicationContext, connectivityManagerWrapper, esimApi, backgroundDispatcher);
  }
}
