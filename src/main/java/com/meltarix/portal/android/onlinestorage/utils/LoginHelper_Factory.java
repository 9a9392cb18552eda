/*
 * Lets Dagger build LoginHelper from three providers, one per constructor argument. The graph gets
 * a factory through create, and each get reads every provider once and passes the values to
 * newInstance, which calls the constructor. Code that already holds the three dependencies can
 * call newInstance directly.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<NavigationStore> navigationStoreProvider;

  // Stores the providers without calling them, so no dependency is created before get runs.
  public LoginHelper_Factory(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.navigationStoreProvider = navigationStoreProvider;
  }

  @Override
  public LoginHelper get() {
    // Providers are read in constructor order: host API, account manager, navigation store. The
    // factory keeps no instance, so every get returns a new LoginHelper.
    return newInstance(hostApiProvider.get(), onlineStorageAccountManagerProvider.get(), navigationStoreProvider.get());
  }

  public static LoginHelper_Factory create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    return new LoginHelper_Factory(hostApiProvider, onlineStorageAccountManagerProvider, navigationStoreProvider);
  }

  // Shared by get and by callers outside the graph; it passes its arguments through unchanged.
  public static LoginHelper newInstance(HostApi hostApi,
      OnlineStorageAccountManager onlineStorageAccountManager, NavigationStore navigationStore) {
    return new LoginHelper(hostApi, onlineStorageAccountManager, navigationStore);
  }
}
