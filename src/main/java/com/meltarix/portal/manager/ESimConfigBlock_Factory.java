/*
 * Supplies ESimConfigBlock for dependency injection from a provider of ESimDataStoreManager. get()
 * asks the provider on each call and builds a new block around that manager. The block keeps no
 * state of its own, and on update it blocks its calling thread until the manager has saved the
 * eSIM section. newInstance takes a manager the caller already holds.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;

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
public final class ESimConfigBlock_Factory implements Factory<ESimConfigBlock> {
  private final Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

  public ESimConfigBlock_Factory(Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    this.eSimDataStoreManagerProvider = eSimDataStoreManagerProvider;
  }

  @Override
  public ESimConfigBlock get() {
    return newInstance(eSimDataStoreManagerProvider.get());
  }

  public static ESimConfigBlock_Factory create(
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    return new ESimConfigBlock_Factory(eSimDataStoreManagerProvider);
  }

  public static ESimConfigBlock newInstance(ESimDataStoreManager eSimDataStoreManager) {
    return new ESimConfigBlock(eSimDataStoreManager);
  }
}
