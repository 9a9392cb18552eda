/*
 * Supplies CardDavConfigBlock for dependency injection from one provider of SharedPreferences.
 * Each get() fetches the preferences anew and wraps them in a new block. Nothing is cached here,
 * so blocks agree only through the preferences, where the block stores its contacts sync switch.
 * create takes a provider, while newInstance takes the preferences themselves.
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
public final class CardDavConfigBlock_Factory implements Factory<CardDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CardDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CardDavConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static CardDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CardDavConfigBlock_Factory(preferencesProvider);
  }

  public static CardDavConfigBlock newInstance(SharedPreferences preferences) {
    return new CardDavConfigBlock(preferences);
  }
}
