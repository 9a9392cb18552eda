/*
 * Fills the injectable fields of a BaseFileListActivity from two Dagger providers. The constructor
 * or create stores the providers. injectMembers then asks each provider for an object when it runs
 * and writes it into the activity: first the inherited account manager, then the activity's own
 * login helper. Subclass injectors call the static injectLoginHelper directly to set this field on
 * their own instances.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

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
public final class BaseFileListActivity_MembersInjector implements MembersInjector<BaseFileListActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseFileListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseFileListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BaseFileListActivity_MembersInjector(accountManagerProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseFileListActivity instance) {
    // The account manager is declared higher up the class chain, so it is written through that
    // class's injector, before this class's own field.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  // Static so that injectors of subclasses can set this field without building this injector.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity.loginHelper")
  public static void injectLoginHelper(BaseFileListActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
