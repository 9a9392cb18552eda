/*
 * Provides the Tracker from MailListInjectionModule.provideTracker; get() and the static
 * provideTracker share the call and its null check, and nothing is cached between calls.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailListInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideTrackerFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  // Returns a fresh factory bound to the given module.
  public static MailListInjectionModule_ProvideTrackerFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(MailListInjectionModule instance) {
    // A null Tracker from the module ends here in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
