/*
 * Hands out the MailApplication held by an ApplicationModule; get() forwards to the static
 * provideMailApplication, which calls the module with no other inputs. No instance is kept here,
 * so each get() asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;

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
public final class ApplicationModule_ProvideMailApplicationFactory implements Factory<MailApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMailApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailApplication get() {
    return provideMailApplication(module);
  }

  public static ApplicationModule_ProvideMailApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMailApplicationFactory(module);
  }

  public static MailApplication provideMailApplication(ApplicationModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideMailApplication());
  }
}
