/*
 * Fills BadCredentialsDialog's host interface and cloud account manager fields from two providers
 * passed to create or the constructor. injectMembers reads both providers at each call and sets
 * the host field before the account manager; each static inject method writes one field and can be
 * used alone.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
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
public final class BadCredentialsDialog_MembersInjector implements MembersInjector<BadCredentialsDialog> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public BadCredentialsDialog_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<BadCredentialsDialog> create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BadCredentialsDialog_MembersInjector(hostApiProvider, onlineStorageAccountManagerProvider);
  }

  // The two fields are set in order, so if the host provider throws neither field is set, and if
  // the account manager provider throws only the host field is.
  @Override
  public void injectMembers(BadCredentialsDialog instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.hostApi")
  public static void injectHostApi(BadCredentialsDialog instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  // Writes the account manager the dialog works with; nothing here checks the value, so a provider
  // that returns null leaves the field null.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(BadCredentialsDialog instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
