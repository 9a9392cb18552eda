/*
 * Dagger factory that builds AutoBackupAdvertisingPreferences from a Context provider; create
 * returns a new factory on each call and get a new preferences object each time.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;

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
public final class AutoBackupAdvertisingPreferences_Factory implements Factory<AutoBackupAdvertisingPreferences> {
  private final Provider<Context> contextProvider;

  public AutoBackupAdvertisingPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoBackupAdvertisingPreferences get() {
    // A fresh instance per call still sees the same shown count and timestamp, because every
    // instance opens the same named preferences file and reads it on each property access.
    return newInstance(contextProvider.get());
  }

  public static AutoBackupAdvertisingPreferences_Factory create(Provider<Context> contextProvider) {
    return new AutoBackupAdvertisingPreferences_Factory(contextProvider);
  }

  public static AutoBackupAdvertisingPreferences newInstance(Context context) {
    return new AutoBackupAdvertisingPreferences(context);
  }
}
