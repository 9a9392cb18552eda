/*
 * Builds InboxAdsRetriever objects for Dagger from four providers: an AdvertisementConfigBlock, a
 * UimInboxAdLoader, an InboxAdDbInserter and a RenewAdsIfAtLeastOneExpiredForFolderUseCase. The
 * last two are the types whose construction InboxAdDbInserter_Factory and
 * RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory show. Each get() resolves all four and hands
 * them to newInstance, which calls the retriever's constructor.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the retriever is unscoped and its four dependencies
 * are matched by type alone.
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
public final class InboxAdsRetriever_Factory implements Factory<InboxAdsRetriever> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider;

  public InboxAdsRetriever_Factory(Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider = renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider;
  }

  @Override
  public InboxAdsRetriever get() {
    // Calls each provider once per invocation, left to right, and builds a new InboxAdsRetriever.
    // Nothing is cached between calls.
    return newInstance(advertisementConfigBlockProvider.get(), uimInboxAdLoaderProvider.get(), inboxAdDbInserterProvider.get(), renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider.get());
  }

  public static InboxAdsRetriever_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider) {
    return new InboxAdsRetriever_Factory(advertisementConfigBlockProvider, uimInboxAdLoaderProvider, inboxAdDbInserterProvider, renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider);
  }

  // Passes the four dependencies unchanged and in the same order to the InboxAdsRetriever
  // constructor, creating a new instance on each call.
  public static InboxAdsRetriever newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, UimInboxAdLoader uimInboxAdLoader,
      InboxAdDbInserter inboxAdDbInserter,
      RenewAdsIfAtLeastOneExpiredForFolderUseCase renewAdsIfAtLeastOneExpiredForFolderUseCase) {
    return new InboxAdsRetriever(advertisementConfigBlock, uimInboxAdLoader, inboxAdDbInserter, renewAdsIfAtLeastOneExpiredForFolderUseCase);
  }
}
