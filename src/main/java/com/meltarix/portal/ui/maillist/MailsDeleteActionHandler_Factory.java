/*
 * Builds MailsDeleteActionHandler instances for Dagger. The factory holds one Provider per
 * constructor parameter. Each get() asks both providers for a value and passes them through
 * newInstance, so the handler receives whatever lifetime those providers apply. create() wires a
 * factory with its two providers, and newInstance() builds a handler from dependencies that are
 * already resolved.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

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
public final class MailsDeleteActionHandler_Factory implements Factory<MailsDeleteActionHandler> {
  // Asked on every get(), not once at construction, so the enqueuer's lifetime is decided by this
  // provider.
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MailsDeleteActionHandler_Factory(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailsDeleteActionHandler get() {
    // Resolves the enqueuer before the repository, matching the constructor's parameter order.
    return newInstance(persistentCommandEnqueuerProvider.get(), mailRepositoryProvider.get());
  }

  public static MailsDeleteActionHandler_Factory create(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailsDeleteActionHandler_Factory(persistentCommandEnqueuerProvider, mailRepositoryProvider);
  }

  public static MailsDeleteActionHandler newInstance(
      PersistentCommandEnqueuer persistentCommandEnqueuer, MailRepository mailRepository) {
    return new MailsDeleteActionHandler(persistentCommandEnqueuer, mailRepository);
  }
}
