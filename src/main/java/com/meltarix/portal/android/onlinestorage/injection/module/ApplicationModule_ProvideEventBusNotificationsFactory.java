/*
 * Supplies the EventBusNotifications binding by calling
 * ApplicationModule.provideEventBusNotifications, with no other dependencies. get delegates to the
 * static provideEventBusNotifications, so code that holds a module but no factory can get the same
 * checked value.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata marks the binding as Singleton, yet get keeps no instance and calls the
 * module method on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideEventBusNotificationsFactory implements Factory<EventBusNotifications> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBusNotificationsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBusNotifications get() {
    return provideEventBusNotifications(module);
  }

  public static ApplicationModule_ProvideEventBusNotificationsFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideEventBusNotificationsFactory(module);
  }

  public static EventBusNotifications provideEventBusNotifications(ApplicationModule instance) {
    // A null result raises NullPointerException rather than reaching the dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBusNotifications());
  }
}
