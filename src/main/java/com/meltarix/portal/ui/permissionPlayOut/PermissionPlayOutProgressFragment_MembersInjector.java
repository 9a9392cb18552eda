/*
 * Sets the single injected field of PermissionPlayOutProgressFragment from its provider. The
 * fragment asks for injection in onCreate and reads the helper in onViewCreated to time its own
 * removal, so the field is filled before that read.
 */
package com.meltarix.portal.ui.permissionPlayOut;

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
public final class PermissionPlayOutProgressFragment_MembersInjector implements MembersInjector<PermissionPlayOutProgressFragment> {
  // Stored as a provider, so each injection fetches the helper anew.
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  public PermissionPlayOutProgressFragment_MembersInjector(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
  }

  public static MembersInjector<PermissionPlayOutProgressFragment> create(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    return new PermissionPlayOutProgressFragment_MembersInjector(permissionPlayOutHelperProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutProgressFragment instance) {
    // Assigns whatever the provider returns, with no null check.
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(PermissionPlayOutProgressFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }
}
