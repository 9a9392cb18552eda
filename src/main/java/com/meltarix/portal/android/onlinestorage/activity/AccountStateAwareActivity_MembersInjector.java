/*
 * Dagger members injector for the accountManager field that AccountStateAwareActivity declares.
 * Its static helper is public, so injectors of subclasses such as AccountInfoActivity call it
 * directly to fill the inherited field before their own.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class AccountStateAwareActivity_MembersInjector implements MembersInjector<AccountStateAwareActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public AccountStateAwareActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AccountStateAwareActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new AccountStateAwareActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(AccountStateAwareActivity instance) {
    // Asks the provider on every call; the manager's scope depends on the component's binding.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity.accountManager")
  public static void injectAccountManager(AccountStateAwareActivity instance,
      OnlineStorageAccountManager accountManager) {
    // Once this runs, ::accountManager.isInitialized is true, and onResume starts closing the
    // screen when no cloud account is selected.
    instance.accountManager = accountManager;
  }
}
