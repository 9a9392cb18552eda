/*
 * Dagger factory that builds a MediaStoreHelper from a Context. get() takes a Context from the
 * provider and calls newInstance, so each call returns a new helper. create wraps a provider, and
 * callers that already hold a Context can call newInstance directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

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
public final class MediaStoreHelper_Factory implements Factory<MediaStoreHelper> {
  private final Provider<Context> contextProvider;

  public MediaStoreHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaStoreHelper get() {
    // The helper's constructor only keeps the Context. It reads the media store when its methods
    // are called, so building one costs no query.
    return newInstance(contextProvider.get());
  }

  public static MediaStoreHelper_Factory create(Provider<Context> contextProvider) {
    return new MediaStoreHelper_Factory(contextProvider);
  }

  public static MediaStoreHelper newInstance(Context context) {
    return new MediaStoreHelper(context);
  }
}
