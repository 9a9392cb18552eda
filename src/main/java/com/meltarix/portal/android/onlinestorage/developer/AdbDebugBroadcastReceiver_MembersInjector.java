/*
 * Sets the developerActions field of an AdbDebugBroadcastReceiver from a DeveloperActions
 * provider. onReceive injects before it reads that lateinit field, so the field is filled by the
 * time any action runs.
 */
package com.meltarix.portal.android.onlinestorage.developer;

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
public final class AdbDebugBroadcastReceiver_MembersInjector implements MembersInjector<AdbDebugBroadcastReceiver> {
  private final Provider<DeveloperActions> developerActionsProvider;

  public AdbDebugBroadcastReceiver_MembersInjector(
      Provider<DeveloperActions> developerActionsProvider) {
    this.developerActionsProvider = developerActionsProvider;
  }

  public static MembersInjector<AdbDebugBroadcastReceiver> create(
      Provider<DeveloperActions> developerActionsProvider) {
    return new AdbDebugBroadcastReceiver_MembersInjector(developerActionsProvider);
  }

  @Override
  public void injectMembers(AdbDebugBroadcastReceiver instance) {
    // One provider call per injection. Since the receiver injects itself in every onReceive, each
    // broadcast gets whatever the provider returns at that moment.
    injectDeveloperActions(instance, developerActionsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver.developerActions")
  public static void injectDeveloperActions(AdbDebugBroadcastReceiver instance,
      DeveloperActions developerActions) {
    // A direct field write works because Kotlin exposes a lateinit property's backing field with
    // the property's visibility.
    instance.developerActions = developerActions;
  }
}
