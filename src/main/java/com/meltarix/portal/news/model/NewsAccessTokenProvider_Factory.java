/*
 * Dagger factory for NewsAccessTokenProvider. get() asks both providers for a value and hands them
 * to the constructor, so each call builds a new token provider from whatever account filter and
 * communicator provider the component supplies at that moment. create() wraps the providers, and
 * newInstance() is the plain constructor call for callers that already hold both dependencies.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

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
public final class NewsAccessTokenProvider_Factory implements Factory<NewsAccessTokenProvider> {
  // Kept as providers, so a value is fetched only when get() runs, not when the factory is built.
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public NewsAccessTokenProvider_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public NewsAccessTokenProvider get() {
    // The argument order follows the constructor: account filter first, then communicator
    // provider.
    return newInstance(newsAccountFilterProvider.get(), mailCommunicatorProviderProvider.get());
  }

  public static NewsAccessTokenProvider_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new NewsAccessTokenProvider_Factory(newsAccountFilterProvider, mailCommunicatorProviderProvider);
  }

  public static NewsAccessTokenProvider newInstance(NewsAccountFilter newsAccountFilter,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new NewsAccessTokenProvider(newsAccountFilter, mailCommunicatorProvider);
  }
}
