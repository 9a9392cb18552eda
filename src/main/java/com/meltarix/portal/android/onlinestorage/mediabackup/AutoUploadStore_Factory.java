/*
 * Dagger factory that builds an AutoUploadStore from a Context. The factory holds only the Context
 * provider, taken by the constructor or by create. Each get() asks that provider for a Context and
 * passes it to newInstance, which calls the store's constructor; callers that already hold a
 * Context can call newInstance directly.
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
public final class AutoUploadStore_Factory implements Factory<AutoUploadStore> {
  private final Provider<Context> contextProvider;

  public AutoUploadStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadStore get() {
    // Every call builds a new store from the Context the provider gives at that moment; nothing is
    // cached in this class.
    return newInstance(contextProvider.get());
  }

  public static AutoUploadStore_Factory create(Provider<Context> contextProvider) {
    return new AutoUploadStore_Factory(contextProvider);
  }

  public static AutoUploadStore newInstance(Context context) {
    return new AutoUploadStore(context);
  }
}
