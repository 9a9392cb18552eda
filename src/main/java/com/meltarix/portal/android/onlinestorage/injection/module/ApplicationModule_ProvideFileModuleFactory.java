/*
 * Supplies the FileModule binding from ApplicationModule.provideFileModule and refuses a null
 * result. Building the factory through create or the constructor only stores the module. No module
 * method runs until get is called.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;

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
public final class ApplicationModule_ProvideFileModuleFactory implements Factory<FileModule> {
  // The module that owns the provide method, shared by every get call.
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileModuleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileModule get() {
    return provideFileModule(module);
  }

  public static ApplicationModule_ProvideFileModuleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileModuleFactory(module);
  }

  public static FileModule provideFileModule(ApplicationModule instance) {
    // Each call reaches the module method anew, and checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileModule());
  }
}
