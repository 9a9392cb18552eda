package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Implements LiveApplicationComponent by holding one Provider per binding and small factory
     * methods for bindings that have no provider field. Each factory method returns a new object
     * on every call. Only what it pulls from the providers may be shared.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Provider fields are not final and are not set in the constructor body. Any code reading
         * them has to run after construction completes.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<FolderManagementRepo> folderManagementRepoProvider;

        private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

        private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

        private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

        /**
         * Only these modules are kept after construction. Any later binding that needs module
         * state can reach only these ten.
         */
        private final ApplicationModule applicationModule;

        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        private final PgpDaggerModule pgpDaggerModule;

        private final AppWidgetModule appWidgetModule;

        private final Tracking2DaggerModule tracking2DaggerModule;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

        private final ComposeDaggerModule composeDaggerModule;

        private final LoginDaggerModule loginDaggerModule;

        private final EsimDaggerModule esimDaggerModule;

        /**
         * Private constructor, so only the enclosing class can build an instance. It takes 23
         * modules but keeps only ten of them as fields. The other thirteen are passed into the
         * initialize calls and not kept after the constructor returns.
         */
        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                NetworkModule networkModuleParam,
                AppWidgetModule appWidgetModuleParam, TrackerModule trackerModuleParam,
                DeveloperModule developerModuleParam, CocosModule cocosModuleParam,
                OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                FAQCocosModule fAQCocosModuleParam,
                MailSearchModule mailSearchModuleParam,
                ComposeDaggerModule composeDaggerModuleParam,
                PgpDaggerModule pgpDaggerModuleParam,
                DraftSyncDaggerModule draftSyncDaggerModuleParam,
                MailOperationQueueModule mailOperationQueueModuleParam,
                AppMonModule appMonModuleParam, TrackAndTraceModule trackAndTraceModuleParam,
                LoginDaggerModule loginDaggerModuleParam,
                OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                MailSyncDaggerModule mailSyncDaggerModuleParam,
                MailListExtensionModule mailListExtensionModuleParam,
                SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                Tracking2DaggerModule tracking2DaggerModuleParam,
                AlertCenterDaggerModule alertCenterDaggerModuleParam,
                EsimDaggerModule esimDaggerModuleParam) {
            // Module fields are assigned before any initialize call runs.
            this.applicationModule = applicationModuleParam;
            this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
            this.pgpDaggerModule = pgpDaggerModuleParam;
            this.appWidgetModule = appWidgetModuleParam;
            this.tracking2DaggerModule = tracking2DaggerModuleParam;
            this.alertCenterDaggerModule = alertCenterDaggerModuleParam;
            this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
            this.composeDaggerModule = composeDaggerModuleParam;
            this.loginDaggerModule = loginDaggerModuleParam;
            this.esimDaggerModule = esimDaggerModuleParam;
            // These calls run in a fixed order, 1 through 16, after the module fields are
            // assigned. Every factory method below reads a provider field through get(), and none
            // of those fields is set in this constructor body. No factory method should be reached
            // until the last initialize call has returned, or it dereferences a null provider.
            initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize5(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize6(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize7(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize8(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize9(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize10(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize11(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize12(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize13(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize14(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize15(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
            initialize16(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam);
        }

        /**
         * A new preferences object per call, bound to the application context from the provider.
         */
        private DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences() {
            return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
        }

        /**
         * A new instance per call. Needs the context, the advertisement config block and
         * preferences, all resolved at construction time.
         */
        private InboxAdPreferences inboxAdPreferences() {
            return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
        }

        /**
         * Not cached. Two callers get two persisters over whatever folder repository the provider
         * hands out.
         */
        private FolderListPersister folderListPersister() {
            return new FolderListPersister(provideFolderRepositoryProvider.get());
        }

        /**
         * The folder management repo and the Room database are wrapped with DoubleCheck.lazy.
         * Neither is built when the controller is built. Each is obtained on first get() of its
         * Lazy, and that Lazy returns the same instance on later calls. The folder list persister,
         * by contrast, is created fresh here for every controller.
         */
        private RestUiController restUiController() {
            return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), folderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
        }

        /**
         * A new updater per call, built from the folder repository, the virtual folder repository
         * and the mail provider client, each resolved eagerly.
         */
        private FolderLastVisitDateUpdater folderLastVisitDateUpdater() {
            return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
        }

        /**
         * A new manager per call, combining the rating type config block with the time retriever.
         */
        private InAppRatingManager inAppRatingManager() {
            return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), timeRetrieverProvider.get());
        }

        /**
         * This method has the same name as the provider field trustedDialogPromotionProvider. Java
         * allows a field and a method to share a name. Calling the method always constructs a new
         * instance and does not go through that field.
         */
        private TrustedDialogPromotionProvider trustedDialogPromotionProvider() {
            return new TrustedDialogPromotionProvider(trustedDialogConfigBlockProvider.get());
        }

        /**
         * The mail communicator is passed as a Lazy, so building the settings repository does not
         * build the communicator. The context, preferences and time retriever are resolved right
         * away through get().
         */
        private MailSettingsRepository mailSettingsRepository() {
            return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), timeRetrieverProvider.get());
        }

        /**
         * The tokenizer wrapper and atom quoter are created with new, not taken from any provider.
         * Every parser therefore gets its own pair, and neither can be substituted by a module
         * binding.
         */
        private AddressParser addressParser() {
            return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
        }

        /**
         * A new extractor per call, built from the context and preferences.
         */
        private FolderNameExtractor folderNameExtractor() {
            return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
        }

        /**
         * Unlike mailSettingsRepository, this resolves the mail communicator eagerly. Building the
         * executor therefore builds or fetches the communicator immediately.
         */
        private SearchRequestExecutor searchRequestExecutor() {
            return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
        }

    }
}
