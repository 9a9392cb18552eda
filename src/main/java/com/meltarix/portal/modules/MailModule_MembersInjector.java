/*
 * Sets MailModule's three injectable fields from providers: the login wizard step factory, the
 * application context and the in-app purchase configuration provider. The constructor or create
 * keeps the three providers. Each injectMembers call then takes one value from every provider and
 * hands it to a static setter that writes the field directly. Each static setter can also be
 * called on its own to set a single field.
 */
package com.meltarix.portal.modules;

import android.content.Context;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class MailModule_MembersInjector implements MembersInjector<MailModule> {
  private final Provider<MailLoginWizardStepFactory> stepFactoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IAPConfigurationProvider> iapConfigurationProviderProvider;

  public MailModule_MembersInjector(Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<Context> appContextProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProviderProvider) {
    this.stepFactoryProvider = stepFactoryProvider;
    this.appContextProvider = appContextProvider;
    this.iapConfigurationProviderProvider = iapConfigurationProviderProvider;
  }

  public static MembersInjector<MailModule> create(
      Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<Context> appContextProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProviderProvider) {
    return new MailModule_MembersInjector(stepFactoryProvider, appContextProvider, iapConfigurationProviderProvider);
  }

  @Override
  public void injectMembers(MailModule instance) {
    // The fields are set in the order step factory, app context, IAP configuration. Each
    // provider's get runs at this point, so a provider that throws leaves the fields after it
    // unset.
    injectStepFactory(instance, stepFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectIapConfigurationProvider(instance, iapConfigurationProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.stepFactory")
  public static void injectStepFactory(MailModule instance,
      MailLoginWizardStepFactory stepFactory) {
    // Writes the field directly, so the field must be visible from this package rather than
    // private.
    instance.stepFactory = stepFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.appContext")
  public static void injectAppContext(MailModule instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.iapConfigurationProvider")
  public static void injectIapConfigurationProvider(MailModule instance,
      IAPConfigurationProvider iapConfigurationProvider) {
    instance.iapConfigurationProvider = iapConfigurationProvider;
  }
}
