/*
 * Dagger factory for AutoBackupAdvertisingMediaStore, fed by a Context provider and a
 * MediaStoreHelper provider. create builds a new factory on every call; get asks both providers
 * afresh and builds a new store each time, and newInstance takes dependencies the caller already
 * has.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;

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
public final class AutoBackupAdvertisingMediaStore_Factory implements Factory<AutoBackupAdvertisingMediaStore> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  public AutoBackupAdvertisingMediaStore_Factory(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public AutoBackupAdvertisingMediaStore get() {
    // Providers are read in constructor order, context first; each store opens the same
    // preferences file by name, so separate instances still share the checked timestamp.
    return newInstance(contextProvider.get(), mediaStoreHelperProvider.get());
  }

  public static AutoBackupAdvertisingMediaStore_Factory create(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new AutoBackupAdvertisingMediaStore_Factory(contextProvider, mediaStoreHelperProvider);
  }

  public static AutoBackupAdvertisingMediaStore newInstance(Context context,
      MediaStoreHelper mediaStoreHelper) {
    return new AutoBackupAdvertisingMediaStore(context, mediaStoreHelper);
  }
}
