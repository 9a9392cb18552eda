/*
 * Supplies the SecurityVerificationModuleAdapter by calling the module's
 * provideSecurityVerificationModuleAdapter method anew on each get. The component wraps this
 * factory in SingleCheck, and that cached adapter feeds the view model factory, the obligation
 * fetcher, the use case and the activity.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityVerificationModuleAdapter get() {
    // The module is the only input needed, so get has no providers to resolve first.
    return provideSecurityVerificationModuleAdapter(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(module);
  }

  public static SecurityVerificationModuleAdapter provideSecurityVerificationModuleAdapter(
      SecurityVerificationInjectionModule instance) {
    // A null adapter from the module ends in NullPointerException here rather than inside any of
    // the adapter's consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityVerificationModuleAdapter());
  }
}
