/*
 * Produces an AccountDataHolder from SecurityPushPreferences: get() resolves the preferences from
 * their provider, passes them to the module's provideSecurityPushPreferences, then null-checks the
 * returned holder. The holder type matches the elements of the Set<AccountDataHolder> the
 * data-cleaner factory takes.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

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
public final class AccountCleanupModule_ProvideSecurityPushPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  // Held unresolved until get(), so constructing the factory creates no preferences object.
  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  public AccountCleanupModule_ProvideSecurityPushPreferencesFactory(AccountCleanupModule module,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    this.module = module;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The provider is asked on every call, so the holder is built around whatever instance that
    // provider yields at that moment.
    return provideSecurityPushPreferences(module, securityPushPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideSecurityPushPreferencesFactory create(
      AccountCleanupModule module,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    return new AccountCleanupModule_ProvideSecurityPushPreferencesFactory(module, securityPushPreferencesProvider);
  }

  public static AccountDataHolder provideSecurityPushPreferences(AccountCleanupModule instance,
      SecurityPushPreferences securityPushPreferences) {
    // The preferences argument passes through unchecked. Only the module's return value is tested,
    // and null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushPreferences(securityPushPreferences));
  }
}
