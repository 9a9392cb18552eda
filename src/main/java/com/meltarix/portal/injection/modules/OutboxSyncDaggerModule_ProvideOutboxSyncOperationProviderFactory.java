/*
 * Supplies OutboxSyncDaggerModule's OutboxSyncOperationProvider as a Dagger Factory with no
 * dependencies. get() forwards to the static provideOutboxSyncOperationProvider, which calls the
 * module's no-argument provides method and rejects a null result. No instance is kept here, so
 * each get() asks the module again, and sharing depends on the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;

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
public final class OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory implements Factory<OutboxSyncOperationProvider> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(
      OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    return provideOutboxSyncOperationProvider(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(module);
  }

  public static OutboxSyncOperationProvider provideOutboxSyncOperationProvider(
      OutboxSyncDaggerModule instance) {
    // A null from the module throws a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxSyncOperationProvider());
  }
}
