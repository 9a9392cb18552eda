/*
 * A Dagger `Factory` that builds `PostAviseWebpageUrlManager` from a provider of `TANUrlParser`.
 * Each `get()` resolves that provider and constructs through `newInstance`.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the singleton scope only. Each `get()` on this factory still builds a new manager.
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
public final class PostAviseWebpageUrlManager_Factory implements Factory<PostAviseWebpageUrlManager> {
  private final Provider<TANUrlParser> tanUrlParserProvider;

  public PostAviseWebpageUrlManager_Factory(Provider<TANUrlParser> tanUrlParserProvider) {
    this.tanUrlParserProvider = tanUrlParserProvider;
  }

  @Override
  public PostAviseWebpageUrlManager get() {
    // The parser is fetched per call, so the manager gets whatever instance its provider returns
    // at build time.
    return newInstance(tanUrlParserProvider.get());
  }

  public static PostAviseWebpageUrlManager_Factory create(
      Provider<TANUrlParser> tanUrlParserProvider) {
    return new PostAviseWebpageUrlManager_Factory(tanUrlParserProvider);
  }

  // Builds from a given parser without using any provider.
  public static PostAviseWebpageUrlManager newInstance(TANUrlParser tanUrlParser) {
    return new PostAviseWebpageUrlManager(tanUrlParser);
  }
}
