/*
 * Supplies MailPclMessageProvider for Dagger from five dependencies: the stored message provider,
 * the action executor, the account preferences and two validators, one for display filters and one
 * for purchase offers. All five providers are stored untouched at creation and read together on
 * each get call. Each such call builds a new message provider.
 */
package com.meltarix.portal.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;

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
public final class MailPclMessageProvider_Factory implements Factory<MailPclMessageProvider> {
  private final Provider<PCLProvider> pclProviderProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider;

  // Behind this provider stands whatever binding supplies IapPclValidator; if it is that
  // validator's own factory, every get here also builds a fresh validator.
  private final Provider<IapPclValidator> iapPclValidatorProvider;

  public MailPclMessageProvider_Factory(Provider<PCLProvider> pclProviderProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider,
      Provider<IapPclValidator> iapPclValidatorProvider) {
    this.pclProviderProvider = pclProviderProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclDisplayFilterValidatorProvider = pclDisplayFilterValidatorProvider;
    this.iapPclValidatorProvider = iapPclValidatorProvider;
  }

  // Provider calls run in argument order; if any of them throws, no message provider is built.
  @Override
  public MailPclMessageProvider get() {
    return newInstance(pclProviderProvider.get(), mailPclActionExecutorProvider.get(), preferencesProvider.get(), pclDisplayFilterValidatorProvider.get(), iapPclValidatorProvider.get());
  }

  public static MailPclMessageProvider_Factory create(Provider<PCLProvider> pclProviderProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider,
      Provider<IapPclValidator> iapPclValidatorProvider) {
    return new MailPclMessageProvider_Factory(pclProviderProvider, mailPclActionExecutorProvider, preferencesProvider, pclDisplayFilterValidatorProvider, iapPclValidatorProvider);
  }

  // The constructor takes its five arguments by position, so the order PCL provider, executor,
  // preferences, filter validator, IAP validator must match it.
  public static MailPclMessageProvider newInstance(PCLProvider pclProvider,
      MailPCLActionExecutor mailPclActionExecutor, Preferences preferences,
      PCLDisplayFilterValidator pclDisplayFilterValidator, IapPclValidator iapPclValidator) {
    return new MailPclMessageProvider(pclProvider, mailPclActionExecutor, preferences, pclDisplayFilterValidator, iapPclValidator);
  }
}
