/*
 * Supplies the mail Tracker by calling provideTracker on the module held since construction. get
 * and the static provideTracker make the same call, and the static one rejects a null result.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With the Reusable scope, Dagger may cache and reuse a Tracker but does not promise a single
 * instance.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideTrackerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static SecurityVerificationInjectionModule_ProvideTrackerFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
