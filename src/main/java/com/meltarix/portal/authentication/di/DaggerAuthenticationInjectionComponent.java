/*
 * Builds and wires the authentication object graph. A builder takes the one required
 * AuthenticationInjectionModule, and the component implementation turns the module's provide
 * methods and the constructor factories into a chain of providers. Construction fills every
 * provider field in dependency order, first in initialize and then in initialize2, so that each
 * factory receives providers that already exist. The public accessors then hand out either cached
 * instances held by DoubleCheck or SingleCheck wrappers, or fresh objects built on each call. The
 * inject method fills an Authenticator's fields from the same shared instances.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.authentication.authenticator.Authenticator_MembersInjector;
import com.meltarix.portal.authentication.authenticator.UserAgentIdInterceptor;
import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;
import com.meltarix.portal.authentication.login.RestAccountSetUpController_Factory;
import com.meltarix.portal.authentication.login.SyncContactsUseCase;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController_Factory;
import com.meltarix.portal.authentication.login.legacy.TokenAuthenticatorProvider;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl_Factory;
import com.meltarix.portal.authentication.network.MobileServiceInterceptor;
import com.meltarix.portal.authentication.network.MobileServiceInterceptor_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.authentication.network.RequestModifier_Factory;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Cannot be instantiated from outside; builder() is the only way in.
 */
@DaggerGenerated
public final class DaggerAuthenticationInjectionComponent {
  private DaggerAuthenticationInjectionComponent() {}

  /**
   * Each call returns a new, empty Builder, so components built from separate builders get
   * separate provider caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter is called; build() rejects that null.
     */
    private AuthenticationInjectionModule authenticationInjectionModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so the setter
     * never stores null; returns this for chaining.
     */
    public Builder authenticationInjectionModule(AuthenticationInjectionModule authenticationInjectionModule) {
      this.authenticationInjectionModule = Preconditions.checkNotNull(authenticationInjectionModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the module was never set. Each
     * call creates a new component with its own providers, even from the same builder, though the
     * module object itself is shared.
     */
    public AuthenticationInjectionComponent build() {
      Preconditions.checkBuilderRequirement(authenticationInjectionModule, AuthenticationInjectionModule.class);
      return new AuthenticationInjectionComponentImpl(authenticationInjectionModule);
    }
  }

  private static final class AuthenticationInjectionComponentImpl implements AuthenticationInjectionComponent {
    /**
     * Kept for the accessors that call the module's static factory methods directly instead of
     * going through a provider field.
     */
    private final AuthenticationInjectionModule authenticationInjectionModule;

    private final AuthenticationInjectionComponentImpl authenticationInjectionComponentImpl = this;

    /**
     * DoubleCheck-wrapped, so the module's app context is computed once and then reused by many of
     * the providers below.
     */
    private Provider<Context> provideAppContextProvider;

    /**
     * Separate from provideOkHttpClientProvider and cached as well; each consumer picks one
     * explicitly, e.g. legacy login and the network communicator take this one.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<AuthenticationModuleAdapter> provideModuleAdapterProvider;

    private Provider<DataStoreProvider> provideDataStoreProvider;

    private Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

    private Provider<AuthorizationCodeGrantHandler> provideMfaCodeGrantHandlerProvider;

    private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    private Provider<PreferencesInterface> providePreferencesInterfaceProvider;

    /**
     * Unscoped: each get() constructs a new RestAccountSetUpController, though its six inputs are
     * cached instances.
     */
    private Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

    private Provider<AccountSetUpInterface> providesAccountSetUpInterfaceProvider;

    private Provider<AccountProviderDetector> provideAccountProviderDetectorProvider;

    /**
     * Unscoped: the module method runs again on every get().
     */
    private Provider<CoroutineDispatcher> providesCoroutineDispatcherProvider;

    /**
     * Unscoped factory, but it is read only through the DoubleCheck wrapper in
     * provideLoginWithCodeGrantUseCaseProvider, so one result is kept per component.
     */
    private Provider<LoginWithCodeGrantUseCaseImpl> loginWithCodeGrantUseCaseImplProvider;

    private Provider<LoginWithCodeGrantUseCase> provideLoginWithCodeGrantUseCaseProvider;

    private Provider<LoginUseCaseImpl> loginUseCaseImplProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider;

    private Provider<ReloginUseCase> provideReloginUseCaseProvider;

    private Provider<LegacyLoginController> legacyLoginControllerProvider;

    private Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseImplProvider;

    private Provider<LegacyReloginUseCase> provideLegacyReloginUseCaseProvider;

    private Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeGrantUseCaseImplProvider;

    private Provider<ReloginWithCodeGrantUseCase> provideReloginWithCodeGrantUseCaseProvider;

    /**
     * Unscoped; it only feeds mobileServiceInterceptorProvider, while the public accessor of the
     * same name does not use it.
     */
    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<MobileServiceInterceptor> mobileServiceInterceptorProvider;

    /**
     * The module is stored before initialize runs. initialize must run before initialize2, because
     * initialize2 reads provideAppContextProvider, provideNonRedirectOkHttpClientProvider and
     * provideAccountManagerProvider; in the other order those factories would receive null fields.
     */
    private AuthenticationInjectionComponentImpl(AuthenticationInjectionModule authenticationInjectionModuleParam) {
      this.authenticationInjectionModule = authenticationInjectionModuleParam;
      initialize(authenticationInjectionModuleParam);
      initialize2(authenticationInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
      // Each assignment in this method reads only fields set on earlier lines, so moving one below
      // its consumer would hand a null provider to a factory. DoubleCheck caches the first result
      // and locks, so concurrent callers see one instance.
      this.provideAppContextProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideAppContextFactory.create(authenticationInjectionModuleParam));
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory.create(authenticationInjectionModuleParam));
      this.provideAccountManagerProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideAccountManagerFactory.create(authenticationInjectionModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideOkHttpClientFactory.create(authenticationInjectionModuleParam));
      this.provideModuleAdapterProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideModuleAdapterFactory.create(authenticationInjectionModuleParam));
      this.provideDataStoreProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideDataStoreProviderFactory.create(authenticationInjectionModuleParam));
      // SingleCheck caches its first value but does not lock, so concurrent first calls may each
      // build a factory before one is kept.
      this.oAuth2AuthenticatorFactoryProvider = SingleCheck.provider(OAuth2AuthenticatorFactory_Factory.create(provideOkHttpClientProvider, provideAppContextProvider));
      // The handler is cached; it is built from the module, the cached authenticator factory and
      // an uncached code-verifier factory.
      this.provideMfaCodeGrantHandlerProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory.create(authenticationInjectionModuleParam, oAuth2AuthenticatorFactoryProvider, CodeVerifierUtil_Factory.create()));
      this.oAuth2LoginControllerProvider = SingleCheck.provider(OAuth2LoginController_Factory.create(provideOkHttpClientProvider, provideMfaCodeGrantHandlerProvider, provideAppContextProvider));
      this.providePreferencesInterfaceProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory.create(authenticationInjectionModuleParam));
      // Not wrapped in a cache, unlike the providers above it.
      this.restAccountSetUpControllerProvider = RestAccountSetUpController_Factory.create(provideModuleAdapterProvider, oAuth2LoginControllerProvider, providePreferencesInterfaceProvider, provideNonRedirectOkHttpClientProvider, provideOkHttpClientProvider, provideAppContextProvider);
      this.providesAccountSetUpInterfaceProvider = AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.create(authenticationInjectionModuleParam, restAccountSetUpControllerProvider);
      this.provideAccountProviderDetectorProvider = AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory.create(authenticationInjectionModuleParam, provideAppContextProvider, provideModuleAdapterProvider);
      this.providesCoroutineDispatcherProvider = AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory.create(authenticationInjectionModuleParam);
      this.loginWithCodeGrantUseCaseImplProvider = LoginWithCodeGrantUseCaseImpl_Factory.create(providesAccountSetUpInterfaceProvider, provideModuleAdapterProvider, providePreferencesInterfaceProvider, provideAccountProviderDetectorProvider, providesCoroutineDispatcherProvider);
      // The module receives the impl provider and decides what to return; the DoubleCheck wrapper
      // then keeps that single result for all callers. The login, relogin and legacy relogin pairs
      // below follow the same pattern.
      this.provideLoginWithCodeGrantUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory.create(authenticationInjectionModuleParam, loginWithCodeGrantUseCaseImplProvider));
      this.loginUseCaseImplProvider = LoginUseCaseImpl_Factory.create(providesAccountSetUpInterfaceProvider, providePreferencesInterfaceProvider, provideAccountProviderDetectorProvider, provideModuleAdapterProvider, providesCoroutineDispatcherProvider);
      this.provideLoginUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideLoginUseCaseFactory.create(authenticationInjectionModuleParam, loginUseCaseImplProvider));
      this.reloginUseCaseImplProvider = ReloginUseCaseImpl_Factory.create(oAuth2LoginControllerProvider, provideModuleAdapterProvider, providesCoroutineDispatcherProvider);
      this.provideReloginUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideReloginUseCaseFactory.create(authenticationInjectionModuleParam, reloginUseCaseImplProvider));
      // Cached even though its factory is a plain constructor factory; it takes the non-redirect
      // client, not the ordinary one.
      this.legacyLoginControllerProvider = DoubleCheck.provider(LegacyLoginController_Factory.create(provideAppContextProvider, provideNonRedirectOkHttpClientProvider));
      this.legacyReloginUseCaseImplProvider = LegacyReloginUseCaseImpl_Factory.create(legacyLoginControllerProvider, providesCoroutineDispatcherProvider);
      this.provideLegacyReloginUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory.create(authenticationInjectionModuleParam, legacyReloginUseCaseImplProvider));
      this.reloginWithCodeGrantUseCaseImplProvider = ReloginWithCodeGrantUseCaseImpl_Factory.create(providePreferencesInterfaceProvider, providesCoroutineDispatcherProvider, oAuth2LoginControllerProvider, provideModuleAdapterProvider);
      this.provideReloginWithCodeGrantUseCaseProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory.create(authenticationInjectionModuleParam, reloginWithCodeGrantUseCaseImplProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
      // Not cached, so every get() asks the module for a new NetworkCommunicatorProvider built
      // from the three cached inputs.
      this.provideNetworkCommunicatorProvider = AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(authenticationInjectionModuleParam, provideAppContextProvider, provideNonRedirectOkHttpClientProvider, provideAccountManagerProvider);
      // Cached, so after the first get() every caller of provideMobileContextInterceptor receives
      // the same interceptor.
      this.mobileServiceInterceptorProvider = DoubleCheck.provider(MobileServiceInterceptor_Factory.create(provideNetworkCommunicatorProvider, RequestModifier_Factory.create()));
    }

    @Override
    public NetworkCommunicatorProvider provideNetworkCommunicatorProvider() {
      // Calls the module's static provide method directly, so the module method runs again on each
      // call; only the three inputs are shared with the instance behind the interceptor.
      return AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory.provideNetworkCommunicatorProvider(authenticationInjectionModule, provideAppContextProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideAccountManagerProvider.get());
    }

    @Override
    public void inject(Authenticator authenticator) {
      // Delegates to injectAuthenticator and drops its return value; the passed instance is filled
      // in place.
      injectAuthenticator(authenticator);
    }

    @Override
    public AuthenticationModuleAdapter provideModuleAdapter() {
      // The cached adapter, the same instance every provider and injection in this component uses.
      return provideModuleAdapterProvider.get();
    }

    @Override
    public TokenAuthenticatorProvider provideTokenAuthenticatorProvider() {
      // A new TokenAuthenticatorProvider per call, built from three cached instances; nothing here
      // stores it.
      return new TokenAuthenticatorProvider(provideAppContextProvider.get(), provideModuleAdapterProvider.get(), provideNonRedirectOkHttpClientProvider.get());
    }

    @Override
    public AccountSetUpInterface provideAccountSetUpInterface() {
      // Builds a fresh RestAccountSetUpController through restAccountSetUpController() rather than
      // restAccountSetUpControllerProvider, then lets the module map it to the interface; the
      // module call runs each time.
      return AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.providesAccountSetUpInterface(authenticationInjectionModule, restAccountSetUpController());
    }

    @Override
    public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
      // Returns the same cached handler as provideMfaAuthCodeGrantHandler; both read
      // provideMfaCodeGrantHandlerProvider.
      return provideMfaCodeGrantHandlerProvider.get();
    }

    @Override
    public LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase() {
      return provideLoginWithCodeGrantUseCaseProvider.get();
    }

    /**
     * Leaves the argument untouched: nothing is injected into it. The same holds for the other
     * empty inject overloads below.
     */
    @Override
    public void inject(LoginWithCodeGrantUseCase loginWithCodeGrantUseCase) {
    }

    @Override
    public LoginUseCase provideLoginUseCase() {
      return provideLoginUseCaseProvider.get();
    }

    @Override
    public void inject(LoginUseCase loginUseCase) {
    }

    @Override
    public ReloginUseCase provideReloginUseCase() {
      return provideReloginUseCaseProvider.get();
    }

    @Override
    public void inject(ReloginUseCase reloginUseCase) {
    }

    @Override
    public LegacyReloginUseCase provideLegacyReloginUseCase() {
      return provideLegacyReloginUseCaseProvider.get();
    }

    @Override
    public void inject(LegacyReloginUseCase legacyReloginUseCase) {
    }

    @Override
    public ReloginWithCodeGrantUseCase provideReloginWithCodeUseCase() {
      // Returns the one cached code-grant relogin use case built from preferences, dispatcher, the
      // OAuth2 login controller and the adapter.
      return provideReloginWithCodeGrantUseCaseProvider.get();
    }

    @Override
    public AuthorizationCodeGrantHandler provideMfaAuthCodeGrantHandler() {
      return provideMfaCodeGrantHandlerProvider.get();
    }

    @Override
    public SyncContactsUseCase provideSyncContactsUseCase() {
      // A new SyncContactsUseCase on each call. The dispatcher comes straight from the module,
      // like the uncached providesCoroutineDispatcherProvider, while the adapter is the cached
      // one.
      return new SyncContactsUseCase(provideModuleAdapterProvider.get(), AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(authenticationInjectionModule));
    }

    @Override
    public void inject(SyncContactsUseCase syncContactsUseCase) {
    }

    @Override
    public MobileServiceInterceptor provideMobileContextInterceptor() {
      // The same cached interceptor on every call within this component.
      return mobileServiceInterceptorProvider.get();
    }

    /**
     * Sets seven fields through the members injector. The tracker comes straight from the module
     * on each injection. userAgentIdInterceptor() and userAgentIdProvider() each construct their
     * own UserAgentIdProvider, so the interceptor and the Authenticator hold two distinct provider
     * objects over the same cached context.
     */
    private Authenticator injectAuthenticator(Authenticator instance) {
      Authenticator_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      Authenticator_MembersInjector.injectModuleAdapter(instance, provideModuleAdapterProvider.get());
      Authenticator_MembersInjector.injectUserAgentIdInterceptor(instance, userAgentIdInterceptor());
      Authenticator_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
      Authenticator_MembersInjector.injectTracker(instance, AuthenticationInjectionModule_ProvideTrackerFactory.provideTracker(authenticationInjectionModule));
      Authenticator_MembersInjector.injectDataStoreProvider(instance, provideDataStoreProvider.get());
      Authenticator_MembersInjector.injectUserAgentIdProvider(instance, userAgentIdProvider());
      return instance;
    }

    /**
     * A new instance per call over the cached app context.
     */
    private UserAgentIdProvider userAgentIdProvider() {
      return new UserAgentIdProvider(provideAppContextProvider.get());
    }

    private UserAgentIdInterceptor userAgentIdInterceptor() {
      return new UserAgentIdInterceptor(userAgentIdProvider());
    }

    /**
     * Takes the same six inputs, in the same order, as restAccountSetUpControllerProvider, but
     * resolves them with get() and calls the constructor directly.
     */
    private RestAccountSetUpController restAccountSetUpController() {
      return new RestAccountSetUpController(provideModuleAdapterProvider.get(), oAuth2LoginControllerProvider.get(), providePreferencesInterfaceProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideOkHttpClientProvider.get(), provideAppContextProvider.get());
    }
  }
}
