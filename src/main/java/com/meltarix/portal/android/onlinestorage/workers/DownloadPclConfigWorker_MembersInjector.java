/*
 * Fills the pclConfiguration and okHttpClient fields of an existing DownloadPclConfigWorker for
 * Dagger's MembersInjector contract. injectMembers pulls one value from each provider,
 * configuration first and client second. It hands each value to a static setter that writes the
 * field directly, so those fields must be reachable from this package. The static setters can also
 * be called on their own to set a single field without going through the providers.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadPclConfigWorker_MembersInjector implements MembersInjector<DownloadPclConfigWorker> {
  private final Provider<CocosPCLConfiguration> pclConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadPclConfigWorker_MembersInjector(Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.pclConfigurationProvider = pclConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<DownloadPclConfigWorker> create(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadPclConfigWorker_MembersInjector(pclConfigurationProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(DownloadPclConfigWorker instance) {
    // Each call asks both providers afresh, so a worker gets new objects unless the providers
    // themselves cache them.
    injectPclConfiguration(instance, pclConfigurationProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.pclConfiguration")
  public static void injectPclConfiguration(DownloadPclConfigWorker instance,
      CocosPCLConfiguration pclConfiguration) {
    // Overwrites any value already in the field, and no null check is made on the way in.
    instance.pclConfiguration = pclConfiguration;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.okHttpClient")
  public static void injectOkHttpClient(DownloadPclConfigWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
