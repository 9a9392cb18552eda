/*
 * Lets Dagger build PinLockManager from providers of a Context and the MailApplication. Each get
 * reads both providers and passes the values on through newInstance, which calls the constructor
 * that takes both arguments.
 */
package com.meltarix.portal.ui.pinlock;

import android.content.Context;
import com.meltarix.portal.MailApplication;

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
public final class PinLockManager_Factory implements Factory<PinLockManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> applicationProvider;

  public PinLockManager_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PinLockManager get() {
    // Every get builds a new PinLockManager. Each new manager starts out locked exactly when a
    // non-empty PIN is stored in the default shared preferences.
    return newInstance(contextProvider.get(), applicationProvider.get());
  }

  public static PinLockManager_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider) {
    return new PinLockManager_Factory(contextProvider, applicationProvider);
  }

  public static PinLockManager newInstance(Context context, MailApplication application) {
    return new PinLockManager(context, application);
  }
}
