/*
 * Supplies the netID module's Tracker to Dagger. get and the static provideTracker both ask the
 * held module for a tracker, and create wraps one module instance in a factory; the scope metadata
 * ties the binding to NetIdScope.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideTrackerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static NetIdInjectionModule_ProvideTrackerFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(NetIdInjectionModule instance) {
    // Fails with a NullPointerException when the module returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
