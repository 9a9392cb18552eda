/*
 * Supplies SyncPreferences to Dagger from a provider of Context. The factory keeps that provider;
 * each get() takes a Context from it and hands it to newInstance(), which calls the constructor.
 * create() builds a new factory on every call.
 */
package com.meltarix.portal.android.mail.mailsync.datasource;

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
public final class SyncPreferences_Factory implements Factory<SyncPreferences> {
  private final Provider<Context> contextProvider;

  public SyncPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncPreferences get() {
    // The Context is asked for anew on each call, so the provider's own scope decides whether
    // separate instances get the same Context.
    return newInstance(contextProvider.get());
  }

  public static SyncPreferences_Factory create(Provider<Context> contextProvider) {
    return new SyncPreferences_Factory(contextProvider);
  }

  public static SyncPreferences newInstance(Context context) {
    return new SyncPreferences(context);
  }
}
