/*
 * Builds Smadi2ConfigBlock for Dagger from a provider of Smadi2DataStoreManager, creating a new
 * block on each get.
 */
package com.meltarix.portal.manager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
@ScopeMetadata("dagger.Reusable")
public final class Smadi2ConfigBlock_Factory implements Factory<Smadi2ConfigBlock> {
  private final Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider;

  public Smadi2ConfigBlock_Factory(
      Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider) {
    this.smadi2DataStoreManagerProvider = smadi2DataStoreManagerProvider;
  }

  @Override
  public Smadi2ConfigBlock get() {
    // The manager is handed over as a Lazy, so building the block resolves nothing. The manager is
    // obtained on the block's first get call and cached for later calls.
    return newInstance(DoubleCheck.lazy(smadi2DataStoreManagerProvider));
  }

  // Stores the provider unresolved.
  public static Smadi2ConfigBlock_Factory create(
      Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider) {
    return new Smadi2ConfigBlock_Factory(smadi2DataStoreManagerProvider);
  }

  public static Smadi2ConfigBlock newInstance(Lazy<Smadi2DataStoreManager> smadi2DataStoreManager) {
    return new Smadi2ConfigBlock(smadi2DataStoreManager);
  }
}
