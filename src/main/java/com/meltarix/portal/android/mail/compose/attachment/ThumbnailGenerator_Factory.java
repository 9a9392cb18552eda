/*
 * Creates ThumbnailGenerator objects from an Android Context and a ContentResolver, each read from
 * a provider. get() resolves both on every call and passes them, context first, through
 * newInstance to the constructor.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThumbnailGenerator_Factory implements Factory<ThumbnailGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ThumbnailGenerator_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ThumbnailGenerator get() {
    // Two provider reads per call; any caching of the Context or ContentResolver comes from the
    // providers, not from this factory.
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static ThumbnailGenerator_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // Returns a new factory on each call, since each one holds its own pair of providers.
    return new ThumbnailGenerator_Factory(contextProvider, contentResolverProvider);
  }

  // Direct constructor path with no provider involved, for callers that already hold both objects.
  public static ThumbnailGenerator newInstance(Context context, ContentResolver contentResolver) {
    return new ThumbnailGenerator(context, contentResolver);
  }
}
