/*
 * Sets the four injected fields of an ExternalShareActivity. On each call, injectMembers asks
 * every stored provider for one value and hands it to a static setter that assigns one field.
 * create() only wraps the constructor, and every setter here belongs to this class.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The annotations carry Dagger metadata, and the suppressions cover raw casts and Kotlin internal
 * types that this Java class may touch.
 */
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
public final class ExternalShareActivity_MembersInjector implements MembersInjector<ExternalShareActivity> {
  // Providers are stored rather than values, so each injectMembers call resolves them again,
  // according to each binding's scope.
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  // Only keeps the providers; nothing is fetched until injectMembers runs.
  public ExternalShareActivity_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  // Takes the same four providers in the same order as the constructor and returns a new injector
  // on every call.
  public static MembersInjector<ExternalShareActivity> create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ExternalShareActivity_MembersInjector(hostApiProvider, accountManagerProvider, shareUrlConstructorProvider, userInfoRepositoryProvider);
  }

  // ExternalShareActivity asks its component to inject before super.onCreate, and it reads hostApi
  // and accountManager right after. These properties are lateinit, so reading one that was left
  // unset throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(ExternalShareActivity instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  // Kotlin gives a lateinit property a backing field with the setter's visibility, which is public
  // here. That lets these Java setters assign the fields directly.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.hostApi")
  public static void injectHostApi(ExternalShareActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.accountManager")
  public static void injectAccountManager(ExternalShareActivity instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.shareUrlConstructor")
  public static void injectShareUrlConstructor(ExternalShareActivity instance,
      ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  // As with the other setters, the value is stored without a null check.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity.userInfoRepository")
  public static void injectUserInfoRepository(ExternalShareActivity instance,
      UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}
