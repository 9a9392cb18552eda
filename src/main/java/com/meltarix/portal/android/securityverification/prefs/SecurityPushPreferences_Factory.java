/*
 * Builds SecurityPushPreferences for Dagger from a Context supplier. get asks the Provider for a
 * Context at call time and passes it to the constructor through newInstance. The scope metadata
 * names Singleton, but get caches nothing and constructs a new object on every call.
 */
package com.meltarix.portal.android.securityverification.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityPushPreferences_Factory implements Factory<SecurityPushPreferences> {
  private final Provider<Context> contextProvider;

  public SecurityPushPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityPushPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SecurityPushPreferences_Factory create(Provider<Context> contextProvider) {
    return new SecurityPushPreferences_Factory(contextProvider);
  }

  public static SecurityPushPreferences newInstance(Context context) {
    return new SecurityPushPreferences(context);
  }
}
