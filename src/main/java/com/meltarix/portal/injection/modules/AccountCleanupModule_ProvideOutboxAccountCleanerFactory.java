/*
 * Supplies an AccountDataHolder by calling the module's provideOutboxAccountCleaner with no
 * arguments. It needs nothing but the module, and its result type matches the elements of the
 * Set<AccountDataHolder> taken by the data-cleaner factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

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
public final class AccountCleanupModule_ProvideOutboxAccountCleanerFactory implements Factory<AccountDataHolder> {
  // The sole field; get() asks it anew each time and keeps no earlier holder.
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideOutboxAccountCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideOutboxAccountCleaner(module);
  }

  public static AccountCleanupModule_ProvideOutboxAccountCleanerFactory create(
      AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideOutboxAccountCleanerFactory(module);
  }

  public static AccountDataHolder provideOutboxAccountCleaner(AccountCleanupModule instance) {
    // A null from the module throws a NullPointerException here instead of reaching a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxAccountCleaner());
  }
}
