/*
 * Dagger factory for AccountPermissionUriBuilder, whose only dependency is a Context. Each get()
 * draws a context and builds a new builder through newInstance.
 */
package com.meltarix.portal.account.permission;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AccountPermissionUriBuilder_Factory implements Factory<AccountPermissionUriBuilder> {
  // Drawn afresh on every get(); the factory keeps no context of its own.
  private final Provider<Context> contextProvider;

  public AccountPermissionUriBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPermissionUriBuilder get() {
    return newInstance(contextProvider.get());
  }

  // Unlike the deletion URI builder's factory, this one is not shared, since each factory holds
  // its own context provider.
  public static AccountPermissionUriBuilder_Factory create(Provider<Context> contextProvider) {
    return new AccountPermissionUriBuilder_Factory(contextProvider);
  }

  public static AccountPermissionUriBuilder newInstance(Context context) {
    return new AccountPermissionUriBuilder(context);
  }
}
