/*
 * Supplies InboxAdResponseConverter with the two things it reads on each conversion. The config
 * block's inboxAdTimeout sets the fallback expiry, and the TimeRetriever's current time stamps
 * every converted ad. Both are resolved on each get, and a new converter is returned every time.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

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
public final class InboxAdResponseConverter_Factory implements Factory<InboxAdResponseConverter> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public InboxAdResponseConverter_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public InboxAdResponseConverter get() {
    // The converter keeps this config block object for its whole life and reads inboxAdTimeout
    // from it on each conversion.
    return newInstance(advertisementConfigBlockProvider.get(), timeRetrieverProvider.get());
  }

  // Stores the providers; no converter exists until get is called.
  public static InboxAdResponseConverter_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new InboxAdResponseConverter_Factory(advertisementConfigBlockProvider, timeRetrieverProvider);
  }

  public static InboxAdResponseConverter newInstance(AdvertisementConfigBlock advertisementConfigBlock,
      TimeRetriever timeRetriever) {
    return new InboxAdResponseConverter(advertisementConfigBlock, timeRetriever);
  }
}
