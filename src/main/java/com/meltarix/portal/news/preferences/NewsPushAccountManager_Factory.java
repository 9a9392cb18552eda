/*
 * Creates NewsPushAccountManager objects through their injectable constructor; the only dependency
 * is a NewsAccountFilter, taken from the provider held since construction.
 */
package com.meltarix.portal.news.preferences;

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
public final class NewsPushAccountManager_Factory implements Factory<NewsPushAccountManager> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsPushAccountManager_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public NewsPushAccountManager get() {
    // Each call makes a new manager with the filter the provider gives then. The manager keeps no
    // settings of its own, so separate instances read the same stored push account and on/off
    // switch.
    return newInstance(newsAccountFilterProvider.get());
  }

  public static NewsPushAccountManager_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider) {
    return new NewsPushAccountManager_Factory(newsAccountFilterProvider);
  }

  public static NewsPushAccountManager newInstance(NewsAccountFilter newsAccountFilter) {
    return new NewsPushAccountManager(newsAccountFilter);
  }
}
