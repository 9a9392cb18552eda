/*
 * Dagger factory for the CloudCoreDataCleaner binding of SmartDriveModule. get() resolves a
 * Context from its provider and passes module and Context to the static
 * provideCloudCoreDataCleaner, which calls the module method and rejects a null result. No scope
 * is recorded, so every get() yields a new cleaner.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SmartDriveModule_ProvideCloudCoreDataCleanerFactory implements Factory<CloudCoreDataCleaner> {
  private final SmartDriveModule module;

  // Asked afresh on each get(), so the Context is never held by this factory itself.
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideCloudCoreDataCleanerFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudCoreDataCleaner get() {
    return provideCloudCoreDataCleaner(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideCloudCoreDataCleanerFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideCloudCoreDataCleanerFactory(module, contextProvider);
  }

  // Static so a component can call the module directly without a factory object;
  // checkNotNullFromProvides throws NullPointerException if the module returned null.
  public static CloudCoreDataCleaner provideCloudCoreDataCleaner(SmartDriveModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudCoreDataCleaner(context));
  }
}
