/*
 * Supplies EnterPasswordNotificationManager instances. On every get() it reads a Context provider
 * and a Tracker provider and passes both values to newInstance, which calls the constructor.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is only recorded here. The factory keeps no instance, so each get() builds a
 * new one.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class EnterPasswordNotificationManager_Factory implements Factory<EnterPasswordNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public EnterPasswordNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public EnterPasswordNotificationManager get() {
    return newInstance(contextProvider.get(), trackerHelperProvider.get());
  }

  public static EnterPasswordNotificationManager_Factory create(
      Provider<Context> contextProvider, Provider<Tracker> trackerHelperProvider) {
    return new EnterPasswordNotificationManager_Factory(contextProvider, trackerHelperProvider);
  }

  /**
   * Direct construction path for callers that already have the context and tracker. The argument
   * order matches the one get() uses.
   */
  public static EnterPasswordNotificationManager newInstance(Context context,
      Tracker trackerHelper) {
    return new EnterPasswordNotificationManager(context, trackerHelper);
  }
}
