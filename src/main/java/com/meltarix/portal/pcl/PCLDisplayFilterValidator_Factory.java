/*
 * Supplies PCLDisplayFilterValidator for Dagger from providers of the application object, the
 * onboarding wizard's preference wrapper, the eSIM interface and the account manager. The four
 * providers are kept at creation, and each is read once inside get, which then builds a new
 * validator. Calling newInstance directly builds a validator from other ready values without any
 * provider.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PCLDisplayFilterValidator_Factory implements Factory<PCLDisplayFilterValidator> {
  // Typed as MailApplication, not Context, so only the application object satisfies this
  // dependency.
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<EsimApi> eSimApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public PCLDisplayFilterValidator_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<EsimApi> eSimApiProvider, Provider<AccountManager> accountManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.eSimApiProvider = eSimApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  // Providers are read in the order application, wizard preferences, eSIM interface, account
  // manager; a provider that throws stops the call before the validator exists.
  @Override
  public PCLDisplayFilterValidator get() {
    return newInstance(mailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), eSimApiProvider.get(), accountManagerProvider.get());
  }

  public static PCLDisplayFilterValidator_Factory create(
      Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<EsimApi> eSimApiProvider, Provider<AccountManager> accountManagerProvider) {
    return new PCLDisplayFilterValidator_Factory(mailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider, eSimApiProvider, accountManagerProvider);
  }

  // Positional call into the constructor; adding a constructor parameter also requires a new
  // provider field, a new constructor argument and a new get argument here.
  public static PCLDisplayFilterValidator newInstance(MailApplication mailApplication,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
      EsimApi eSimApi, AccountManager accountManager) {
    return new PCLDisplayFilterValidator(mailApplication, onboardingWizardConfigSharedPrefWrapper, eSimApi, accountManager);
  }
}
