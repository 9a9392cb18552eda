/*
 * Supplies UserInfoRepository objects to the Dagger graph, built from a database accessor and the
 * account manager. create only stores the two providers. Each get call pulls a value from both and
 * forwards them to newInstance, which invokes the constructor.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
    "rawtypes"
})
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public UserInfoRepository_Factory(Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UserInfoRepository get() {
    // The accessor is fetched before the account manager, matching the constructor's parameter
    // order. No result is cached, so each call yields a new repository.
    return newInstance(userInfoDbAccessorProvider.get(), accountManagerProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new UserInfoRepository_Factory(userInfoDbAccessorProvider, accountManagerProvider);
  }

  // Static entry point for building a repository from ready dependencies, with no null checks
  // before the constructor.
  public static UserInfoRepository newInstance(UserInfoDbAccessor userInfoDbAccessor,
      OnlineStorageAccountManager accountManager) {
    return new UserInfoRepository(userInfoDbAccessor, accountManager);
  }
}
