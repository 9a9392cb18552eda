/*
 * Dagger factory for OutboxDeletionActionHandler. get() takes an OutboxRepo from the held provider
 * and passes it to newInstance, so each call builds a new handler. create() only wraps a provider,
 * and newInstance builds a handler straight from a repo without any provider.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OutboxDeletionActionHandler_Factory implements Factory<OutboxDeletionActionHandler> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  public OutboxDeletionActionHandler_Factory(Provider<OutboxRepo> outboxRepoProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public OutboxDeletionActionHandler get() {
    return newInstance(outboxRepoProvider.get());
  }

  public static OutboxDeletionActionHandler_Factory create(
      Provider<OutboxRepo> outboxRepoProvider) {
    return new OutboxDeletionActionHandler_Factory(outboxRepoProvider);
  }

  public static OutboxDeletionActionHandler newInstance(OutboxRepo outboxRepo) {
    return new OutboxDeletionActionHandler(outboxRepo);
  }
}
