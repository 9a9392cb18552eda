/*
 * Builds Tracking2ConfigBlock for Dagger's graph from a provider of its data store manager. get
 * resolves that provider and constructs a new block on every call. create wraps a provider, and
 * newInstance builds a block from a manager already in hand.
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
public final class Tracking2ConfigBlock_Factory implements Factory<Tracking2ConfigBlock> {
  // Resolved at each get, so whether blocks share one manager is up to the provider's binding.
  private final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  public Tracking2ConfigBlock_Factory(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
  }

  @Override
  public Tracking2ConfigBlock get() {
    return newInstance(tracking2DataStoreManagerProvider.get());
  }

  public static Tracking2ConfigBlock_Factory create(
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider) {
    return new Tracking2ConfigBlock_Factory(tracking2DataStoreManagerProvider);
  }

  public static Tracking2ConfigBlock newInstance(
      Tracking2DataStoreManager tracking2DataStoreManager) {
    return new Tracking2ConfigBlock(tracking2DataStoreManager);
  }
}
