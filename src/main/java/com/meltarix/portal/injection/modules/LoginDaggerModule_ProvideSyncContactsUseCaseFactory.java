/*
 * Dagger factory for SyncContactsUseCase. get() calls
 * LoginDaggerModule.provideSyncContactsUseCase, which returns whatever AuthenticationModule's
 * authentication component yields from its provideSyncContactsUseCase at that moment, and passes
 * it back after a null check. The factory caches nothing, so each get() goes to that component
 * again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.SyncContactsUseCase;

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
public final class LoginDaggerModule_ProvideSyncContactsUseCaseFactory implements Factory<SyncContactsUseCase> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideSyncContactsUseCaseFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public SyncContactsUseCase get() {
    return provideSyncContactsUseCase(module);
  }

  public static LoginDaggerModule_ProvideSyncContactsUseCaseFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideSyncContactsUseCaseFactory(module);
  }

  public static SyncContactsUseCase provideSyncContactsUseCase(LoginDaggerModule instance) {
    // A null use case throws NullPointerException here; the method is static, so only the module
    // is needed.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncContactsUseCase());
  }
}
