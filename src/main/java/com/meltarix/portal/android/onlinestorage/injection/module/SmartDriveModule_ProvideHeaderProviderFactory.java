/*
 * Dagger factory for SmartDriveModule's HeaderProvider binding. get() resolves a Context and hands
 * it with the module to the static provideHeaderProvider, which calls the module method and throws
 * NullPointerException on a null result. Without a recorded scope, each get() builds a new
 * HeaderProvider.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.lib.rest.HeaderProvider;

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
public final class SmartDriveModule_ProvideHeaderProviderFactory implements Factory<HeaderProvider> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideHeaderProviderFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderProvider get() {
    // The Context is looked up at this moment, not when the factory was created.
    return provideHeaderProvider(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideHeaderProviderFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideHeaderProviderFactory(module, contextProvider);
  }

  // Usable without an instance of this factory, for callers that already hold the Context.
  public static HeaderProvider provideHeaderProvider(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderProvider(context));
  }
}
