/*
 * Builds OneInboxTextConfigBlock objects for Dagger's object graph from a provider of the data
 * store manager. Each get call asks the provider again and constructs a fresh block. create wires
 * the factory from a provider, and newInstance builds a block directly.
 */
package com.meltarix.portal.manager;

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
public final class OneInboxTextConfigBlock_Factory implements Factory<OneInboxTextConfigBlock> {
  // Queried on every get, so whether blocks share one manager depends on how this provider is
  // bound.
  private final Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

  public OneInboxTextConfigBlock_Factory(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    this.oneInboxTextDataStoreManagerProvider = oneInboxTextDataStoreManagerProvider;
  }

  @Override
  public OneInboxTextConfigBlock get() {
    return newInstance(oneInboxTextDataStoreManagerProvider.get());
  }

  public static OneInboxTextConfigBlock_Factory create(
      Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider) {
    return new OneInboxTextConfigBlock_Factory(oneInboxTextDataStoreManagerProvider);
  }

  public static OneInboxTextConfigBlock newInstance(
      OneInboxTextDataStoreManager oneInboxTextDataStoreManager) {
    return new OneInboxTextConfigBlock(oneInboxTextDataStoreManager);
  }
}
