/*
 * Lets Dagger build LockScreenViewModelFactory. It keeps one provider per constructor argument,
 * and on each get it asks all four providers for a value and hands them to newInstance. The static
 * create only wraps the providers, while newInstance calls the constructor directly with ready
 * values. That way get and direct construction share a single path to the constructor.
 */
package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class LockScreenViewModelFactory_Factory implements Factory<LockScreenViewModelFactory> {
  // The providers are read only inside get, never in the constructor. Which instances each call
  // receives therefore depends on each provider's own scope.
  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public LockScreenViewModelFactory_Factory(Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public LockScreenViewModelFactory get() {
    // Each get builds a new LockScreenViewModelFactory; nothing is cached here.
    return newInstance(accountRemoverProvider.get(), preferencesProvider.get(), pinLockManagerProvider.get(), crashManagerProvider.get());
  }

  public static LockScreenViewModelFactory_Factory create(
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new LockScreenViewModelFactory_Factory(accountRemoverProvider, preferencesProvider, pinLockManagerProvider, crashManagerProvider);
  }

  // The parameter order must match the Kotlin constructor: account remover, preferences, lock
  // manager, crash manager.
  public static LockScreenViewModelFactory newInstance(AccountRemover accountRemover,
      Preferences preferences, PinLockManager pinLockManager, CrashManager crashManager) {
    return new LockScreenViewModelFactory(accountRemover, preferences, pinLockManager, crashManager);
  }
}
