/*
 * Supplies Preferences by taking a MailApplication from its provider and passing it to the
 * module's providePreferences. get() does the provider lookup, the static method does the module
 * call plus a null check, and create() or the constructor only store the module and provider. No
 * Preferences object is kept here despite the Singleton scope recorded in the metadata.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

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
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  // The application is the module's only input for building Preferences and is resolved only
  // inside get().
  private final Provider<MailApplication> mailApplicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, mailApplicationProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, mailApplicationProvider);
  }

  public static Preferences providePreferences(ApplicationModule instance,
      MailApplication mailApplication) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(mailApplication));
  }
}
