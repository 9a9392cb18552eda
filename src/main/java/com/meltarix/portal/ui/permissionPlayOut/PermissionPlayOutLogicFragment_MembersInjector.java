/*
 * Sets the two injected fields of a PermissionPlayOutLogicFragment from their providers. The
 * fragment's onCreate asks the application component to inject it before building its view model
 * with viewModelFactory, so that field has to be filled by then.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.android.mail.tracking.Tracker;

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
public final class PermissionPlayOutLogicFragment_MembersInjector implements MembersInjector<PermissionPlayOutLogicFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider;

  // Keeps the providers; no value is fetched until injectMembers runs.
  public PermissionPlayOutLogicFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PermissionPlayOutLogicFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider) {
    return new PermissionPlayOutLogicFragment_MembersInjector(trackerProvider, viewModelFactoryProvider);
  }

  // Fetches the tracker first, then the factory, each with its own get() call, and assigns them
  // directly.
  @Override
  public void injectMembers(PermissionPlayOutLogicFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment.tracker")
  public static void injectTracker(PermissionPlayOutLogicFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Each value is assigned as given, without a null check.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment.viewModelFactory")
  public static void injectViewModelFactory(PermissionPlayOutLogicFragment instance,
      PermissionPlayOutLogicViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
