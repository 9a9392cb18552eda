/*
 * Supplies AccountIdProvider to Dagger through one shared factory, since the class takes no
 * arguments. get() returns a new instance on every call; this factory does no caching itself.
 */
package com.meltarix.portal.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AccountIdProvider_Factory implements Factory<AccountIdProvider> {
  @Override
  public AccountIdProvider get() {
    return newInstance();
  }

  public static AccountIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountIdProvider newInstance() {
    return new AccountIdProvider();
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and only
  // once.
  private static final class InstanceHolder {
    private static final AccountIdProvider_Factory INSTANCE = new AccountIdProvider_Factory();
  }
}
