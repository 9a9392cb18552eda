/*
 * Dagger members injector that assigns PinDialogFragment's three @Inject fields from providers.
 * injectMembers asks each provider for a value once per call and hands it to a static setter, in
 * the order store, module, snackbar. The static setters write the lateinit fields directly, so one
 * field can also be set on its own. The fragment injects in onCreate before calling super, so the
 * fields are set before onCreateDialog reads pinlockStore.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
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
public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  // Stored unresolved; no provider is called before injectMembers.
  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<CloudSnackbar> snackBarProvider;

  public PinDialogFragment_MembersInjector(Provider<PinlockStore> pinlockStoreProvider,
      Provider<FileModule> fileModuleProvider, Provider<CloudSnackbar> snackBarProvider) {
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.snackBarProvider = snackBarProvider;
  }

  public static MembersInjector<PinDialogFragment> create(
      Provider<PinlockStore> pinlockStoreProvider, Provider<FileModule> fileModuleProvider,
      Provider<CloudSnackbar> snackBarProvider) {
    return new PinDialogFragment_MembersInjector(pinlockStoreProvider, fileModuleProvider, snackBarProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    injectPinlockStore(instance, pinlockStoreProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectSnackBar(instance, snackBarProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.pinlockStore")
  public static void injectPinlockStore(PinDialogFragment instance, PinlockStore pinlockStore) {
    instance.pinlockStore = pinlockStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.fileModule")
  public static void injectFileModule(PinDialogFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.snackBar")
  public static void injectSnackBar(PinDialogFragment instance, CloudSnackbar snackBar) {
    instance.snackBar = snackBar;
  }
}
