/*
 * Creates PushManager objects for injection. get() takes a Preferences value from the held
 * provider and passes it to newInstance, which calls the constructor, so each get() yields a new
 * PushManager.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Preferences;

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
public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Preferences> preferencesProvider;

  public PushManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushManager get() {
    return newInstance(preferencesProvider.get());
  }

  // Wraps a Preferences provider without asking it for a value. The provider is first asked when
  // get() runs.
  public static PushManager_Factory create(Provider<Preferences> preferencesProvider) {
    return new PushManager_Factory(preferencesProvider);
  }

  public static PushManager newInstance(Preferences preferences) {
    return new PushManager(preferences);
  }
}
