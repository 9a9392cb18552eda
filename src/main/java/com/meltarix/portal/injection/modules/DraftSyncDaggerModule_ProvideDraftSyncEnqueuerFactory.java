/*
 * Dagger factory for DraftOperationEnqueuer. get() calls
 * DraftSyncDaggerModule.provideDraftSyncEnqueuer, which reads draftOperationEnqueuer from
 * DraftSyncModule's draftSyncComponent when invoked, and hands it back after a null check. The
 * factory has only the module as state and caches no enqueuer, so each request reflects the
 * component as it is at that time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory implements Factory<DraftOperationEnqueuer> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public DraftOperationEnqueuer get() {
    return provideDraftSyncEnqueuer(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory create(
      DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(module);
  }

  public static DraftOperationEnqueuer provideDraftSyncEnqueuer(DraftSyncDaggerModule instance) {
    // Throws NullPointerException if the module returns null, and can run without a factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftSyncEnqueuer());
  }
}
