/*
 * Dagger factory that builds EmptySpamOrTrashFolderUseCase from six providers, one per constructor
 * parameter. get() asks each provider for a value at every call and passes the values to
 * newInstance, which calls the constructor directly. create only wraps a set of providers in a new
 * factory. The Reusable scope is only recorded in @ScopeMetadata; whether an instance is reused is
 * decided by the component holding this factory.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class EmptySpamOrTrashFolderUseCase_Factory implements Factory<EmptySpamOrTrashFolderUseCase> {
  /**
   * Providers are stored without calling get, so no dependency is resolved until get() runs.
   */
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  public EmptySpamOrTrashFolderUseCase_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
  }

  @Override
  public EmptySpamOrTrashFolderUseCase get() {
    // Argument order must match the use case constructor: mail repository, folder repository,
    // communicator provider, preferences, enqueuer, refresh use case.
    return newInstance(mailRepositoryProvider.get(), folderRepositoryProvider.get(), mailCommunicatorProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get(), refreshFolderUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is built yet.
   */
  public static EmptySpamOrTrashFolderUseCase_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    return new EmptySpamOrTrashFolderUseCase_Factory(mailRepositoryProvider, folderRepositoryProvider, mailCommunicatorProvider, preferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider);
  }

  /**
   * Builds straight from ready values without touching any provider.
   */
  public static EmptySpamOrTrashFolderUseCase newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, MailCommunicatorProvider mailCommunicatorProvider,
      Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer,
      RefreshFolderUseCase refreshFolderUseCase) {
    return new EmptySpamOrTrashFolderUseCase(mailRepository, folderRepository, mailCommunicatorProvider, preferences, persistentCommandEnqueuer, refreshFolderUseCase);
  }
}
