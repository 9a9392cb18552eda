/*
 * Dagger members injector for AutouploadPreferenceFragment: it keeps one Provider per injected
 * field and, in injectMembers, asks each for a value and assigns it to the fragment's
 * presenterProvider, cloudSnackbar and onlineStorageAccountManager fields. The static create
 * factory only wraps the constructor, and the three static inject methods can also set one field
 * on their own, for example to put a fake in place in a test. Until injectMembers or the matching
 * static method runs, the fragment's fields stay unset, so the fragment must not read them before
 * that.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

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
public final class AutouploadPreferenceFragment_MembersInjector implements MembersInjector<AutouploadPreferenceFragment> {
  // Providers are kept rather than values, so each injectMembers call asks them again; whether
  // get() hands back one shared instance or a new one depends on how the binding is scoped.
  private final Provider<PresenterProvider> presenterProviderProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AutouploadPreferenceFragment_MembersInjector(
      Provider<PresenterProvider> presenterProviderProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AutouploadPreferenceFragment> create(
      Provider<PresenterProvider> presenterProviderProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AutouploadPreferenceFragment_MembersInjector(presenterProviderProvider, cloudSnackbarProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(AutouploadPreferenceFragment instance) {
    // Fields are assigned one after another in this order; if a provider's get throws, the fields
    // after it stay unset.
    injectPresenterProvider(instance, presenterProviderProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  // InjectedFieldSignature records the exact field this method writes; the assignment overwrites
  // whatever value the fragment already holds there.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment.presenterProvider")
  public static void injectPresenterProvider(AutouploadPreferenceFragment instance,
      PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment.cloudSnackbar")
  public static void injectCloudSnackbar(AutouploadPreferenceFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AutouploadPreferenceFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
