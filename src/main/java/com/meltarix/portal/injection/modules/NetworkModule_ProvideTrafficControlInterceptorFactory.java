/*
 * Supplies the OkHttp Interceptor that NetworkModule.provideTrafficControlInterceptor builds. The
 * constructor or create stores the module and three dependency providers. Each get pulls a value
 * from every provider and passes them, with the module, to the static provide method, which calls
 * the module and rejects a null result. Nothing is cached here, and the scope metadata is empty,
 * so every get reaches the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.TrafficControlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NetworkModule_ProvideTrafficControlInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<TrafficControlProvider> trafficControlProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideTrafficControlInterceptorFactory(NetworkModule module,
      Provider<TrafficControlProvider> trafficControlProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.trafficControlProvider = trafficControlProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Interceptor get() {
    // Java evaluates the arguments left to right, so the traffic control provider is resolved
    // before the monitoring proxy and the feature manager. If any provider throws, the later ones
    // are not resolved and the module is never called.
    return provideTrafficControlInterceptor(module, trafficControlProvider.get(), appMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideTrafficControlInterceptorFactory create(NetworkModule module,
      Provider<TrafficControlProvider> trafficControlProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideTrafficControlInterceptorFactory(module, trafficControlProvider, appMonProxyProvider, featureManagerProvider);
  }

  public static Interceptor provideTrafficControlInterceptor(NetworkModule instance,
      TrafficControlProvider trafficControlProvider, MailAppMonProxy appMonProxy,
      FeatureManager featureManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Interceptor never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlInterceptor(trafficControlProvider, appMonProxy, featureManager));
  }
}
