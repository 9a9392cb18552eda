/*
 * Wires up the mail-list screen. A Builder takes one MailListInjectionModule and builds a
 * MailListInjectionComponentImpl, which then fills the injectable fields of the view-model
 * factory, the list fragment, the empty-folder dialog and the spotlight overlay. initialize
 * creates the provider fields once per component, and most of them are wrapped so the first value
 * they return is reused for the life of that component. Private helper methods build fresh objects
 * on every call from those providers and from module methods. So cached objects are shared across
 * all injections of one component, while helper-built objects are not, and nothing is shared
 * between components from separate build() calls.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mail.maillist.view.MailListFragment_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider_Factory;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only the static entry point and the two nested classes; callers reach a component only
 * through builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMailListInjectionComponent {
  // Private so the type cannot be instantiated; builder() is the only way in.
  private DaggerMailListInjectionComponent() {
  }

  // Each call returns an independent Builder, so two builders never share a module or cached
  // objects.
  public static Builder builder() {
    return new Builder();
  }

  // Owns every provider for one object graph; all cached values live in this instance's fields and
  // die with it.
  private static final class MailListInjectionComponentImpl implements MailListInjectionComponent {
    /**
     * Kept after initialize because the helper methods call module provide methods directly, for
     * example the tracker, draft repo and inbox ads repo, once per use.
     */
    private final MailListInjectionModule mailListInjectionModule;

    private final MailListInjectionComponentImpl mailListInjectionComponentImpl = this;

    /**
     * Provider fields are assigned only in initialize, which the constructor runs, so they are
     * non-null by the time any inject or helper method can be called.
     */
    private Provider<MailListModuleAdapter> provideModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    /**
     * Left unwrapped in initialize, so every get() asks the module again; callers here only reach
     * it through DoubleCheck.lazy in mailListRepository.
     */
    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigProviderInterfaceProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerProvider;

    /**
     * Also unwrapped, so each get() goes back to the module; it is handed only to the ad loader
     * helper factory in initialize.
     */
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<DraftItemConverter> provideDraftItemConverterProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    /**
     * The module is stored first, then initialize builds all providers, so the component is
     * complete before the builder returns it.
     */
    private MailListInjectionComponentImpl(MailListInjectionModule mailListInjectionModuleParam) {
      this.mailListInjectionModule = mailListInjectionModuleParam;
      initialize(mailListInjectionModuleParam);

    }

    private MailListRepository mailListRepository() {
      // DoubleCheck.lazy defers fetching the database until the repository first asks for it, then
      // keeps that instance for that repository. Each call makes a new repository: one
      // injectMailListFragmentViewModelFactory run builds three, one directly and two inside
      // collectMailListUseCase (one of them via trustedImageVisibilityDefiner).
      return new MailListRepository(DoubleCheck.lazy(provideMailDatabaseProvider), provideAppContextProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    private CriteoWrapper criteoWrapper() {
      return new CriteoWrapper(provideAppContextProvider.get(), provideCoCosConfigProviderInterfaceProvider.get(), provideFeatureManagerProvider.get());
    }

    private CriteoInboxAdLoader criteoInboxAdLoader() {
      // Builds a new CriteoWrapper and calls the module for the tracker, ad database and media
      // helper on every call; only the adapter, time retriever and dispatcher come from cached
      // providers.
      return new CriteoInboxAdLoader(provideModuleAdapterProvider.get(), timeRetrieverProvider.get(), MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule), MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.provideInboxAdRoomDatabase(mailListInjectionModule), provideCoroutineDispatcherProvider.get(), MailListInjectionModule_ProvideCriteoProductMediaHelperFactory.provideCriteoProductMediaHelper(mailListInjectionModule), criteoWrapper());
    }

    private GoogleInboxAdLoader googleInboxAdLoader() {
      // The loader helper and feature manager are cached and shared, while the ad database,
      // tracker and ad manager extension are requested from the module on each call.
      return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), provideModuleAdapterProvider.get(), timeRetrieverProvider.get(), MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.provideInboxAdRoomDatabase(mailListInjectionModule), MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule), provideCoroutineDispatcherProvider.get(), MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory.provideAdManagerBuilderExtension(mailListInjectionModule), provideFeatureManagerProvider.get());
    }

    private ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper() {
      // Creates both ad loaders anew each time. One view-model factory injection therefore builds
      // two wrappers, one passed directly and one inside collectMailListUseCase, each with its own
      // pair of loaders.
      return new ProgrammaticInboxAdLoaderWrapper(provideModuleAdapterProvider.get(), criteoInboxAdLoader(), googleInboxAdLoader(), provideCoroutineDispatcherProvider.get(), provideFeatureManagerProvider.get());
    }

    private NotificationCanceler notificationCanceler() {
      return new NotificationCanceler(provideAppContextProvider.get());
    }

    private OneInboxHeaderStateRepository oneInboxHeaderStateRepository() {
      return new OneInboxHeaderStateRepository(provideAppContextProvider.get());
    }

    private TrustedImageVisibilityDefiner trustedImageVisibilityDefiner() {
      // Receives its own fresh repository, separate from the one the view-model factory gets
      // directly.
      return new TrustedImageVisibilityDefiner(provideModuleAdapterProvider.get(), timeRetrieverProvider.get(), mailListRepository());
    }

    private CollectMailListUseCase collectMailListUseCase() {
      // Mixes shared and fresh parts: the converters and contact badge helper are cached per
      // component, while the repository, image visibility definer and ad loader wrapper are newly
      // built for this use case.
      return new CollectMailListUseCase(mailListRepository(), MailListInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(mailListInjectionModule), MailListInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(mailListInjectionModule), provideModuleAdapterProvider.get(), provideFeatureManagerProvider.get(), provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule), trustedImageVisibilityDefiner(), programmaticInboxAdLoaderWrapper(), contactBadgeHelperProvider.get());
    }

    private UpsellTrackingUseCase upsellTrackingUseCase() {
      return new UpsellTrackingUseCase(provideFeatureManagerProvider.get(), provideModuleAdapterProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    private MailTimeFormatter mailTimeFormatter() {
      return new MailTimeFormatter(provideAppContextProvider.get());
    }

    private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
      return new AttachmentsPreviewMailListPreferences(provideAppContextProvider.get());
    }

    private ConfirmDeletePreferences confirmDeletePreferences() {
      return new ConfirmDeletePreferences(provideAppContextProvider.get());
    }

    private OneInboxTextProvider oneInboxTextProvider() {
      return new OneInboxTextProvider(provideCoCosConfigProviderInterfaceProvider.get(), provideAppContextProvider.get());
    }

    private AddressParser addressParser() {
      // Needs nothing from the component; a new tokenizer wrapper and quoter are made per parser.
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    private AutoUploadPermissionLauncher autoUploadPermissionLauncher() {
      return new AutoUploadPermissionLauncher(provideModuleAdapterProvider.get());
    }

    private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
      return new SwipeToUpsellPreferenceProvider(provideAppContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), provideCoCosConfigProviderInterfaceProvider.get());
    }

    private SwipeToUpsellHelper swipeToUpsellHelper() {
      // The preference provider is rebuilt on each call, but its debug preferences come from a
      // cached provider, so all helpers from one component see the same debug preferences object.
      return new SwipeToUpsellHelper(provideFeatureManagerProvider.get(), provideModuleAdapterProvider.get(), swipeToUpsellPreferenceProvider(), provideCoroutineDispatcherProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailListInjectionModule mailListInjectionModuleParam) {
      // SingleCheck.provider caches the first value obtained, so every later get() on this
      // component returns the same adapter.
      this.provideModuleAdapterProvider = SingleCheck.provider(MailListInjectionModule_ProvideModuleAdapterFactory.create(mailListInjectionModuleParam));
      this.provideAppContextProvider = SingleCheck.provider(MailListInjectionModule_ProvideAppContextFactory.create(mailListInjectionModuleParam));
      // No SingleCheck here, unlike the neighbouring providers.
      this.provideMailDatabaseProvider = MailListInjectionModule_ProvideMailDatabaseFactory.create(mailListInjectionModuleParam);
      this.provideCoroutineDispatcherProvider = SingleCheck.provider(MailListInjectionModule_ProvideCoroutineDispatcherFactory.create(mailListInjectionModuleParam));
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideAppContextProvider, addressWrapperProvider));
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideAppContextProvider));
      this.endlessScrollDeciderProvider = SingleCheck.provider(EndlessScrollDecider_Factory.create());
      this.provideCoCosConfigProviderInterfaceProvider = SingleCheck.provider(MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory.create(mailListInjectionModuleParam));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.provideFeatureManagerProvider = SingleCheck.provider(MailListInjectionModule_ProvideFeatureManagerProviderFactory.create(mailListInjectionModuleParam));
      this.provideInboxAdRoomDatabaseProvider = MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.create(mailListInjectionModuleParam);
      // The helper factory is given the unwrapped ad database provider together with the cached
      // context, adapter and dispatcher providers.
      this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideAppContextProvider, provideInboxAdRoomDatabaseProvider, provideModuleAdapterProvider, provideCoroutineDispatcherProvider));
      this.provideDraftItemConverterProvider = SingleCheck.provider(MailListInjectionModule_ProvideDraftItemConverterFactory.create(mailListInjectionModuleParam));
      this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(Tracker tracker) {
    }

    @Override
    public void inject(MailListFragmentViewModelFactory mailListFragmentViewModelFactory) {
      // Each public inject method only forwards to a private method that returns the instance it
      // was given.
      injectMailListFragmentViewModelFactory(mailListFragmentViewModelFactory);
    }

    @Override
    public void inject(MailListFragment mailListFragment) {
      injectMailListFragment(mailListFragment);
    }

    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
      injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
      injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    /**
     * Sets 15 members in this order. Cached values such as the badge helper, adapter, config
     * adapter, time retriever and feature manager are the same objects every other injection from
     * this component receives; the repository, ad wrapper, canceler, header state repository, use
     * cases and tracker are produced anew for this call.
     */
    private MailListFragmentViewModelFactory injectMailListFragmentViewModelFactory(
        MailListFragmentViewModelFactory instance) {
      MailListFragmentViewModelFactory_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      // This repository is a different object from the two built inside collectMailListUseCase
      // below.
      MailListFragmentViewModelFactory_MembersInjector.injectMailListRepo(instance, mailListRepository());
      MailListFragmentViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapper());
      MailListFragmentViewModelFactory_MembersInjector.injectNotificationCanceler(instance, notificationCanceler());
      MailListFragmentViewModelFactory_MembersInjector.injectOneInboxHeaderStateRepository(instance, oneInboxHeaderStateRepository());
      MailListFragmentViewModelFactory_MembersInjector.injectCollectMailListUseCase(instance, collectMailListUseCase());
      MailListFragmentViewModelFactory_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectUpsellTrackingUseCase(instance, upsellTrackingUseCase());
      return instance;
    }

    /**
     * Sets 14 members; the badge helper, adapters and background dispatcher are the shared cached
     * instances, while the formatter, preference objects, text provider, parser, permission
     * launcher and upsell helper are new for this fragment.
     */
    private MailListFragment injectMailListFragment(MailListFragment instance) {
      MailListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailListFragment_MembersInjector.injectMailTimeFormatter(instance, mailTimeFormatter());
      MailListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferences());
      MailListFragment_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      MailListFragment_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
      MailListFragment_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
      MailListFragment_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailListFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      MailListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideCoroutineDispatcherProvider.get());
      MailListFragment_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      // The custom tabs launcher comes straight from the module on every fragment injection.
      MailListFragment_MembersInjector.injectCustomTabsLauncher(instance, MailListInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(mailListInjectionModule));
      MailListFragment_MembersInjector.injectAddressParser(instance, addressParser());
      MailListFragment_MembersInjector.injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncher());
      MailListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      return instance;
    }

    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
        EmptyFolderConfirmationDialog instance) {
      // The dialog receives only the cached module adapter, the same one the fragment gets.
      EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      return instance;
    }

    private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
      // The tracker is requested from the module and the text provider is built fresh, so the
      // overlay does not share its text provider with the fragment.
      MailSpotLightOverlay_MembersInjector.injectTracker(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      return instance;
    }
  }

  // Collects the one required module; build() can be called more than once, each time producing a
  // separate component.
  public static final class Builder {
    private MailListInjectionModule mailListInjectionModule;

    private Builder() {
    }

    public Builder mailListInjectionModule(MailListInjectionModule mailListInjectionModule) {
      // Rejects null right away with a NullPointerException rather than failing later inside
      // build().
      this.mailListInjectionModule = Preconditions.checkNotNull(mailListInjectionModule);
      return this;
    }

    public MailListInjectionComponent build() {
      // Throws IllegalStateException if mailListInjectionModule(...) was never called, so a
      // component never exists without its module.
      Preconditions.checkBuilderRequirement(mailListInjectionModule, MailListInjectionModule.class);
      return new MailListInjectionComponentImpl(mailListInjectionModule);
    }
  }
}
