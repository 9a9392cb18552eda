/*
 * Lets Dagger build PinLockLifecycleObserver from a provider of PinLockManager. Get asks the
 * provider on every call and passes the result to newInstance, which calls the constructor.
 */
package com.meltarix.portal.ui.pinlock;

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
public final class PinLockLifecycleObserver_Factory implements Factory<PinLockLifecycleObserver> {
  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinLockLifecycleObserver_Factory(Provider<PinLockManager> pinLockManagerProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public PinLockLifecycleObserver get() {
    // Each get makes a new observer. Whether the observers share one PinLockManager depends on the
    // provider's scope.
    return newInstance(pinLockManagerProvider.get());
  }

  public static PinLockLifecycleObserver_Factory create(
      Provider<PinLockManager> pinLockManagerProvider) {
    return new PinLockLifecycleObserver_Factory(pinLockManagerProvider);
  }

  public static PinLockLifecycleObserver newInstance(PinLockManager pinLockManager) {
    return new PinLockLifecycleObserver(pinLockManager);
  }
}
