/*
 * Supplies a ResourceHelper by feeding a Context into ApplicationModule.provideResourceHelper. On
 * each get the Context is taken from contextProvider, then the module call is made and its result
 * null-checked. The static provideResourceHelper repeats the last two steps for a caller that
 * holds a Context.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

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
public final class ApplicationModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final ApplicationModule module;

  // Not resolved at construction. The Context is requested from it only inside get.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourceHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourceHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(ApplicationModule instance, Context context) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
