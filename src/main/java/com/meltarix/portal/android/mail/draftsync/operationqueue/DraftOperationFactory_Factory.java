/*
 * Supplies DraftOperationFactory objects whose DraftRepo dependency is deferred. get() wraps the
 * DraftRepo provider in a Lazy and passes it to newInstance, so no repository is built when the
 * factory object is made.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DraftOperationFactory_Factory implements Factory<DraftOperationFactory> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftOperationFactory_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftOperationFactory get() {
    // DoubleCheck.lazy builds DraftRepo on the first Lazy.get() and returns that same object on
    // later calls. Every call here makes a new Lazy.
    return newInstance(DoubleCheck.lazy(draftRepoProvider));
  }

  public static DraftOperationFactory_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftOperationFactory_Factory(draftRepoProvider);
  }

  public static DraftOperationFactory newInstance(Lazy<DraftRepo> draftRepo) {
    return new DraftOperationFactory(draftRepo);
  }
}
