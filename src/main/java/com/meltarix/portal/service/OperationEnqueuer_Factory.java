/*
 * Builds OperationEnqueuer, the object that turns mail-action intents into queued operations, from
 * six providers. get fetches all six at once and hands them to the constructor, deferring nothing.
 * Building one enqueuer therefore also builds or fetches the provider client, preferences, folder
 * repository, operation factory, queue and crash manager. create and newInstance are the static
 * forms, used with providers or with ready objects.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get makes a separate enqueuer; whether two enqueuers see the same
 * queue depends on how OperationQueue is bound.
 */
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
public final class OperationEnqueuer_Factory implements Factory<OperationEnqueuer> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailOperationFactory> factoryProvider;

  private final Provider<OperationQueue> queueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public OperationEnqueuer_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailOperationFactory> factoryProvider, Provider<OperationQueue> queueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.queueProvider = queueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OperationEnqueuer get() {
    // Arguments follow the constructor's order: provider client, preferences, folder repository,
    // operation factory, queue, crash manager. All six types differ, so the compiler rejects any
    // swapped pair.
    return newInstance(mailProviderClientProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), factoryProvider.get(), queueProvider.get(), crashManagerProvider.get());
  }

  public static OperationEnqueuer_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailOperationFactory> factoryProvider, Provider<OperationQueue> queueProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new OperationEnqueuer_Factory(mailProviderClientProvider, preferencesProvider, folderRepositoryProvider, factoryProvider, queueProvider, crashManagerProvider);
  }

  public static OperationEnqueuer newInstance(MailProviderClient mailProviderClient,
      Preferences preferences, FolderRepository folderRepository, MailOperationFactory factory,
      OperationQueue queue, CrashManager crashManager) {
    return new OperationEnqueuer(mailProviderClient, preferences, folderRepository, factory, queue, crashManager);
  }
}
