/*
 * Gives Dagger the coroutine dispatcher binding, which is InAppPurchaseModule's Dispatchers.IO.
 * The binding has no scope and no dependencies, so one factory object is enough and is reused for
 * every request.
 */
package com.meltarix.portal.android.inapppurchase.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class InAppPurchaseModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static InAppPurchaseModule_ProvideIoDispatcherFactory create() {
    // The holder class is initialized on the first create() call, so the JVM's class
    // initialization creates the single factory lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final InAppPurchaseModule_ProvideIoDispatcherFactory INSTANCE = new InAppPurchaseModule_ProvideIoDispatcherFactory();
  }
}
