/*
 * Builds RenewAdsIfAtLeastOneExpiredForFolderUseCase objects for Dagger from seven providers.
 * These include a TimeRetriever, the InboxAdsRepository, a UimInboxAdLoader, an InboxAdDbInserter
 * and a kotlinx CoroutineDispatcher. The constructor and create keep the providers, and each get()
 * resolves all seven and passes them to newInstance, which calls the use case's constructor. The
 * loader and inserter types are the same ones InboxAdsRetriever_Factory requests alongside this
 * use case, so a retriever and the use case it receives each get one of both.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.repository.InboxAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata makes the use case unscoped, so each get() returns a new object. The
 * empty QualifierMetadata means no parameter has a qualifier, so even the CoroutineDispatcher is
 * matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory implements Factory<RenewAdsIfAtLeastOneExpiredForFolderUseCase> {
  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  // The field is named for a background dispatcher, but nothing here chooses a particular one.
  // Whatever CoroutineDispatcher binding is supplied is passed to the use case.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Only stores the seven providers and calls none of them, so dependencies are resolved per get()
  // call.
  public RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory(
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.preferencesProvider = preferencesProvider;
    this.isSmartCategoryCapableToShowAdsUseCaseProvider = isSmartCategoryCapableToShowAdsUseCaseProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public RenewAdsIfAtLeastOneExpiredForFolderUseCase get() {
    // Resolves the seven providers left to right on every call and creates a new use case from
    // them. No null checks are made on the results.
    return newInstance(timeRetrieverProvider.get(), inboxAdsRepositoryProvider.get(), uimInboxAdLoaderProvider.get(), preferencesProvider.get(), isSmartCategoryCapableToShowAdsUseCaseProvider.get(), inboxAdDbInserterProvider.get(), backgroundDispatcherProvider.get());
  }

  // Has the same parameter order as the constructor. The seven types are distinct, so a reordered
  // call fails to compile.
  public static RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory create(
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory(timeRetrieverProvider, inboxAdsRepositoryProvider, uimInboxAdLoaderProvider, preferencesProvider, isSmartCategoryCapableToShowAdsUseCaseProvider, inboxAdDbInserterProvider, backgroundDispatcherProvider);
  }

  // Passes the seven already-built dependencies unchanged to the use case constructor, so each
  // call yields a new instance.
  public static RenewAdsIfAtLeastOneExpiredForFolderUseCase newInstance(
      TimeRetriever timeRetriever, InboxAdsRepository inboxAdsRepository,
      UimInboxAdLoader uimInboxAdLoader, Preferences preferences,
      IsSmartCategoryCapableToShowAdsUseCase isSmartCategoryCapableToShowAdsUseCase,
      InboxAdDbInserter inboxAdDbInserter, CoroutineDispatcher backgroundDispatcher) {
    return new RenewAdsIfAtLeastOneExpiredForFolderUseCase(timeRetriever, inboxAdsRepository, uimInboxAdLoader, preferences, isSmartCategoryCapableToShowAdsUseCase, inboxAdDbInserter, backgroundDispatcher);
  }
}
