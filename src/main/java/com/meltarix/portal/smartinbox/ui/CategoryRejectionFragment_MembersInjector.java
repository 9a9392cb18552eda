/*
 * Sets the trackerHelper field of an existing CategoryRejectionFragment to a Tracker taken from a
 * stored provider. The fragment is created elsewhere and only has this field filled here.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryRejectionFragment_MembersInjector implements MembersInjector<CategoryRejectionFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  public CategoryRejectionFragment_MembersInjector(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<CategoryRejectionFragment> create(
      Provider<Tracker> trackerHelperProvider) {
    return new CategoryRejectionFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(CategoryRejectionFragment instance) {
    // A fresh provider lookup happens on every injection, so injecting the same fragment twice
    // replaces the tracker with the provider's next value.
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment.trackerHelper")
  public static void injectTrackerHelper(CategoryRejectionFragment instance, Tracker trackerHelper) {
    // Static, so callers that already hold a Tracker can set the field without going through a
    // provider.
    instance.trackerHelper = trackerHelper;
  }
}
