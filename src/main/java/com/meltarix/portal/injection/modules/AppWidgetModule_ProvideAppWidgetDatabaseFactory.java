/*
 * Provides the AppWidgetDatabase, which AppWidgetModule builds from a Context drawn from
 * contextProvider. The singleton scope is recorded only as metadata. get() constructs a new
 * database through the module on every call, so sharing one instance needs a caching layer above
 * this factory.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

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
public final class AppWidgetModule_ProvideAppWidgetDatabaseFactory implements Factory<AppWidgetDatabase> {
  private final AppWidgetModule module;

  private final Provider<Context> contextProvider;

  public AppWidgetModule_ProvideAppWidgetDatabaseFactory(AppWidgetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetDatabase get() {
    // The context is fetched on each call, so it must be resolvable whenever a database is
    // requested.
    return provideAppWidgetDatabase(module, contextProvider.get());
  }

  public static AppWidgetModule_ProvideAppWidgetDatabaseFactory create(AppWidgetModule module,
      Provider<Context> contextProvider) {
    return new AppWidgetModule_ProvideAppWidgetDatabaseFactory(module, contextProvider);
  }

  // A null database from the module becomes an immediate NullPointerException instead of a null
  // handed to the caller.
  public static AppWidgetDatabase provideAppWidgetDatabase(AppWidgetModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetDatabase(context));
  }
}
