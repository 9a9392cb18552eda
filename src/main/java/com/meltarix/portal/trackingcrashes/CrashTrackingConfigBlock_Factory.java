/*
 * Supplies CrashTrackingConfigBlock instances by holding providers for a Context, the
 * MailApplication and the opt-out preferences, and resolving all three on each get(). get()
 * delegates to newInstance, the only place the constructor is called; nothing is cached here
 * despite the Singleton scope metadata.
 */
package com.meltarix.portal.trackingcrashes;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;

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
public final class CrashTrackingConfigBlock_Factory implements Factory<CrashTrackingConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider;

  public CrashTrackingConfigBlock_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.optInPreferencesProvider = optInPreferencesProvider;
  }

  @Override
  public CrashTrackingConfigBlock get() {
    // Each call resolves the context, application and preferences in that order and returns a new
    // block; if a provider throws, no block is built.
    return newInstance(contextProvider.get(), mailApplicationProvider.get(), optInPreferencesProvider.get());
  }

  public static CrashTrackingConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider) {
    return new CrashTrackingConfigBlock_Factory(contextProvider, mailApplicationProvider, optInPreferencesProvider);
  }

  // Usable without providers when the three values are already at hand; argument order mirrors the
  // constructor.
  public static CrashTrackingConfigBlock newInstance(Context context,
      MailApplication mailApplication, CrashTrackingOptOutPreferences optInPreferences) {
    return new CrashTrackingConfigBlock(context, mailApplication, optInPreferences);
  }
}
