/*
 * Supplies the qualified Boolean binding by asking an ApplicationModule for its
 * instrumentation-test flag each time get() is called. create() and the constructor only store the
 * module, and the static method makes the actual call.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.IsInstrumentationTest")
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
public final class ApplicationModule_ProvideIsInstrumentationTestFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIsInstrumentationTestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsInstrumentationTest(module);
  }

  public static ApplicationModule_ProvideIsInstrumentationTestFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIsInstrumentationTestFactory(module);
  }

  // Returns a primitive boolean, so no null check is needed; get() autoboxes it to Boolean.
  public static boolean provideIsInstrumentationTest(ApplicationModule instance) {
    return instance.provideIsInstrumentationTest();
  }
}
