/*
 * Dagger factory for PostAviseUserStateUpdateWorker.Enqueuer: it holds a Context Provider and
 * builds a new Enqueuer from it on each get().
 */
package com.meltarix.portal.worker;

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
public final class PostAviseUserStateUpdateWorker_Enqueuer_Factory implements Factory<PostAviseUserStateUpdateWorker.Enqueuer> {
  // Resolved only inside get(), never at construction.
  private final Provider<Context> contextProvider;

  public PostAviseUserStateUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostAviseUserStateUpdateWorker.Enqueuer get() {
    // No caching: every get() returns a distinct Enqueuer.
    return newInstance(contextProvider.get());
  }

  public static PostAviseUserStateUpdateWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new PostAviseUserStateUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  // Builds an Enqueuer straight from a Context, without any Provider.
  public static PostAviseUserStateUpdateWorker.Enqueuer newInstance(Context context) {
    return new PostAviseUserStateUpdateWorker.Enqueuer(context);
  }
}
