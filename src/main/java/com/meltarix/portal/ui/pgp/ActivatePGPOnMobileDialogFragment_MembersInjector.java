/*
 * Fills the two injected fields of the encryption setup dialog from two providers. injectMembers
 * asks each provider for a value at the moment of injection and hands it to a static setter. The
 * setters assign the dialog's fields directly, so those fields must not be private and this class
 * must stay in the dialog's package.
 */
package com.meltarix.portal.ui.pgp;

import android.content.Context;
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
public final class ActivatePGPOnMobileDialogFragment_MembersInjector implements MembersInjector<ActivatePGPOnMobileDialogFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public ActivatePGPOnMobileDialogFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<ActivatePGPOnMobileDialogFragment> create(
      Provider<Context> contextProvider, Provider<Tracker> trackerHelperProvider) {
    return new ActivatePGPOnMobileDialogFragment_MembersInjector(contextProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(ActivatePGPOnMobileDialogFragment instance) {
    // The context is set first, then the tracker; get() runs once per injection, so each dialog
    // instance receives whatever the binding yields at that time, shared or new.
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment.context")
  public static void injectContext(ActivatePGPOnMobileDialogFragment instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment.trackerHelper")
  public static void injectTrackerHelper(ActivatePGPOnMobileDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
