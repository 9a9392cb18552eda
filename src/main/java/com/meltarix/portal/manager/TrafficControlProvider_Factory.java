/*
 * Builds TrafficControlProvider from four providers: the traffic control preferences wrapper, a
 * time retriever, the traffic control config block and the MailAppMonProxy. Each get resolves all
 * four eagerly, in that order, and constructs a new provider. create only stores the providers,
 * and newInstance calls the constructor directly.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.appmon.MailAppMonProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class TrafficControlProvider_Factory implements Factory<TrafficControlProvider> {
  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  public TrafficControlProvider_Factory(
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.trafficControlConfigBlockProvider = trafficControlConfigBlockProvider;
    this.appMonProxyProvider = appMonProxyProvider;
  }

  @Override
  public TrafficControlProvider get() {
    // No resolved value is kept in this factory, so whether two calls share dependency instances
    // depends only on what each provider returns. The argument order must match newInstance's
    // parameters.
    return newInstance(trafficControlPreferencesWrapperProvider.get(), timeRetrieverProvider.get(), trafficControlConfigBlockProvider.get(), appMonProxyProvider.get());
  }

  // Stores the four providers without resolving any of them.
  public static TrafficControlProvider_Factory create(
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    return new TrafficControlProvider_Factory(trafficControlPreferencesWrapperProvider, timeRetrieverProvider, trafficControlConfigBlockProvider, appMonProxyProvider);
  }

  // Callers holding all four values can build the provider here without going through providers.
  public static TrafficControlProvider newInstance(
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper,
      TimeRetriever timeRetriever, TrafficControlConfigBlock trafficControlConfigBlock,
      MailAppMonProxy appMonProxy) {
    return new TrafficControlProvider(trafficControlPreferencesWrapper, timeRetriever, trafficControlConfigBlock, appMonProxy);
  }
}
