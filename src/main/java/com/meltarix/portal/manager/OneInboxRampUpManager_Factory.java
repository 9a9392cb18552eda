/*
 * Supplies OneInboxRampUpManager objects to the dependency graph from SharedPreferences and
 * SmartInboxPermissionStore providers. get() fetches the permission store at once but passes the
 * preferences as a DoubleCheck Lazy. The preferences holding the ramp-up share are fetched only on
 * the manager's first preferences.get() and reused from then on.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class OneInboxRampUpManager_Factory implements Factory<OneInboxRampUpManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public OneInboxRampUpManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public OneInboxRampUpManager get() {
    // Each call builds a new manager with its own Lazy. The share itself is read from the
    // preferences on every isAccountInRampUp call, so a new share takes effect without building a
    // new manager.
    return newInstance(DoubleCheck.lazy(preferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  public static OneInboxRampUpManager_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new OneInboxRampUpManager_Factory(preferencesProvider, smartInboxPermissionStoreProvider);
  }

  public static OneInboxRampUpManager newInstance(Lazy<SharedPreferences> preferences,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new OneInboxRampUpManager(preferences, smartInboxPermissionStore);
  }
}
