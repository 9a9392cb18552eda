package com.meltarix.portal.android.onlinestorage.fragment;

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
public final class RemoveAccountConfirmationFragment_MembersInjector implements MembersInjector<RemoveAccountConfirmationFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public RemoveAccountConfirmationFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<RemoveAccountConfirmationFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RemoveAccountConfirmationFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(RemoveAccountConfirmationFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(RemoveAccountConfirmationFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
