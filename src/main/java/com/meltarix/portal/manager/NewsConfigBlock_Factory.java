/*
 * Produces NewsConfigBlock instances for injection from a SharedPreferences provider. The block
 * receives a Lazy rather than the preferences, so get() does not touch the provider. The
 * preferences are fetched when the block's update first needs them and are then reused by that
 * block.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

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
public final class NewsConfigBlock_Factory implements Factory<NewsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsConfigBlock get() {
    // DoubleCheck.lazy fetches at most once per Lazy, even when threads race on first use.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NewsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NewsConfigBlock_Factory(preferencesProvider);
  }

  public static NewsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new NewsConfigBlock(preferences);
  }
}
