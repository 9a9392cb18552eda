/*
 * Builds DraftNetworkExecutor objects for Dagger's dependency graph. get() pulls a
 * DraftSyncModuleAdapter and a DraftSyncPreference from the two providers stored at construction
 * and hands them to newInstance, which calls the executor's constructor. create() only wires the
 * providers in. newInstance lets callers build an executor from ready values without going through
 * providers.
 */
package com.meltarix.portal.android.mail.draftsync.rest;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata records no scope, and the factory keeps no instance of its own, so each
 * get() builds a new executor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DraftNetworkExecutor_Factory implements Factory<DraftNetworkExecutor> {
  private final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  private final Provider<DraftSyncPreference> draftSyncPreferenceProvider;

  public DraftNetworkExecutor_Factory(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider,
      Provider<DraftSyncPreference> draftSyncPreferenceProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
    this.draftSyncPreferenceProvider = draftSyncPreferenceProvider;
  }

  @Override
  public DraftNetworkExecutor get() {
    // Providers are asked in argument order, adapter first and then preference, and every call
    // asks them again rather than reusing earlier values.
    return newInstance(draftSyncModuleAdapterProvider.get(), draftSyncPreferenceProvider.get());
  }

  public static DraftNetworkExecutor_Factory create(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider,
      Provider<DraftSyncPreference> draftSyncPreferenceProvider) {
    return new DraftNetworkExecutor_Factory(draftSyncModuleAdapterProvider, draftSyncPreferenceProvider);
  }

  public static DraftNetworkExecutor newInstance(DraftSyncModuleAdapter draftSyncModuleAdapter,
      DraftSyncPreference draftSyncPreference) {
    return new DraftNetworkExecutor(draftSyncModuleAdapter, draftSyncPreference);
  }
}
