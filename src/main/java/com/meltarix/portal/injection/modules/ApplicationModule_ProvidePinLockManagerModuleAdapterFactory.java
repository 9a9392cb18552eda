/*
 * Wraps a PinLockManager into a PinLockManagerModuleAdapter by handing the manager, taken from its
 * provider in get(), to the module's providePinLockManagerModuleAdapter. The static method makes
 * the module call and rejects a null adapter with a NullPointerException. Construction stores
 * references only.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, so it requests no reuse of the adapter,
 * unlike the Singleton bindings beside it.
 */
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
public final class ApplicationModule_ProvidePinLockManagerModuleAdapterFactory implements Factory<PinLockManagerModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<PinLockManager> pinLockManagerProvider;

  public ApplicationModule_ProvidePinLockManagerModuleAdapterFactory(ApplicationModule module,
      Provider<PinLockManager> pinLockManagerProvider) {
    this.module = module;
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public PinLockManagerModuleAdapter get() {
    // The manager is resolved on each get(), so each adapter is built around whatever instance the
    // manager provider returns at that moment.
    return providePinLockManagerModuleAdapter(module, pinLockManagerProvider.get());
  }

  public static ApplicationModule_ProvidePinLockManagerModuleAdapterFactory create(
      ApplicationModule module, Provider<PinLockManager> pinLockManagerProvider) {
    return new ApplicationModule_ProvidePinLockManagerModuleAdapterFactory(module, pinLockManagerProvider);
  }

  public static PinLockManagerModuleAdapter providePinLockManagerModuleAdapter(
      ApplicationModule instance, PinLockManager pinLockManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePinLockManagerModuleAdapter(pinLockManager));
  }
}
