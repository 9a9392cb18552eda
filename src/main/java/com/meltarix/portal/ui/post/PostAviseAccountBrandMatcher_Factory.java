/*
 * A Dagger `Factory` that builds `PostAviseAccountBrandMatcher` from a provider of the
 * `Application`. Calls to `get()` resolve the provider and hand the result to `newInstance`, which
 * calls the constructor.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the singleton scope only. This factory does not cache: each `get()` builds a new
 * matcher.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class PostAviseAccountBrandMatcher_Factory implements Factory<PostAviseAccountBrandMatcher> {
  private final Provider<Application> applicationProvider;

  public PostAviseAccountBrandMatcher_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostAviseAccountBrandMatcher get() {
    // The application is fetched from its provider on each call, at build time rather than when
    // the factory is created.
    return newInstance(applicationProvider.get());
  }

  public static PostAviseAccountBrandMatcher_Factory create(
      Provider<Application> applicationProvider) {
    return new PostAviseAccountBrandMatcher_Factory(applicationProvider);
  }

  // Builds the matcher from a ready `Application` without going through any provider.
  public static PostAviseAccountBrandMatcher newInstance(Application application) {
    return new PostAviseAccountBrandMatcher(application);
  }
}
