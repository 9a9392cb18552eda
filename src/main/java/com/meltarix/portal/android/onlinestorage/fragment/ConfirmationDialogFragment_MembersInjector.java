/*
 * Sets ConfirmationDialogFragment's one injected field, the event bus, from a Dagger provider.
 * injectMembers asks the provider once per call. The fragment triggers injection at the start of
 * onCreateDialog, and answer posts to this field, so it must be set before any button press or
 * dismissal.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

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
public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ConfirmationDialogFragment_MembersInjector(
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  public static MembersInjector<ConfirmationDialogFragment> create(
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ConfirmationDialogFragment_MembersInjector(confirmationDialogEventBusProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    // Answers reach only observers of this same bus instance, so whether the dialog and the
    // waiting screen share a bus depends on the provider's binding.
    injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.confirmationDialogEventBus")
  public static void injectConfirmationDialogEventBus(ConfirmationDialogFragment instance,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    instance.confirmationDialogEventBus = confirmationDialogEventBus;
  }
}
