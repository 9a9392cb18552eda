/*
 * Fills the two injected fields of SecurityVerificationActivity from Dagger providers. create
 * wraps the providers. injectMembers takes one instance from each provider per call and assigns it
 * through the static setters, the module adapter first. Each static setter can also set its single
 * field on its own.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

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
    "KotlinInternalInJava"
})
public final class SecurityVerificationActivity_MembersInjector implements MembersInjector<SecurityVerificationActivity> {
  // Providers are held rather than instances, so each injectMembers call asks them anew; whether
  // that yields a new object depends on the provider.
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider;

  public SecurityVerificationActivity_MembersInjector(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecurityVerificationActivity> create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    return new SecurityVerificationActivity_MembersInjector(moduleAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecurityVerificationActivity instance) {
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity.moduleAdapter")
  public static void injectModuleAdapter(SecurityVerificationActivity instance,
      SecurityVerificationModuleAdapter moduleAdapter) {
    // Assigns the field directly, so the field must be visible from this package. It is set after
    // the activity exists, not in its constructor.
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(SecurityVerificationActivity instance,
      SecurityVerificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
