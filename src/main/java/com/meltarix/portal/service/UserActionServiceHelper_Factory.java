/*
 * Supplies UserActionServiceHelper instances to the dependency graph: get asks each provider for
 * its current PushManager and Preferences and hands both to newInstance, which calls the Kotlin
 * constructor. The class carries no scope, so every get builds a new helper.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;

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
public final class UserActionServiceHelper_Factory implements Factory<UserActionServiceHelper> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public UserActionServiceHelper_Factory(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserActionServiceHelper get() {
    // The providers are read here on each call rather than in the constructor, so building the
    // factory creates no helper and no PushManager or Preferences.
    return newInstance(pushManagerProvider.get(), preferencesProvider.get());
  }

  public static UserActionServiceHelper_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new UserActionServiceHelper_Factory(pushManagerProvider, preferencesProvider);
  }

  // Static, so code that already holds both objects can build the helper without a factory or
  // providers.
  public static UserActionServiceHelper newInstance(PushManager pushManager,
      Preferences preferences) {
    return new UserActionServiceHelper(pushManager, preferences);
  }
}
