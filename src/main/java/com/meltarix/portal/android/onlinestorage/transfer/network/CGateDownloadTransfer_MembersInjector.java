/*
 * Fills the two injected fields of a CGateDownloadTransfer, its OkHttpClient and its Context, for
 * Dagger. injectMembers takes one value from each provider and hands it to the static setter for
 * that field. The setters assign the fields directly from this class, so those fields cannot be
 * private and must be reachable from this package.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;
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
public final class CGateDownloadTransfer_MembersInjector implements MembersInjector<CGateDownloadTransfer> {
  // This provider is asked again on every injectMembers call, so whether transfers share one
  // client depends on the provider's binding.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public CGateDownloadTransfer_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CGateDownloadTransfer> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new CGateDownloadTransfer_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(CGateDownloadTransfer instance) {
    // The client is set before the context. Neither setter reads the other field, so this order
    // carries no dependency.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer.okHttpClient")
  public static void injectOkHttpClient(CGateDownloadTransfer instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer.context")
  public static void injectContext(CGateDownloadTransfer instance, Context context) {
    instance.context = context;
  }
}
