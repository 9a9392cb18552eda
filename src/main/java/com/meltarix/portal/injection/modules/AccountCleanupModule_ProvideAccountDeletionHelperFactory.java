/*
 * Supplies an AccountDeletionHelper by calling the module's no-argument
 * provideAccountDeletionHelper. It has no dependencies of its own, so get() never resolves another
 * provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.deletion.AccountDeletionHelper;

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
public final class AccountCleanupModule_ProvideAccountDeletionHelperFactory implements Factory<AccountDeletionHelper> {
  // The module is the only state; each get() asks it again, and this class keeps no earlier
  // result.
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountDeletionHelperFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDeletionHelper get() {
    return provideAccountDeletionHelper(module);
  }

  public static AccountCleanupModule_ProvideAccountDeletionHelperFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountDeletionHelperFactory(module);
  }

  public static AccountDeletionHelper provideAccountDeletionHelper(AccountCleanupModule instance) {
    // Throws a NullPointerException when the module returns null, so no caller of get() or of this
    // static method receives a null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDeletionHelper());
  }
}
