/*
 * Produces an AccountDataHolder from MailQuotaUpsellPreferences: get() resolves the preferences
 * from their provider and passes them to the module's provideMailQuotaPreferences, which returns
 * the holder. The holder type matches the elements of the Set<AccountDataHolder> taken by the
 * data-cleaner factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;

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
public final class AccountCleanupModule_ProvideMailQuotaPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  // Resolved only inside get(), so constructing this factory never creates the preferences object.
  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  public AccountCleanupModule_ProvideMailQuotaPreferencesFactory(AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    this.module = module;
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The preferences are fetched on each call and the module is called each time. Whether the
    // same preferences instance comes back depends on that provider's binding, not on this class.
    return provideMailQuotaPreferences(module, mailQuotaUpsellPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideMailQuotaPreferencesFactory create(
      AccountCleanupModule module,
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    return new AccountCleanupModule_ProvideMailQuotaPreferencesFactory(module, mailQuotaUpsellPreferencesProvider);
  }

  public static AccountDataHolder provideMailQuotaPreferences(AccountCleanupModule instance,
      MailQuotaUpsellPreferences mailQuotaUpsellPreferences) {
    // Rejects a null return from the module with a NullPointerException; the preferences argument
    // itself is passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideMailQuotaPreferences(mailQuotaUpsellPreferences));
  }
}
