/*
 * A Dagger MembersInjector that fills the four injected fields of ExternalSharesFragment. The
 * constructor and the static create both just keep the four providers. injectMembers asks each
 * provider for one value and passes it to the matching static inject method, which writes the
 * field directly. Other injection code can use those static methods to set a single field without
 * building this class.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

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
public final class ExternalSharesFragment_MembersInjector implements MembersInjector<ExternalSharesFragment> {
  // Providers are kept instead of values, so each injectMembers call gets whatever instance the
  // provider's scope gives at that moment.
  private final Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  // All four providers are required; this injector does no null checks of its own.
  public ExternalSharesFragment_MembersInjector(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    this.externalSharesViewModelFactoryProvider = externalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  // Returns a new injector that holds the same four providers the constructor takes.
  public static MembersInjector<ExternalSharesFragment> create(
      Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider) {
    return new ExternalSharesFragment_MembersInjector(externalSharesViewModelFactoryProvider, exceptionHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(ExternalSharesFragment instance) {
    // The fields are set in declaration order: view model factory, exception helper, account
    // manager, host. A provider that throws leaves the fields after it unset.
    injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  // The signature names the Kotlin property whose field is written, which ties this method to that
  // one member.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.externalSharesViewModelFactory")
  public static void injectExternalSharesViewModelFactory(ExternalSharesFragment instance,
      ExternalSharesViewModelFactory externalSharesViewModelFactory) {
    // Writes the lateinit property's field directly, so the property must stay visible to this
    // package.
    instance.externalSharesViewModelFactory = externalSharesViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ExternalSharesFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment.hostApi")
  public static void injectHostApi(ExternalSharesFragment instance, HostApi hostApi) {
    // hostApi is filled like the others, from its own provider.
    instance.hostApi = hostApi;
  }
}
