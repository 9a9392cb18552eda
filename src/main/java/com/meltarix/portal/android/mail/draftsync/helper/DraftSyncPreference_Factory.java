/*
 * Supplies DraftSyncPreference objects to Dagger by wrapping a SharedPreferences instance from one
 * provider. get() fetches the preferences and passes them to newInstance, which calls the
 * constructor.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With dagger.Reusable, Dagger may hand out the same wrapper or a new one, so it should not carry
 * state of its own.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DraftSyncPreference_Factory implements Factory<DraftSyncPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DraftSyncPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DraftSyncPreference get() {
    return newInstance(preferencesProvider.get());
  }

  public static DraftSyncPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DraftSyncPreference_Factory(preferencesProvider);
  }

  public static DraftSyncPreference newInstance(SharedPreferences preferences) {
    return new DraftSyncPreference(preferences);
  }
}
