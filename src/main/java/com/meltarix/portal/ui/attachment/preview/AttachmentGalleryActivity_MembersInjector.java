/*
 * Runs when AttachmentGalleryActivity.onCreate calls inject(this), before the activity reads
 * either field. injectMembers asks each provider once per call and passes the value to a static
 * setter. Kotlin lateinit properties expose their backing field, so the setters assign it
 * directly. A field read before this runs throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the view model factory and tracker of an AttachmentGalleryActivity that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class AttachmentGalleryActivity_MembersInjector implements MembersInjector<AttachmentGalleryActivity> {
  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  /**
   * The providers are only stored here and are asked only when an activity is injected, so nothing
   * is built at construction.
   */
  public AttachmentGalleryActivity_MembersInjector(Provider<AttachmentViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<AttachmentGalleryActivity> create(Provider<AttachmentViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerHelperProvider) {
    return new AttachmentGalleryActivity_MembersInjector(viewModelFactoryProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(AttachmentGalleryActivity instance) {
    // The factory is set first, then the tracker. Both are needed before onCreate builds the view
    // model and makes its first tracker call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity.viewModelFactory")
  public static void injectViewModelFactory(AttachmentGalleryActivity instance, AttachmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity.trackerHelper")
  public static void injectTrackerHelper(AttachmentGalleryActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
