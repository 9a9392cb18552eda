/*
 * Supplies ClientConfirmationPromptConfigBlock for dependency injection from one provider of
 * SharedPreferences. get() asks the provider on every call and returns a new block, so nothing is
 * cached here. The prompt timings live, in seconds, in the preferences the block reads.
 * newInstance builds the block straight from preferences the caller already holds.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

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
public final class ClientConfirmationPromptConfigBlock_Factory implements Factory<ClientConfirmationPromptConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ClientConfirmationPromptConfigBlock_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientConfirmationPromptConfigBlock get() {
    // A block built before any configuration has arrived still answers: its getters fall back to
    // 30 s, 300 s and retries of 5, 15 and 30 s.
    return newInstance(preferencesProvider.get());
  }

  public static ClientConfirmationPromptConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ClientConfirmationPromptConfigBlock_Factory(preferencesProvider);
  }

  public static ClientConfirmationPromptConfigBlock newInstance(SharedPreferences preferences) {
    return new ClientConfirmationPromptConfigBlock(preferences);
  }
}
