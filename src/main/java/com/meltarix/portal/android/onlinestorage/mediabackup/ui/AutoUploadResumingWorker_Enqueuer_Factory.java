/*
 * Dagger factory for the nested AutoUploadResumingWorker.Enqueuer class. Each get() reads the
 * Context provider and builds a new Enqueuer through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing here keeps a built Enqueuer.
 */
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
public final class AutoUploadResumingWorker_Enqueuer_Factory implements Factory<AutoUploadResumingWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public AutoUploadResumingWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadResumingWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  // Wraps the provider without calling it, so the Context is first fetched on get().
  public static AutoUploadResumingWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new AutoUploadResumingWorker_Enqueuer_Factory(contextProvider);
  }

  // Constructs directly from a ready Context, the same path get() takes.
  public static AutoUploadResumingWorker.Enqueuer newInstance(Context context) {
    return new AutoUploadResumingWorker.Enqueuer(context);
  }
}
