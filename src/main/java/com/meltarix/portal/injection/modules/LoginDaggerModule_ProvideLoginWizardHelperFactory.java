/*
 * Dagger factory for LoginWizardHelper. get() calls LoginDaggerModule.provideLoginWizardHelper,
 * which reads loginWizardHelper from LoginModule's login component when it is called, and returns
 * it after a null check. No helper is cached here, so each request reads that component again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;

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
public final class LoginDaggerModule_ProvideLoginWizardHelperFactory implements Factory<LoginWizardHelper> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideLoginWizardHelperFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginWizardHelper get() {
    return provideLoginWizardHelper(module);
  }

  public static LoginDaggerModule_ProvideLoginWizardHelperFactory create(LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginWizardHelperFactory(module);
  }

  public static LoginWizardHelper provideLoginWizardHelper(LoginDaggerModule instance) {
    // A null from the module becomes a NullPointerException; static so it needs only the module
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWizardHelper());
  }
}
