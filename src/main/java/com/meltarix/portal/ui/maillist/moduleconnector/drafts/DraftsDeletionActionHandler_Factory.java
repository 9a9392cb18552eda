/*
 * Provides DraftsDeletionActionHandler to Dagger from one DraftRepo provider. get() resolves the
 * provider and calls newInstance, and create() sets up the factory.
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
public final class DraftsDeletionActionHandler_Factory implements Factory<DraftsDeletionActionHandler> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsDeletionActionHandler_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsDeletionActionHandler get() {
    // Each call returns a new handler with an empty snapshot map. Undo therefore needs the same
    // instance that did the deleting, and keeping that one instance is up to whoever calls get().
    return newInstance(draftRepoProvider.get());
  }

  public static DraftsDeletionActionHandler_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftsDeletionActionHandler_Factory(draftRepoProvider);
  }

  public static DraftsDeletionActionHandler newInstance(DraftRepo draftRepo) {
    return new DraftsDeletionActionHandler(draftRepo);
  }
}
