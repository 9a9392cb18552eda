/*
 * Supplies a NetworkUtils instance by passing a Context from contextProvider into
 * ApplicationModule.provideNetworkUtils. get resolves the Context first and then makes the module
 * call. The static provideNetworkUtils takes an already resolved Context and applies the same null
 * check.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final ApplicationModule module;

  // Held as a Provider rather than a Context, so the Context is looked up on each get call and not
  // when the factory is created.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetworkUtilsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetworkUtilsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils provideNetworkUtils(ApplicationModule instance, Context context) {
    // A null NetworkUtils from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(context));
  }
}
