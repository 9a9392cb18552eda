/*
 * Supplies the account UUID string by asking the module's provideAccountUuid on each get(); the
 * factory holds only the module and does no caching.
 */
package com.meltarix.portal.injection.modules;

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
public final class AccountCleanupModule_ProvideAccountUuidFactory implements Factory<String> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountUuidFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The returned string is not checked for format or emptiness here; only null is rejected.
    return provideAccountUuid(module);
  }

  public static AccountCleanupModule_ProvideAccountUuidFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountUuidFactory(module);
  }

  public static String provideAccountUuid(AccountCleanupModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null String passed
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountUuid());
  }
}
