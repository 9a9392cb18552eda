/*
 * Provides a set of OkHttp Interceptors built by NetworkModule.provideAppMonInterceptor from a
 * MailAppMonProxy and a FeatureManager, both drawn from their Providers on each get(). The
 * binding's type is the whole Set of Interceptors. What goes into it, and whether it can be empty,
 * is decided by the module method; the static method only rejects a null set.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import okhttp3.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
import javax.inject.Provider;

/**
 * Unscoped, so each get() builds a new set.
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
public final class NetworkModule_ProvideAppMonInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideAppMonInterceptorFactory(NetworkModule module,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Both dependencies are resolved before the module is called, whether or not the module ends
    // up using them.
    return provideAppMonInterceptor(module, mailAppMonProxyProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideAppMonInterceptorFactory create(NetworkModule module,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideAppMonInterceptorFactory(module, mailAppMonProxyProvider, featureManagerProvider);
  }

  public static Set<Interceptor> provideAppMonInterceptor(NetworkModule instance,
      MailAppMonProxy mailAppMonProxy, FeatureManager featureManager) {
    // Only the set reference is null-checked; its elements are passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMonInterceptor(mailAppMonProxy, featureManager));
  }
}
