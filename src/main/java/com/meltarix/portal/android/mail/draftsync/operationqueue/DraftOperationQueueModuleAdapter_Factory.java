/*
 * Supplies DraftOperationQueueModuleAdapter objects built around a DraftSyncModuleAdapter from one
 * provider. create stores the provider. get() fetches the adapter and passes it to newInstance,
 * which calls the constructor. DraftSizeCalculator_Factory takes the same DraftSyncModuleAdapter
 * type directly.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Under DraftSyncScope, the owning component caches the first result, so all users inside one
 * scope share one adapter.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope")
@QualifierMetadata
@DaggerGenerated
public final class DraftOperationQueueModuleAdapter_Factory implements Factory<DraftOperationQueueModuleAdapter> {
  private final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  public DraftOperationQueueModuleAdapter_Factory(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
  }

  @Override
  public DraftOperationQueueModuleAdapter get() {
    // The inner adapter is fetched only when an instance is built, not when the factory is
    // created.
    return newInstance(draftSyncModuleAdapterProvider.get());
  }

  public static DraftOperationQueueModuleAdapter_Factory create(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    return new DraftOperationQueueModuleAdapter_Factory(draftSyncModuleAdapterProvider);
  }

  public static DraftOperationQueueModuleAdapter newInstance(
      DraftSyncModuleAdapter draftSyncModuleAdapter) {
    return new DraftOperationQueueModuleAdapter(draftSyncModuleAdapter);
  }
}
