/*
 * Builds InAppRatingManager from a rating type config block and a time retriever. Both providers
 * are resolved on every get, so each call yields a new manager.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class InAppRatingManager_Factory implements Factory<InAppRatingManager> {
  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public InAppRatingManager_Factory(Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public InAppRatingManager get() {
    // Providers are resolved in constructor order: config block first, then time retriever.
    return newInstance(ratingTypeConfigBlockProvider.get(), timeRetrieverProvider.get());
  }

  // Only stores the providers; nothing is resolved until get.
  public static InAppRatingManager_Factory create(
      Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new InAppRatingManager_Factory(ratingTypeConfigBlockProvider, timeRetrieverProvider);
  }

  // Lets callers that already hold both values build the manager without providers.
  public static InAppRatingManager newInstance(RatingTypeConfigBlock ratingTypeConfigBlock,
      TimeRetriever timeRetriever) {
    return new InAppRatingManager(ratingTypeConfigBlock, timeRetriever);
  }
}
