/*
 * Supplies OneInboxPreferences for Dagger from a single Context provider, which is read only when
 * get runs, so no shared preferences are requested at creation time.
 */
package com.meltarix.portal.oneinbox;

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
public final class OneInboxPreferences_Factory implements Factory<OneInboxPreferences> {
  private final Provider<Context> contextProvider;

  public OneInboxPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call builds a new OneInboxPreferences, yet all of them read and write the same preference
  // file, since its name is fixed in that class.
  @Override
  public OneInboxPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static OneInboxPreferences_Factory create(Provider<Context> contextProvider) {
    return new OneInboxPreferences_Factory(contextProvider);
  }

  public static OneInboxPreferences newInstance(Context context) {
    return new OneInboxPreferences(context);
  }
}
