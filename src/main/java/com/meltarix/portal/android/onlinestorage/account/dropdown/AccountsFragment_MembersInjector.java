/*
 * Dagger members injector for AccountsFragment that fills its onlineStorageAccountManager field.
 * create wraps the provider; each injectMembers call takes a manager from it and assigns it
 * through the public static helper, which other injectors can also call directly.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown;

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
public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AccountsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AccountsFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    // Asks the provider anew on each call; whether the same manager comes back each time depends
    // on how the component binds it.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AccountsFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // A plain field assignment, so AccountsFragment must keep that field non-private for this to
    // compile.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
