/*
 * Supplies an AccountDataHolder from the module's provideMobsiManager. It is keyed on an account
 * UUID string that get() pulls from its provider at call time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AccountCleanupModule_ProvideMobsiManagerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  // The only dependency. This String provider is read once per get(), so each result is built for
  // the UUID it yields at that moment.
  private final Provider<String> accountUuidProvider;

  public AccountCleanupModule_ProvideMobsiManagerFactory(AccountCleanupModule module,
      Provider<String> accountUuidProvider) {
    this.module = module;
    this.accountUuidProvider = accountUuidProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The provider is queried before the module is called. If it throws, the module method is
    // never reached and no holder is built.
    return provideMobsiManager(module, accountUuidProvider.get());
  }

  public static AccountCleanupModule_ProvideMobsiManagerFactory create(AccountCleanupModule module,
      Provider<String> accountUuidProvider) {
    return new AccountCleanupModule_ProvideMobsiManagerFactory(module, accountUuidProvider);
  }

  public static AccountDataHolder provideMobsiManager(AccountCleanupModule instance,
      String accountUuid) {
    // The UUID is passed through as given. Only the module's return value is null-checked, and a
    // null there throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobsiManager(accountUuid));
  }
}
