/*
 * Dagger factory for DraftRepo. get() calls DraftSyncDaggerModule.provideDraftRepo, which reads
 * draftRepo from DraftSyncModule's draftSyncComponent at the moment of the call, and returns the
 * repo after a null check. No repo is stored in the factory, so every get() reads that component
 * again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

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
public final class DraftSyncDaggerModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftRepoFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftRepoFactory create(DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(DraftSyncDaggerModule instance) {
    // Static, so it needs no factory instance; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftRepo());
  }
}
