/*
 * Dagger members injector for AccountsInfoModule: it holds one Provider for the account manager
 * and, in injectMembers, assigns its value directly to the module's acc field. create only wraps
 * the constructor, and injectAcc can set the field on its own.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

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
public final class AccountsInfoModule_MembersInjector implements MembersInjector<AccountsInfoModule> {
  private final Provider<OnlineStorageAccountManager> accProvider;

  public AccountsInfoModule_MembersInjector(Provider<OnlineStorageAccountManager> accProvider) {
    this.accProvider = accProvider;
  }

  public static MembersInjector<AccountsInfoModule> create(
      Provider<OnlineStorageAccountManager> accProvider) {
    return new AccountsInfoModule_MembersInjector(accProvider);
  }

  @Override
  public void injectMembers(AccountsInfoModule instance) {
    // The provider is asked on every call, so injecting twice replaces acc with whatever the
    // binding then returns.
    injectAcc(instance, accProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule.acc")
  public static void injectAcc(AccountsInfoModule instance, OnlineStorageAccountManager acc) {
    instance.acc = acc;
  }
}
