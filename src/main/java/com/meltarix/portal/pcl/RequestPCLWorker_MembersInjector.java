/*
 * Sets the five @Inject properties of a RequestPCLWorker from providers. injectMembers asks each
 * provider once per call and assigns the results through the static inject methods. Those methods
 * can also be called one at a time with values already in hand. The property paths in
 * InjectedFieldSignature must match RequestPCLWorker, so renaming a property there means renaming
 * the matching method and signature here.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;
import okhttp3.OkHttpClient;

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
public final class RequestPCLWorker_MembersInjector implements MembersInjector<RequestPCLWorker> {
  // The fields hold Providers, not values, so the dependencies are resolved anew on every
  // injectMembers call rather than once for this injector.
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PclConfigurationProvider> pclConfigurationProviderProvider;

  public RequestPCLWorker_MembersInjector(Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProviderProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pclConfigurationProviderProvider = pclConfigurationProviderProvider;
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static MembersInjector<RequestPCLWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PclConfigurationProvider> pclConfigurationProviderProvider) {
    return new RequestPCLWorker_MembersInjector(payMailManagerProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, okHttpClientProvider, pclConfigurationProviderProvider);
  }

  // Each provider's get() is called once per worker. A provider that returns new objects therefore
  // gives each worker its own, while a scoped one hands every worker the same object.
  @Override
  public void injectMembers(RequestPCLWorker instance) {
    // The assignments follow the declaration order of the properties in RequestPCLWorker. If a
    // provider throws, the properties after it stay unset.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPclConfigurationProvider(instance, pclConfigurationProviderProvider.get());
  }

  // Records which Kotlin property this setter fills. The assignment writes the field directly,
  // which works because a lateinit property exposes its backing field with the setter's
  // visibility.
  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.payMailManager")
  public static void injectPayMailManager(RequestPCLWorker instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.preferences")
  public static void injectPreferences(RequestPCLWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // The display filter manager injected here is the one doWork calls for its cleanup and its four
  // filter updates.
  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.pclLocalDisplayFilterManager")
  public static void injectPclLocalDisplayFilterManager(RequestPCLWorker instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.okHttpClient")
  public static void injectOkHttpClient(RequestPCLWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  // The configuration provider injected here is the one doWork asks for the download configuration
  // before each download.
  @InjectedFieldSignature("com.meltarix.portal.pcl.RequestPCLWorker.pclConfigurationProvider")
  public static void injectPclConfigurationProvider(RequestPCLWorker instance,
      PclConfigurationProvider pclConfigurationProvider) {
    instance.pclConfigurationProvider = pclConfigurationProvider;
  }
}
