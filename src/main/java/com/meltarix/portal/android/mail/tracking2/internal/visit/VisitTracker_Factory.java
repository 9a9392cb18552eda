/*
 * Builds VisitTracker instances for dependency injection. get takes a module adapter and a time
 * provider from their providers on each call and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers. The factory keeps no instance and returns a
 * new VisitTracker from every get; the ScopeMetadata names the scope that the tracker is bound to.
 */
package com.meltarix.portal.android.mail.tracking2.internal.visit;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitTracker_Factory implements Factory<VisitTracker> {
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  public VisitTracker_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public VisitTracker get() {
    return newInstance(moduleAdapterProvider.get(), timeProvider.get());
  }

  public static VisitTracker_Factory create(Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider) {
    return new VisitTracker_Factory(moduleAdapterProvider, timeProvider);
  }

  public static VisitTracker newInstance(Tracking2ModuleAdapter moduleAdapter,
      TimeProvider timeProvider) {
    return new VisitTracker(moduleAdapter, timeProvider);
  }
}
