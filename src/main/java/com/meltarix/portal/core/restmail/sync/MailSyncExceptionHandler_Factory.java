/*
 * Provides MailSyncExceptionHandler for Dagger. The factory keeps a provider for CrashManager and
 * resolves it only in get(), so building the factory creates nothing. The static newInstance calls
 * the constructor with a ready CrashManager.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class MailSyncExceptionHandler_Factory implements Factory<MailSyncExceptionHandler> {
  private final Provider<CrashManager> crashManagerProvider;

  public MailSyncExceptionHandler_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailSyncExceptionHandler get() {
    // Asks the provider on each call and returns a new handler each time. Whether the CrashManager
    // is shared is up to that provider.
    return newInstance(crashManagerProvider.get());
  }

  public static MailSyncExceptionHandler_Factory create(
      Provider<CrashManager> crashManagerProvider) {
    return new MailSyncExceptionHandler_Factory(crashManagerProvider);
  }

  public static MailSyncExceptionHandler newInstance(CrashManager crashManager) {
    // The single place here that invokes the constructor. get() reaches it through newInstance.
    return new MailSyncExceptionHandler(crashManager);
  }
}
