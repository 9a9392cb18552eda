/*
 * Produces an AccountDataHolder from TracoUserConsentStorage: get() resolves the storage from its
 * provider, passes it to the module's provideTracoConsentStorage, and null-checks what comes back.
 * Its result has the same type as the elements of the Set<AccountDataHolder> taken by the
 * data-cleaner factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.consents.TracoUserConsentStorage;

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
public final class AccountCleanupModule_ProvideTracoConsentStorageFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  // Not resolved at construction; the storage is fetched only when get() runs.
  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public AccountCleanupModule_ProvideTracoConsentStorageFactory(AccountCleanupModule module,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.module = module;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public AccountDataHolder get() {
    // Fetches the storage on each call, so the result is built from whichever instance that
    // provider returns then.
    return provideTracoConsentStorage(module, tracoUserConsentStorageProvider.get());
  }

  public static AccountCleanupModule_ProvideTracoConsentStorageFactory create(
      AccountCleanupModule module,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new AccountCleanupModule_ProvideTracoConsentStorageFactory(module, tracoUserConsentStorageProvider);
  }

  public static AccountDataHolder provideTracoConsentStorage(AccountCleanupModule instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    // Only the module's result is null-checked, throwing a NullPointerException on null; the
    // storage argument passes through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideTracoConsentStorage(tracoUserConsentStorage));
  }
}
