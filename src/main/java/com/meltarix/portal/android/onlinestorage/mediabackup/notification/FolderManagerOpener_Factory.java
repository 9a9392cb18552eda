/*
 * Dagger factory that makes a FolderManagerOpener from a Context provider. Each get() reads the
 * provider afresh and builds a new opener through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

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
public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  private final Provider<Context> contextProvider;

  // The provider is only stored here, and no Context is fetched until get() runs.
  public FolderManagerOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderManagerOpener get() {
    return newInstance(contextProvider.get());
  }

  public static FolderManagerOpener_Factory create(Provider<Context> contextProvider) {
    return new FolderManagerOpener_Factory(contextProvider);
  }

  // Builds directly from a ready Context, the same path get() uses.
  public static FolderManagerOpener newInstance(Context context) {
    return new FolderManagerOpener(context);
  }
}
