/*
 * Gives out a PclHandler by calling the module's providePclHandler with no inputs; get() and
 * create() only route to that call. No handler is stored in this factory, so it does not apply the
 * Singleton scope recorded in the metadata.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.pcl.PclHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApplicationModule_ProvidePclHandlerFactory implements Factory<PclHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePclHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PclHandler get() {
    return providePclHandler(module);
  }

  public static ApplicationModule_ProvidePclHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePclHandlerFactory(module);
  }

  public static PclHandler providePclHandler(ApplicationModule instance) {
    // Null from the module ends in a NullPointerException instead of a null handler.
    return Preconditions.checkNotNullFromProvides(instance.providePclHandler());
  }
}
