/*
 * Fills the resourceNameDialogEventBus field of a ResourceNameDialogFragment from a Dagger
 * Provider: the constructor or create keeps the provider, and each injectMembers call asks it for
 * one instance and writes that instance through the static setter.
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
public final class ResourceNameDialogFragment_MembersInjector implements MembersInjector<ResourceNameDialogFragment> {
  // Asked only inside injectMembers, never at construction, so nothing is obtained until a
  // fragment is injected.
  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  public ResourceNameDialogFragment_MembersInjector(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
  }

  public static MembersInjector<ResourceNameDialogFragment> create(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    return new ResourceNameDialogFragment_MembersInjector(resourceNameDialogEventBusProvider);
  }

  @Override
  public void injectMembers(ResourceNameDialogFragment instance) {
    injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
  }

  // Assigns the fragment's field directly, so that field must stay visible to this package;
  // because the method is public and static, a caller can also set the bus without going through
  // injectMembers.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment.resourceNameDialogEventBus")
  public static void injectResourceNameDialogEventBus(ResourceNameDialogFragment instance,
      ResourceNameDialogEventBus resourceNameDialogEventBus) {
    instance.resourceNameDialogEventBus = resourceNameDialogEventBus;
  }
}
