/*
 * Supplies DraftFolderObserver instances to Dagger from a single DraftRepo provider. Each get()
 * resolves the provider and builds a new observer through newInstance. create() wires the factory,
 * and newInstance builds an observer from a ready DraftRepo.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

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
public final class DraftFolderObserver_Factory implements Factory<DraftFolderObserver> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftFolderObserver_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftFolderObserver get() {
    // Every call returns a new observer with its own job and receiver, so any caching is left to
    // the caller of get().
    return newInstance(draftRepoProvider.get());
  }

  public static DraftFolderObserver_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftFolderObserver_Factory(draftRepoProvider);
  }

  public static DraftFolderObserver newInstance(DraftRepo draftRepo) {
    return new DraftFolderObserver(draftRepo);
  }
}
