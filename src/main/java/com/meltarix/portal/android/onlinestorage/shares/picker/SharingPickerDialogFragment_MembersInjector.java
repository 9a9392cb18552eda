package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class SharingPickerDialogFragment_MembersInjector implements MembersInjector<SharingPickerDialogFragment> {
  private final Provider<SharingPickerViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharingPickerAdapter> appsListAdapterProvider;

  private final Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareLabelsProvider> labelsProviderProvider;

  public SharingPickerDialogFragment_MembersInjector(
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<SharingPickerAdapter> appsListAdapterProvider,
      Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
      Provider<FileHandler> fileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<ShareLabelsProvider> labelsProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appsListAdapterProvider = appsListAdapterProvider;
    this.appsListForBinaryAdapterProvider = appsListForBinaryAdapterProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.labelsProviderProvider = labelsProviderProvider;
  }

  public static MembersInjector<SharingPickerDialogFragment> create(
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<SharingPickerAdapter> appsListAdapterProvider,
      Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
      Provider<FileHandler> fileHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<ShareLabelsProvider> labelsProviderProvider) {
    return new SharingPickerDialogFragment_MembersInjector(viewModelFactoryProvider, appsListAdapterProvider, appsListForBinaryAdapterProvider, fileHandlerProvider, trackerProvider, labelsProviderProvider);
  }

  @Override
  public void injectMembers(SharingPickerDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppsListAdapter(instance, appsListAdapterProvider.get());
    injectAppsListForBinaryAdapter(instance, appsListForBinaryAdapterProvider.get());
    injectFileHandler(instance, fileHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectLabelsProvider(instance, labelsProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SharingPickerDialogFragment instance,
      SharingPickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListAdapter")
  public static void injectAppsListAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListAdapter) {
    instance.appsListAdapter = appsListAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListForBinaryAdapter")
  public static void injectAppsListForBinaryAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListForBinaryAdapter) {
    instance.appsListForBinaryAdapter = appsListForBinaryAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.fileHandler")
  public static void injectFileHandler(SharingPickerDialogFragment instance,
      FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.tracker")
  public static void injectTracker(SharingPickerDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.labelsProvider")
  public static void injectLabelsProvider(SharingPickerDialogFragment instance,
      ShareLabelsProvider labelsProvider) {
    instance.labelsProvider = labelsProvider;
  }
}
