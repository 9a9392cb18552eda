/*
 * Assembles CollectMailListUseCase from eleven dependencies, which span repositories, module
 * adapters, item converters, ad components and a contact badge helper. The providers are captured
 * once at construction. Each get() then resolves all of them anew and passes the results to
 * newInstance, which calls the use case constructor. The scope annotation carries no value, so the
 * binding is unscoped and every get() yields a separate use case.
 */
package com.meltarix.portal.mail.maillist.usecase;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;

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
public final class CollectMailListUseCase_Factory implements Factory<CollectMailListUseCase> {
  // Each provider field is final and fixed at construction. There is one field per constructor
  // parameter of CollectMailListUseCase, declared in the order that newInstance passes them.
  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs. Nulls
  // are not checked here.
  public CollectMailListUseCase_Factory(Provider<MailListRepository> mailListRepoProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider) {
    this.mailListRepoProvider = mailListRepoProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trustedImageVisibilityDefinerProvider = trustedImageVisibilityDefinerProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
  }

  @Override
  public CollectMailListUseCase get() {
    // Calls every provider once per invocation, left to right in the order shown. If, for example,
    // the ninth lookup (trustedImageVisibilityDefinerProvider) throws, the build stops after the
    // first eight dependencies have already been resolved, and the last two are never requested.
    return newInstance(mailListRepoProvider.get(), draftRepoProvider.get(), outboxRepoProvider.get(), mailListModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get(), draftItemConverterProvider.get(), outboxItemConverterProvider.get(), inboxAdsRepositoryProvider.get(), trustedImageVisibilityDefinerProvider.get(), programmaticInboxAdLoaderWrapperProvider.get(), contactBadgeHelperProvider.get());
  }

  // Static entry point with the same effect as the constructor. Both keep the eleven providers in
  // the same positional order. Each provider has a distinct type, so a misplaced argument fails to
  // compile instead of quietly swapping dependencies.
  public static CollectMailListUseCase_Factory create(Provider<MailListRepository> mailListRepoProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider) {
    return new CollectMailListUseCase_Factory(mailListRepoProvider, draftRepoProvider, outboxRepoProvider, mailListModuleAdapterProvider, featureManagerModuleAdapterProvider, draftItemConverterProvider, outboxItemConverterProvider, inboxAdsRepositoryProvider, trustedImageVisibilityDefinerProvider, programmaticInboxAdLoaderWrapperProvider, contactBadgeHelperProvider);
  }

  // Constructs the use case directly from resolved objects, with no provider involved and no null
  // check. Adding a dependency means updating the field list, the factory constructor, create, get
  // and this method, all in matching positions.
  public static CollectMailListUseCase newInstance(MailListRepository mailListRepo,
      DraftRepo draftRepo, OutboxRepo outboxRepo,
      MailListModuleAdapter mailListModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      DraftItemConverter draftItemConverter, OutboxItemConverter outboxItemConverter,
      InboxAdsRepository inboxAdsRepository,
      TrustedImageVisibilityDefiner trustedImageVisibilityDefiner,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper,
      ContactBadgeHelper contactBadgeHelper) {
    return new CollectMailListUseCase(mailListRepo, draftRepo, outboxRepo, mailListModuleAdapter, featureManagerModuleAdapter, draftItemConverter, outboxItemConverter, inboxAdsRepository, trustedImageVisibilityDefiner, programmaticInboxAdLoaderWrapper, contactBadgeHelper);
  }
}
