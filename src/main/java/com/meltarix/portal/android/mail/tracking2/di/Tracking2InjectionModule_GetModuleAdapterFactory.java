/*
 * Supplies the Tracking2ModuleAdapter by calling the module's getModuleAdapter with no other
 * inputs. The scope metadata marks it Tracking2Scope, so the component wraps it in DoubleCheck and
 * the module method runs at most once per component. The adapter then feeds Sender, EventStorage,
 * VisitTracker, the Collector and provideModuleAdapter.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Tracking2InjectionModule_GetModuleAdapterFactory implements Factory<Tracking2ModuleAdapter> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_GetModuleAdapterFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracking2ModuleAdapter get() {
    // This factory has no cache of its own. Each direct get() calls the module again, and only the
    // component's DoubleCheck wrapper makes the adapter single.
    return getModuleAdapter(module);
  }

  public static Tracking2InjectionModule_GetModuleAdapterFactory create(Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetModuleAdapterFactory(module);
  }

  public static Tracking2ModuleAdapter getModuleAdapter(Tracking2InjectionModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // rather than handing null to every consumer.
    return Preconditions.checkNotNullFromProvides(instance.getModuleAdapter());
  }
}
