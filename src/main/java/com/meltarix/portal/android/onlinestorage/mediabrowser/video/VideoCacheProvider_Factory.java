/*
 * Creates a VideoCacheProvider from the context that contextProvider returns. get builds a new
 * instance on every call, so keeping a single instance, which the cache folder needs, is up to the
 * component that uses this factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class VideoCacheProvider_Factory implements Factory<VideoCacheProvider> {
  private final Provider<Context> contextProvider;

  public VideoCacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCacheProvider get() {
    return newInstance(contextProvider.get());
  }

  public static VideoCacheProvider_Factory create(Provider<Context> contextProvider) {
    return new VideoCacheProvider_Factory(contextProvider);
  }

  // Builds an instance directly from a context, without going through a provider.
  public static VideoCacheProvider newInstance(Context context) {
    return new VideoCacheProvider(context);
  }
}
