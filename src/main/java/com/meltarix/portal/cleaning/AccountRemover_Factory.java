/*
 * Creates AccountRemover instances, passing in the coroutine dispatcher that removeAccount
 * switches to before it builds and runs the account clean-up.
 */
package com.meltarix.portal.cleaning;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded here only as metadata, and this factory builds a new AccountRemover on
 * every get(). Having one shared instance depends on the component caching it.
 */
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
public final class AccountRemover_Factory implements Factory<AccountRemover> {
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountRemover_Factory(Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountRemover get() {
    // The dispatcher is fetched on each call, so the new instance gets whatever the provider
    // returns at that moment.
    return newInstance(backgroundDispatcherProvider.get());
  }

  public static AccountRemover_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountRemover_Factory(backgroundDispatcherProvider);
  }

  public static AccountRemover newInstance(CoroutineDispatcher backgroundDispatcher) {
    return new AccountRemover(backgroundDispatcher);
  }
}
