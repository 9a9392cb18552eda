package com.meltarix.portal.injection;

import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailViewDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import java.util.Set;

/**
 * Entry point of the application object graph. Only the nested Builder is public, so a component
 * is obtained only by filling a Builder and calling build().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLiveApplicationComponent {

  // Collects module instances before build(). Only ApplicationModule is required. Every other
  // module left unset is replaced by a new instance from its no-arg constructor. A setter called
  // twice keeps the last value.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private AppWidgetModule appWidgetModule;

    private TrackerModule trackerModule;

    private DeveloperModule developerModule;

    private CocosModule cocosModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private FAQCocosModule fAQCocosModule;

    private MailSearchModule mailSearchModule;

    private ComposeDaggerModule composeDaggerModule;

    private PgpDaggerModule pgpDaggerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private AppMonModule appMonModule;

    private TrackAndTraceModule trackAndTraceModule;

    private LoginDaggerModule loginDaggerModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private Tracking2DaggerModule tracking2DaggerModule;

    private AlertCenterDaggerModule alertCenterDaggerModule;

    private EsimDaggerModule esimDaggerModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here, when the setter is called, rather than later in build().
      // This keeps an unset module distinct from a module passed as null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appWidgetModule(AppWidgetModule appWidgetModule) {
      this.appWidgetModule = Preconditions.checkNotNull(appWidgetModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    public Builder cocosModule(CocosModule cocosModule) {
      this.cocosModule = Preconditions.checkNotNull(cocosModule);
      return this;
    }

    public Builder onboardingWizardCocosModule(
        OnboardingWizardCocosModule onboardingWizardCocosModule) {
      this.onboardingWizardCocosModule = Preconditions.checkNotNull(onboardingWizardCocosModule);
      return this;
    }

    public Builder fAQCocosModule(FAQCocosModule fAQCocosModule) {
      this.fAQCocosModule = Preconditions.checkNotNull(fAQCocosModule);
      return this;
    }

    public Builder mailSearchModule(MailSearchModule mailSearchModule) {
      this.mailSearchModule = Preconditions.checkNotNull(mailSearchModule);
      return this;
    }

    public Builder composeDaggerModule(ComposeDaggerModule composeDaggerModule) {
      this.composeDaggerModule = Preconditions.checkNotNull(composeDaggerModule);
      return this;
    }

    public Builder pgpDaggerModule(PgpDaggerModule pgpDaggerModule) {
      this.pgpDaggerModule = Preconditions.checkNotNull(pgpDaggerModule);
      return this;
    }

    public Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule) {
      this.draftSyncDaggerModule = Preconditions.checkNotNull(draftSyncDaggerModule);
      return this;
    }

    public Builder mailOperationQueueModule(MailOperationQueueModule mailOperationQueueModule) {
      this.mailOperationQueueModule = Preconditions.checkNotNull(mailOperationQueueModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    public Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule) {
      this.trackAndTraceModule = Preconditions.checkNotNull(trackAndTraceModule);
      return this;
    }

    public Builder loginDaggerModule(LoginDaggerModule loginDaggerModule) {
      this.loginDaggerModule = Preconditions.checkNotNull(loginDaggerModule);
      return this;
    }

    public Builder outboxSyncDaggerModule(OutboxSyncDaggerModule outboxSyncDaggerModule) {
      this.outboxSyncDaggerModule = Preconditions.checkNotNull(outboxSyncDaggerModule);
      return this;
    }

    public Builder mailSyncDaggerModule(MailSyncDaggerModule mailSyncDaggerModule) {
      this.mailSyncDaggerModule = Preconditions.checkNotNull(mailSyncDaggerModule);
      return this;
    }

    public Builder mailListExtensionModule(MailListExtensionModule mailListExtensionModule) {
      this.mailListExtensionModule = Preconditions.checkNotNull(mailListExtensionModule);
      return this;
    }

    public Builder securityVerificationDaggerModule(
        SecurityVerificationDaggerModule securityVerificationDaggerModule) {
      this.securityVerificationDaggerModule = Preconditions.checkNotNull(securityVerificationDaggerModule);
      return this;
    }

    public Builder tracking2DaggerModule(Tracking2DaggerModule tracking2DaggerModule) {
      this.tracking2DaggerModule = Preconditions.checkNotNull(tracking2DaggerModule);
      return this;
    }

    @Deprecated
    public Builder smadi2DaggerModule(Smadi2DaggerModule smadi2DaggerModule) {
      Preconditions.checkNotNull(smadi2DaggerModule);
      return this;
    }

    @Deprecated
    public Builder mailViewDaggerModule(MailViewDaggerModule mailViewDaggerModule) {
      Preconditions.checkNotNull(mailViewDaggerModule);
      return this;
    }

    public Builder alertCenterDaggerModule(AlertCenterDaggerModule alertCenterDaggerModule) {
      this.alertCenterDaggerModule = Preconditions.checkNotNull(alertCenterDaggerModule);
      return this;
    }

    public Builder esimDaggerModule(EsimDaggerModule esimDaggerModule) {
      this.esimDaggerModule = Preconditions.checkNotNull(esimDaggerModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming ApplicationModule if it was never set. That
     * module is the only one with no default instance.
     */
    public LiveApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // From here on, build() writes default modules back into the builder's own fields. A second
      // build() on the same builder therefore reuses these same default instances instead of
      // creating fresh ones.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appWidgetModule == null) {
        this.appWidgetModule = new AppWidgetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      if (cocosModule == null) {
        this.cocosModule = new CocosModule();
      }
      if (onboardingWizardCocosModule == null) {
        this.onboardingWizardCocosModule = new OnboardingWizardCocosModule();
      }
      if (fAQCocosModule == null) {
        this.fAQCocosModule = new FAQCocosModule();
      }
      if (mailSearchModule == null) {
        this.mailSearchModule = new MailSearchModule();
      }
      if (composeDaggerModule == null) {
        this.composeDaggerModule = new ComposeDaggerModule();
      }
      if (pgpDaggerModule == null) {
        this.pgpDaggerModule = new PgpDaggerModule();
      }
      if (draftSyncDaggerModule == null) {
        this.draftSyncDaggerModule = new DraftSyncDaggerModule();
      }
      if (mailOperationQueueModule == null) {
        this.mailOperationQueueModule = new MailOperationQueueModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      if (trackAndTraceModule == null) {
        this.trackAndTraceModule = new TrackAndTraceModule();
      }
      if (loginDaggerModule == null) {
        this.loginDaggerModule = new LoginDaggerModule();
      }
      if (outboxSyncDaggerModule == null) {
        this.outboxSyncDaggerModule = new OutboxSyncDaggerModule();
      }
      if (mailSyncDaggerModule == null) {
        this.mailSyncDaggerModule = new MailSyncDaggerModule();
      }
      if (mailListExtensionModule == null) {
        this.mailListExtensionModule = new MailListExtensionModule();
      }
      if (securityVerificationDaggerModule == null) {
        this.securityVerificationDaggerModule = new SecurityVerificationDaggerModule();
      }
      if (tracking2DaggerModule == null) {
        this.tracking2DaggerModule = new Tracking2DaggerModule();
      }
      if (alertCenterDaggerModule == null) {
        this.alertCenterDaggerModule = new AlertCenterDaggerModule();
      }
      if (esimDaggerModule == null) {
        this.esimDaggerModule = new EsimDaggerModule();
      }
      // The arguments are positional and must stay in the order of the
      // LiveApplicationComponentImpl constructor parameters. Swapping two modules of different
      // types will not compile, but the list must be kept in step when a module is added.
      return new LiveApplicationComponentImpl(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, cocosModule, onboardingWizardCocosModule, fAQCocosModule, mailSearchModule, composeDaggerModule, pgpDaggerModule, draftSyncDaggerModule, mailOperationQueueModule, appMonModule, trackAndTraceModule, loginDaggerModule, outboxSyncDaggerModule, mailSyncDaggerModule, mailListExtensionModule, securityVerificationDaggerModule, tracking2DaggerModule, alertCenterDaggerModule, esimDaggerModule);
    }
  }

  // Per-account child of the live component. Its own bindings come from the AccountCleanupModule
  // it was built with. Shared bindings are read through the parent, so parent-held providers are
  // not re-created here.
  private static final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private final AccountCleanupComponentImpl accountCleanupComponentImpl = this;

    private AccountCleanupComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
        AccountCleanupModule accountCleanupModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;
      this.accountCleanupModule = accountCleanupModuleParam;
    }

    /**
     * The account uuid is taken from the same module instance that supplies the holder. Both
     * values therefore refer to one account.
     */
    private AccountDataHolder provideMobsiManager() {
      return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(accountCleanupModule, AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
    }

    private AccountDataHolder provideTracoConsentStorage() {
      return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, liveApplicationComponentImpl.tracoUserConsentStorage());
    }

    private AccountDataHolder provideMailQuotaPreferences() {
      return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, liveApplicationComponentImpl.mailQuotaUpsellPreferences());
    }

    private AccountDataHolder provideSecurityPushPreferences() {
      // Unlike the two holders above, this value comes from a parent provider via get(). Whether
      // it is shared or fresh on each call depends on that provider's scope.
      return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, liveApplicationComponentImpl.securityPushPreferencesProvider.get());
    }

    /**
     * Builds the holders passed to the cleaner. Nothing is cached, so each call to
     * accountDataCleaner() gets new holder objects.
     */
    private Set<AccountDataHolder> setOfAccountDataHolder() {
      // ImmutableSet keeps insertion order and drops entries equal to an earlier one. If two
      // providers return equal holders, the set has fewer than eight members. A null from any
      // provider makes of() throw a NullPointerException.
      return ImmutableSet.<AccountDataHolder>of(provideMobsiManager(), AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule), AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule), AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule), provideTracoConsentStorage(), provideMailQuotaPreferences(), provideSecurityPushPreferences());
    }

    private NotificationManagerCompat notificationManagerCompat() {
      // Built from the application context held by the parent, not from any activity context, so
      // the result does not tie up a short-lived context.
      return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    private AccountDataCleanerPostWorker.Enqueuer enqueuer() {
      // A new Enqueuer is created for every cleaner. It is bound to the parent's application
      // context.
      return new AccountDataCleanerPostWorker.Enqueuer(liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    /**
     * Returns a new AccountDataCleaner on every call; nothing is kept in this component. It
     * combines per-account values from AccountCleanupModule with shared parent objects:
     * repositories, the database, push and login managers, and the crash manager.
     */
    @Override
    public AccountDataCleaner accountDataCleaner() {
      // Arguments are positional and must match the parameter order of provideAccountDataCleaner.
      // The account uuid is requested again here. It comes from the same module as the one inside
      // the Mobsi holder, so both refer to one account.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, liveApplicationComponentImpl.provideMailApplicationProvider.get(), liveApplicationComponentImpl.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), setOfAccountDataHolder(), liveApplicationComponentImpl.pushManager(), liveApplicationComponentImpl.newsPushAccountManagerProvider.get(), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(liveApplicationComponentImpl.applicationModule), notificationManagerCompat(), liveApplicationComponentImpl.notificationChannelManagerProvider.get(), liveApplicationComponentImpl.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), enqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(liveApplicationComponentImpl.composeDaggerModule), liveApplicationComponentImpl.provideFolderRepositoryProvider.get(), liveApplicationComponentImpl.provideVirtualFolderRepositoryProvider.get(), liveApplicationComponentImpl.provideMailRepositoryProvider.get(), liveApplicationComponentImpl.provideAttachmentRepositoryProvider.get(), liveApplicationComponentImpl.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(liveApplicationComponentImpl.securityVerificationDaggerModule), liveApplicationComponentImpl.getCrashManager());
    }
  }

  // Builder for the per-account component. It keeps a reference to the parent so the child can
  // reach the parent's bindings. A new builder is needed for each account.
  private static final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {
    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentBuilder(LiveApplicationComponentImpl liveApplicationComponentImpl) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;
    }

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(AccountCleanupModule module) {
      // Null is rejected immediately, so build() can only fail for a module that was never set.
      this.accountCleanupModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AccountCleanupComponent build() {
      // AccountCleanupModule has no default. Omitting it makes build() throw an
      // IllegalStateException instead of building a component without an account.
      Preconditions.checkBuilderRequirement(accountCleanupModule, AccountCleanupModule.class);
      return new AccountCleanupComponentImpl(liveApplicationComponentImpl, accountCleanupModule);
    }
  }
}
