/*
 * Provides the OutboxRepo built by OutboxSyncDaggerModule and takes no other dependencies. get
 * calls the static method on every request. Because the scope metadata is empty, each call goes
 * back to the module rather than reusing an earlier repo.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OutboxSyncDaggerModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideOutboxRepoFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxRepoFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(OutboxSyncDaggerModule instance) {
    // If provideOutboxRepo returns null, the call fails here with a NullPointerException instead
    // of passing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
