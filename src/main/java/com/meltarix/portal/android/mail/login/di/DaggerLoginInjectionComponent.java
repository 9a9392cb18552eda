/*
 * Builds and serves the login object graph. The builder collects a LoginInjectionModule and a
 * ConnectionModule, and build() creates the implementation. Its initialize wraps the module's
 * context and host-adapter bindings in SingleCheck providers, so each value is cached for that
 * component. Wizard step providers, wizard helpers and wizard storage are built anew on every
 * call, and the AccountManager is asked from the module each time. Of the inject methods, only
 * those for the CalDav and news-push wizard steps set anything, and they set the cached adapter.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity;
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity;
import com.meltarix.portal.android.mail.login.login.ui.LoginFragment;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep;
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity;
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Entry point of the login object graph. build() insists on both modules being supplied.
 */
@DaggerGenerated
public final class DaggerLoginInjectionComponent {
  private DaggerLoginInjectionComponent() {}

  /**
   * Every builder yields a separate graph with its own cached context and adapter.
   */
  public static LoginInjectionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LoginInjectionComponent.Builder {
    private LoginInjectionModule loginInjectionModule;

    private ConnectionModule connectionModule;

    @Override
    public Builder loginInjectionModule(LoginInjectionModule module) {
      // A null module fails here with NullPointerException, before build().
      this.loginInjectionModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder connectionModule(ConnectionModule module) {
      this.connectionModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LoginInjectionComponent build() {
      // An unset module fails with IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      Preconditions.checkBuilderRequirement(connectionModule, ConnectionModule.class);
      return new LoginInjectionComponentImpl(loginInjectionModule, connectionModule);
    }
  }

  private static final class LoginInjectionComponentImpl implements LoginInjectionComponent {
    /**
     * Kept for the accessors, which call the module's AccountManager and step-provider methods
     * directly.
     */
    private final LoginInjectionModule loginInjectionModule;

    private final LoginInjectionComponentImpl loginInjectionComponentImpl = this;

    /**
     * Both are null until initialize runs from the constructor; the accessors read them without
     * checks.
     */
    private Provider<Context> provideContextProvider;

    private Provider<LoginModuleAdapter> provideModuleAdapterProvider;

    private LoginInjectionComponentImpl(LoginInjectionModule loginInjectionModuleParam,
        ConnectionModule connectionModuleParam) {
      this.loginInjectionModule = loginInjectionModuleParam;
      initialize(loginInjectionModuleParam, connectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginInjectionModule loginInjectionModuleParam,
        final ConnectionModule connectionModuleParam) {
      // SingleCheck keeps the first value it obtains, without locking; once a value is stored, the
      // module method is not called again.
      this.provideContextProvider = SingleCheck.provider(LoginInjectionModule_ProvideContextFactory.create(loginInjectionModuleParam));
      this.provideModuleAdapterProvider = SingleCheck.provider(LoginInjectionModule_ProvideModuleAdapterFactory.create(loginInjectionModuleParam));
    }

    @Override
    public MailWizardStepProvider getMailWizardStepProvider() {
      // A new step provider per call, over an AccountManager freshly requested from the module.
      return LoginInjectionModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginInjectionModule, LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule));
    }

    /**
     * Unscoped: each call builds a new helper over new wizard storage; the storage keeps its state
     * in shared preferences, so all of them agree.
     */
    @Override
    public LoginWizardHelper getLoginWizardHelper() {
      // The context and adapter are the cached ones, shared by every helper of this component.
      return new LoginWizardHelper(provideContextProvider.get(), loginWizardStorage(), provideModuleAdapterProvider.get(), LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule), TimeRetriever_Factory.newInstance());
    }

    /**
     * Like the other empty inject methods here, this sets nothing on its argument.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
    }

    @Override
    public void inject(CodeGrantActivity codeGrantActivity) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void inject(CalDavWizardStep calDavWizardStep) {
      // The adapter arrives through a setter, so the step holds it only once this has run.
      calDavWizardStep.setLoginModuleAdapter(provideModuleAdapterProvider.get());
    }

    @Override
    public void inject(CardDavWizardStep cardDavWizardStep) {
    }

    @Override
    public void inject(NewsPushWizardStep newsPushWizardStep) {
      newsPushWizardStep.setLoginModuleAdapter(provideModuleAdapterProvider.get());
    }

    @Override
    public void inject(LoginWizardActivity loginWizardActivity) {
    }

    @Override
    public void inject(RegistrationActivity registrationActivity) {
    }

    @Override
    public void inject(WebLoginMainActivity webLoginMainActivity) {
    }

    /**
     * Used only by getLoginWizardHelper; pairs the cached context with a new TimeRetriever.
     */
    private LoginWizardStorage loginWizardStorage() {
      return new LoginWizardStorage(provideContextProvider.get(), TimeRetriever_Factory.newInstance());
    }
  }
}
