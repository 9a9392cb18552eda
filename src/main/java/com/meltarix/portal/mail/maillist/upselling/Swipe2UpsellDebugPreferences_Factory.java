/*
 * Supplies Swipe2UpsellDebugPreferences instances. Each get() call reads the current Context from
 * the stored provider and constructs a new object through newInstance. The reusable scope in the
 * annotation is only metadata; the factory does no caching itself, so a component that applies no
 * scope gets a new object on every request.
 */
package com.meltarix.portal.mail.maillist.upselling;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Swipe2UpsellDebugPreferences_Factory implements Factory<Swipe2UpsellDebugPreferences> {
  private final Provider<Context> contextProvider;

  public Swipe2UpsellDebugPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Swipe2UpsellDebugPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static Swipe2UpsellDebugPreferences_Factory create(Provider<Context> contextProvider) {
    return new Swipe2UpsellDebugPreferences_Factory(contextProvider);
  }

  public static Swipe2UpsellDebugPreferences newInstance(Context context) {
    return new Swipe2UpsellDebugPreferences(context);
  }
}
