/*
 * Assembles SearchRepo instances from nine dependencies, one of them a coroutine dispatcher. The
 * constructor and create just retain the providers. get resolves each one and forwards the values
 * by position to newInstance, which calls the SearchRepo constructor. No instance is kept here, so
 * every get call returns a separate repository.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepo_Factory implements Factory<SearchRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  // Holds whichever CoroutineDispatcher is bound for this parameter. The io in the field name does
  // not pick a dispatcher; the binding does.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // No provider is called or null-checked here. The cost and any failure of building the
  // repository's dependencies are deferred to get.
  public SearchRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public SearchRepo get() {
    // Providers run in declaration order, preferences first and feature manager last. If one
    // throws, the later ones are skipped and no repository is created.
    return newInstance(preferencesProvider.get(), mailProviderClientProvider.get(), searchRequestExecutorProvider.get(), ioDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get(), textBodyDownloaderProvider.get(), featureManagerProvider.get());
  }

  // Static form of the constructor. Like the constructor, it resolves none of the nine providers.
  public static SearchRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SearchRepo_Factory(preferencesProvider, mailProviderClientProvider, searchRequestExecutorProvider, ioDispatcherProvider, restMessageHeaderPersisterProvider, mailRepositoryProvider, folderRepositoryProvider, textBodyDownloaderProvider, featureManagerProvider);
  }

  // Builds a SearchRepo from already resolved values. The nine parameter types are all distinct,
  // so an argument in the wrong position is a compile error.
  public static SearchRepo newInstance(Preferences preferences,
      MailProviderClient mailProviderClient, SearchRequestExecutor searchRequestExecutor,
      CoroutineDispatcher ioDispatcher, RestMessageHeaderPersister restMessageHeaderPersister,
      MailRepository mailRepository, FolderRepository folderRepository,
      TextBodyDownloader textBodyDownloader, FeatureManager featureManager) {
    // Each call constructs a new SearchRepo. Callers share one only if they reuse the returned
    // object.
    return new SearchRepo(preferences, mailProviderClient, searchRequestExecutor, ioDispatcher, restMessageHeaderPersister, mailRepository, folderRepository, textBodyDownloader, featureManager);
  }
}
