/*
 * Dagger's factory for the Tracker binding. get() asks the module, which looks the tracker up in
 * TrackingModule's component on every call.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, like the module's method, so no instance is kept for the component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideTrackerFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static AuthenticationInjectionModule_ProvideTrackerFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(AuthenticationInjectionModule module) {
    // Throws NullPointerException if the lookup yields null.
    return Preconditions.checkNotNullFromProvides(module.provideTracker());
  }
}
