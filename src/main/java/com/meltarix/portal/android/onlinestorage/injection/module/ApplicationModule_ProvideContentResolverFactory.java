/*
 * Supplies a ContentResolver by passing a Context into ApplicationModule.provideContentResolver.
 * The Context comes from contextProvider, which is asked once per get call, so the factory never
 * holds a Context of its own. The static provideContentResolver lets a caller skip the provider
 * and pass a Context directly.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;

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
public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The context is fetched before the module call on every get, and nothing here caches either
    // value.
    return provideContentResolver(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(ApplicationModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
