/*
 * Creates a MailTimeFormatter by giving the module a Context taken from the context provider when
 * get() runs. The constructor and create() only capture the module and provider. The static method
 * is where the module call and the null check happen, so it can also be used directly without a
 * factory object.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.utils.MailTimeFormatter;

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
public final class ApplicationModule_ProvideMailTimeFormatterFactory implements Factory<MailTimeFormatter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMailTimeFormatterFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailTimeFormatter get() {
    return provideMailTimeFormatter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMailTimeFormatterFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMailTimeFormatterFactory(module, contextProvider);
  }

  public static MailTimeFormatter provideMailTimeFormatter(ApplicationModule instance,
      Context context) {
    // Throws NullPointerException if the module hands back null; otherwise the formatter is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMailTimeFormatter(context));
  }
}
