/*
 * Wires the security verification object graph from one SecurityVerificationInjectionModule. The
 * builder demands that module, and build creates the implementation, whose constructor runs
 * initialize to wrap module methods in providers before any getter is used. Seven providers are
 * SingleCheck and cache their first value; the notification database uses DoubleCheck instead. The
 * repository, fetcher, view model factory, use case and notification manager are assembled fresh
 * on each request from those cached parts. inject hands an activity its view model factory and
 * module adapter.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;
import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability_Factory;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.android.securityverification.ui.ConfirmationProcessMetadataResponseProcessor;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity_MembersInjector;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationViewModelFactory;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSecurityVerificationInjectionComponent {
  private DaggerSecurityVerificationInjectionComponent() {
  }

  // Returns a new Builder on each call, and the module must be set on it before build.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SecurityVerificationInjectionModule securityVerificationInjectionModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null at once, so a missing module shows up here rather than at first
     * use; calling this a second time replaces the earlier module.
     */
    public Builder securityVerificationInjectionModule(
        SecurityVerificationInjectionModule securityVerificationInjectionModule) {
      this.securityVerificationInjectionModule = Preconditions.checkNotNull(securityVerificationInjectionModule);
      return this;
    }

    public SecurityVerificationInjectionComponent build() {
      // Throws if the module was never set, so no component can exist without one.
      Preconditions.checkBuilderRequirement(securityVerificationInjectionModule, SecurityVerificationInjectionModule.class);
      return new SecurityVerificationInjectionComponentImpl(securityVerificationInjectionModule);
    }
  }

  private static final class SecurityVerificationInjectionComponentImpl implements SecurityVerificationInjectionComponent {
    private final SecurityVerificationInjectionModule securityVerificationInjectionModule;

    private final SecurityVerificationInjectionComponentImpl securityVerificationInjectionComponentImpl = this;

    /**
     * Each provider field below is assigned once in initialize, called from the constructor, and
     * never reassigned, so the fields are only usable after construction finishes.
     */
    private Provider<SecurityVerificationModuleAdapter> provideSecurityVerificationModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<SecurityNotificationDatabase> provideSecurityNotificationDatabaseProvider;

    private Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    private SecurityVerificationInjectionComponentImpl(
        SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {
      this.securityVerificationInjectionModule = securityVerificationInjectionModuleParam;
      // initialize has to run here, before any override method is called, because every getter
      // reads the provider fields it sets.
      initialize(securityVerificationInjectionModuleParam);

    }

    /**
     * Builds a new view model factory on each call. The adapter, account manager, tracker and
     * dispatcher are the cached single instances, while the notification manager, response
     * processor and use case are made fresh.
     */
    private SecurityVerificationViewModelFactory securityVerificationViewModelFactory() {
      return new SecurityVerificationViewModelFactory(provideSecurityVerificationModuleAdapterProvider.get(), provideAccountManagerProvider.get(), provideTrackerProvider.get(), provideSecurityNotificationManager(), new ConfirmationProcessMetadataResponseProcessor(), provideUnverifiedLoginUseCase(), backgroundDispatcherProvider.get());
    }

    /**
     * Each call gives a new repository, but the database behind it is the single DoubleCheck
     * instance, so all repositories share the same storage.
     */
    private SecurityNotificationRepository securityNotificationRepository() {
      return new SecurityNotificationRepository(provideSecurityNotificationDatabaseProvider.get(), timeRetrieverProvider.get());
    }

    private UnverifiedLoginObligationFetcher unverifiedLoginObligationFetcher() {
      return new UnverifiedLoginObligationFetcher(provideSecurityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {
      // SingleCheck keeps the first value the module method returns, though threads racing on the
      // first get may each invoke the method.
      this.provideSecurityVerificationModuleAdapterProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory.create(securityVerificationInjectionModuleParam));
      this.provideAccountManagerProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideAccountManagerFactory.create(securityVerificationInjectionModuleParam));
      this.provideTrackerProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideTrackerFactory.create(securityVerificationInjectionModuleParam));
      this.backgroundDispatcherProvider = SingleCheck.provider(SecurityVerificationInjectionModule_BackgroundDispatcherFactory.create(securityVerificationInjectionModuleParam));
      // The capability comes from its own uncached factory, while the subscriber is cached after
      // its first creation, so the capability used then stays with it.
      this.provideSecurityPushSubscriberProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationInjectionModuleParam, SecurityNotificationCapability_Factory.create()));
      // The context provider must exist before the database factory on the next line receives it
      // as an argument, so this ordering matters.
      this.provideAppContextProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideAppContextFactory.create(securityVerificationInjectionModuleParam));
      // DoubleCheck locks, so the database method runs at most once for this component even across
      // threads.
      this.provideSecurityNotificationDatabaseProvider = DoubleCheck.provider(SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory.create(securityVerificationInjectionModuleParam, provideAppContextProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
    }

    @Override
    public void inject(SecurityVerificationActivity activity) {
      injectSecurityVerificationActivity(activity);
    }

    @Override
    public SecurityVerificationModuleAdapter provideSecurityModuleAdapter() {
      return provideSecurityVerificationModuleAdapterProvider.get();
    }

    @Override
    public SecurityPushSubscriber provideSecurityPushSubscriber() {
      return provideSecurityPushSubscriberProvider.get();
    }

    @Override
    public UnverifiedLoginUseCase provideUnverifiedLoginUseCase() {
      // Calls the module's static helper directly rather than through a provider, so each call
      // builds a new use case with its own repository and fetcher.
      return SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(securityVerificationInjectionModule, securityNotificationRepository(), unverifiedLoginObligationFetcher(), provideSecurityVerificationModuleAdapterProvider.get());
    }

    @Override
    public SecurityNotificationManager provideSecurityNotificationManager() {
      // The manager is likewise built fresh on each call with a new repository, while sharing the
      // cached context, account manager, tracker and database.
      return SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationInjectionModule, provideAppContextProvider.get(), provideAccountManagerProvider.get(), provideTrackerProvider.get(), securityNotificationRepository());
    }

    private SecurityVerificationActivity injectSecurityVerificationActivity(
        SecurityVerificationActivity instance) {
      // The view model factory is set before the adapter, and both are written through the
      // activity's static injector methods.
      SecurityVerificationActivity_MembersInjector.injectViewModelFactory(instance, securityVerificationViewModelFactory());
      SecurityVerificationActivity_MembersInjector.injectModuleAdapter(instance, provideSecurityVerificationModuleAdapterProvider.get());
      return instance;
    }
  }
}
