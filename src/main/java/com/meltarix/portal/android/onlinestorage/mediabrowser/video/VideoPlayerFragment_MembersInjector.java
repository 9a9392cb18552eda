/*
 * Fills the injected fields of a VideoPlayerFragment. It holds one Provider per field, and
 * injectMembers asks each provider for a value and assigns it through the matching static method.
 * The static methods set the fields directly, so the fields must stay visible to this package.
 * Each static method can also be called alone to set one field.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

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
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<VideoCacheProvider> videoCacheProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<VideoCacheProvider> videoCacheProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.videoCacheProviderProvider = videoCacheProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // Works like the constructor. The injector keeps providers, not values, so nothing is fetched
  // until injectMembers runs.
  public static MembersInjector<VideoPlayerFragment> create(
      Provider<VideoCacheProvider> videoCacheProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VideoPlayerFragment_MembersInjector(videoCacheProviderProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The video cache provider is set first, then the HTTP client. Each call asks both providers
    // again, so whether the fragment gets a shared instance depends on the providers.
    injectVideoCacheProvider(instance, videoCacheProviderProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment.videoCacheProvider")
  public static void injectVideoCacheProvider(VideoPlayerFragment instance,
      VideoCacheProvider videoCacheProvider) {
    instance.videoCacheProvider = videoCacheProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment.okHttpClient")
  public static void injectOkHttpClient(VideoPlayerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
