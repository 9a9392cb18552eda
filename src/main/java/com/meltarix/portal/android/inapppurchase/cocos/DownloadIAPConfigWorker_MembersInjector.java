/*
 * Sets the worker's downloader field on behalf of a Dagger component. injectMembers asks the
 * provider for a downloader on each call and hands it to the static setter, which writes the field
 * directly; the Kotlin lateinit var exposes it as a public field.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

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
public final class DownloadIAPConfigWorker_MembersInjector implements MembersInjector<DownloadIAPConfigWorker> {
  private final Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

  public DownloadIAPConfigWorker_MembersInjector(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    this.iapConfigurationDownloaderProvider = iapConfigurationDownloaderProvider;
  }

  // create only wraps the provider; nothing is resolved until injectMembers runs.
  public static MembersInjector<DownloadIAPConfigWorker> create(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider) {
    return new DownloadIAPConfigWorker_MembersInjector(iapConfigurationDownloaderProvider);
  }

  @Override
  public void injectMembers(DownloadIAPConfigWorker instance) {
    // The provider is asked once per injection, so whether workers share one downloader depends on
    // how it is bound.
    injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker.iapConfigurationDownloader")
  public static void injectIapConfigurationDownloader(DownloadIAPConfigWorker instance,
      IapConfigurationDownloader iapConfigurationDownloader) {
    instance.iapConfigurationDownloader = iapConfigurationDownloader;
  }
}
