/*
 * Supplies SecurityVerificationDaggerModule's UnverifiedLoginUseCase as a Dagger Factory with no
 * dependencies. get() forwards to the static provideUnverifiedLoginUseCase, which calls the
 * module's no-argument provides method and rejects a null result. The factory keeps no use case,
 * so each get() asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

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
public final class SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory implements Factory<UnverifiedLoginUseCase> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(
      SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public UnverifiedLoginUseCase get() {
    return provideUnverifiedLoginUseCase(module);
  }

  public static SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(module);
  }

  public static UnverifiedLoginUseCase provideUnverifiedLoginUseCase(
      SecurityVerificationDaggerModule instance) {
    // A null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUnverifiedLoginUseCase());
  }
}
