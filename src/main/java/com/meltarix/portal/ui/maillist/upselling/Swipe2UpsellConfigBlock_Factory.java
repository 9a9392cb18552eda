/*
 * Dagger factory for Swipe2UpsellConfigBlock, whose only dependency is a SharedPreferences bound
 * under a javax.inject.Named qualifier. The binding carries the dagger.Reusable scope.
 */
package com.meltarix.portal.ui.maillist.upselling;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Swipe2UpsellConfigBlock_Factory implements Factory<Swipe2UpsellConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Swipe2UpsellConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Swipe2UpsellConfigBlock get() {
    // DoubleCheck.lazy wraps the provider, so SharedPreferences is not fetched here. It is fetched
    // on the block's first Lazy.get() and then kept, and each factory get() makes a new Lazy.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static Swipe2UpsellConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new Swipe2UpsellConfigBlock_Factory(preferencesProvider);
  }

  public static Swipe2UpsellConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new Swipe2UpsellConfigBlock(preferences);
  }
}
