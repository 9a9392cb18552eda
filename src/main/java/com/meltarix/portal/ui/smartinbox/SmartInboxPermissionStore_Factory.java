/*
 * Supplies SmartInboxPermissionStore to Dagger from providers of its three dependencies: the
 * network handler, the permission DAO and the preferences. get resolves the three on every call
 * and builds a new store. The store's synchronized refresh locks on that instance, so stores from
 * separate get calls do not serialise each other's refreshes unless the binding is scoped.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class SmartInboxPermissionStore_Factory implements Factory<SmartInboxPermissionStore> {
  // Resolved only inside get, so constructing the factory resolves none of the three.
  private final Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private final Provider<PermissionDao> permissionDaoProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartInboxPermissionStore_Factory(
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<PermissionDao> permissionDaoProvider, Provider<Preferences> preferencesProvider) {
    this.smartInboxPermissionNetworkHandlerProvider = smartInboxPermissionNetworkHandlerProvider;
    this.permissionDaoProvider = permissionDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxPermissionStore get() {
    // Resolution order is network handler, DAO, preferences, matching the store's constructor.
    return newInstance(smartInboxPermissionNetworkHandlerProvider.get(), permissionDaoProvider.get(), preferencesProvider.get());
  }

  public static SmartInboxPermissionStore_Factory create(
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<PermissionDao> permissionDaoProvider, Provider<Preferences> preferencesProvider) {
    return new SmartInboxPermissionStore_Factory(smartInboxPermissionNetworkHandlerProvider, permissionDaoProvider, preferencesProvider);
  }

  // For callers that already hold all three values and need no providers.
  public static SmartInboxPermissionStore newInstance(
      SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler,
      PermissionDao permissionDao, Preferences preferences) {
    return new SmartInboxPermissionStore(smartInboxPermissionNetworkHandler, permissionDao, preferences);
  }
}
