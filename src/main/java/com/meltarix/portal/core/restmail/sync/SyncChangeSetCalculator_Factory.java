/*
 * Provides SyncChangeSetCalculator for Dagger. The factory keeps a provider for MailSyncRepository
 * and resolves it only in get(). newInstance then calls the constructor with the resolved
 * repository.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;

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
public final class SyncChangeSetCalculator_Factory implements Factory<SyncChangeSetCalculator> {
  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  public SyncChangeSetCalculator_Factory(Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
  }

  @Override
  public SyncChangeSetCalculator get() {
    // Makes a new calculator on each call. Whether the repository is shared depends on its
    // provider.
    return newInstance(mailSyncRepositoryProvider.get());
  }

  public static SyncChangeSetCalculator_Factory create(
      Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    return new SyncChangeSetCalculator_Factory(mailSyncRepositoryProvider);
  }

  public static SyncChangeSetCalculator newInstance(MailSyncRepository mailSyncRepository) {
    return new SyncChangeSetCalculator(mailSyncRepository);
  }
}
