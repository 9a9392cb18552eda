/*
 * Fills two fields of a FolderManagementActivity, the view model factory and the tracker, from
 * providers passed to the constructor. create and the constructor build the same injector.
 * injectMembers fetches one value from each provider and writes it through the matching static
 * setter.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;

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
public final class FolderManagementActivity_MembersInjector implements MembersInjector<FolderManagementActivity> {
  private final Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public FolderManagementActivity_MembersInjector(
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.folderManagementViewModelFactoryProvider = folderManagementViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FolderManagementActivity> create(
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new FolderManagementActivity_MembersInjector(folderManagementViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FolderManagementActivity instance) {
    // Each get call happens at injection time, so an activity that is injected again receives
    // whatever each provider returns on that later call.
    injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The static setters are public and work on their own, so a single field can be set on an
  // activity without calling injectMembers.
  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.FolderManagementActivity.folderManagementViewModelFactory")
  public static void injectFolderManagementViewModelFactory(FolderManagementActivity instance,
      FolderManagementViewModelFactory folderManagementViewModelFactory) {
    instance.folderManagementViewModelFactory = folderManagementViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.FolderManagementActivity.tracker")
  public static void injectTracker(FolderManagementActivity instance, Tracker tracker) {
    // The field is assigned directly, so tracker must be a non-private field of the activity that
    // is visible from this package.
    instance.tracker = tracker;
  }
}
