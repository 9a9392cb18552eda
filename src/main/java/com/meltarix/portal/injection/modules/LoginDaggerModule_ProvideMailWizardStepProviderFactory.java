/*
 * Dagger factory for MailWizardStepProvider. get() calls
 * LoginDaggerModule.provideMailWizardStepProvider, which reads mailWizardStepProvider from
 * LoginModule's login component at call time, and returns it after a null check. The factory
 * stores only the module, so what each get() returns follows the state of the login component when
 * the call is made.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class LoginDaggerModule_ProvideMailWizardStepProviderFactory implements Factory<MailWizardStepProvider> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideMailWizardStepProviderFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailWizardStepProvider get() {
    return provideMailWizardStepProvider(module);
  }

  public static LoginDaggerModule_ProvideMailWizardStepProviderFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideMailWizardStepProviderFactory(module);
  }

  public static MailWizardStepProvider provideMailWizardStepProvider(LoginDaggerModule instance) {
    // Throws NullPointerException if the module returns null, and runs without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideMailWizardStepProvider());
  }
}
