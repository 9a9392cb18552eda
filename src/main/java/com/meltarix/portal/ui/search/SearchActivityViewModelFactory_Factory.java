/*
 * Produces SearchActivityViewModelFactory objects from three providers: the search suggestions
 * DAO, the search repository and the persistent command enqueuer. Creating this class only stores
 * the providers. get resolves all three and passes them to newInstance, which builds a new factory
 * on every call.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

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
    "rawtypes"
})
public final class SearchActivityViewModelFactory_Factory implements Factory<SearchActivityViewModelFactory> {
  private final Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider;

  // Whether successive get calls share a SearchRepo depends on this provider. If
  // SearchRepo_Factory from the same package were supplied here directly, each call would receive
  // a new repository.
  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SearchActivityViewModelFactory_Factory(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.searchSuggestionsDaoProvider = searchSuggestionsDaoProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  @Override
  public SearchActivityViewModelFactory get() {
    // Resolution order is DAO, then repository, then enqueuer. An exception from an earlier
    // provider stops the rest, and nothing is returned.
    return newInstance(searchSuggestionsDaoProvider.get(), searchRepoProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  public static SearchActivityViewModelFactory_Factory create(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SearchActivityViewModelFactory_Factory(searchSuggestionsDaoProvider, searchRepoProvider, persistentCommandEnqueuerProvider);
  }

  public static SearchActivityViewModelFactory newInstance(
      SearchSuggestionsDao searchSuggestionsDao, SearchRepo searchRepo,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    return new SearchActivityViewModelFactory(searchSuggestionsDao, searchRepo, persistentCommandEnqueuer);
  }
}
