/*
 * Dagger factory for AccountDeletionUriBuilder, which needs no dependencies. One shared factory
 * serves all callers, while get() still builds a new builder each time.
 */
package com.meltarix.portal.account.deletion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AccountDeletionUriBuilder_Factory implements Factory<AccountDeletionUriBuilder> {
  @Override
  public AccountDeletionUriBuilder get() {
    return newInstance();
  }

  public static AccountDeletionUriBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDeletionUriBuilder newInstance() {
    return new AccountDeletionUriBuilder();
  }

  // Class loading sets INSTANCE on the first create() call, so the shared factory is made lazily
  // and only once.
  private static final class InstanceHolder {
    private static final AccountDeletionUriBuilder_Factory INSTANCE = new AccountDeletionUriBuilder_Factory();
  }
}
