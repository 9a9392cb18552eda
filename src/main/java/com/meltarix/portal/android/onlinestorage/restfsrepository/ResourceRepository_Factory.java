/*
 * Builds ResourceRepository instances for the Dagger graph from three providers: the account
 * manager, the Android context and the resource helper. The component calls create once with the
 * providers and then calls get for each request. get resolves every provider and passes the
 * results to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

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
public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourceRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourceRepository get() {
    // All three providers are asked again on every call and nothing is cached here. Whether the
    // dependencies are shared between repositories therefore depends on their own bindings, not on
    // this factory.
    return newInstance(onlineStorageAccountManagerProvider.get(), contextProvider.get(), resourceHelperProvider.get());
  }

  public static ResourceRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new ResourceRepository_Factory(onlineStorageAccountManagerProvider, contextProvider, resourceHelperProvider);
  }

  // Arguments are passed in the constructor's own order. This builds a repository directly from
  // dependencies already in hand, without going through any provider.
  public static ResourceRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, Context context, ResourceHelper resourceHelper) {
    return new ResourceRepository(onlineStorageAccountManager, context, resourceHelper);
  }
}
