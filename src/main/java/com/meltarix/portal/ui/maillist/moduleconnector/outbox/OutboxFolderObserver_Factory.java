/*
 * Supplies OutboxFolderObserver to Dagger from a single OutboxRepo provider. get() resolves the
 * provider and builds through newInstance, and create() sets up the factory with the provider.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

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
public final class OutboxFolderObserver_Factory implements Factory<OutboxFolderObserver> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  public OutboxFolderObserver_Factory(Provider<OutboxRepo> outboxRepoProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public OutboxFolderObserver get() {
    // Each call returns a new observer that has no running job and no receiver until the receiver
    // is assigned and register is called.
    return newInstance(outboxRepoProvider.get());
  }

  public static OutboxFolderObserver_Factory create(Provider<OutboxRepo> outboxRepoProvider) {
    return new OutboxFolderObserver_Factory(outboxRepoProvider);
  }

  public static OutboxFolderObserver newInstance(OutboxRepo outboxRepo) {
    return new OutboxFolderObserver(outboxRepo);
  }
}
