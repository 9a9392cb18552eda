/*
 * Fills the two injected fields of an AppWidgetController through Dagger's MembersInjector
 * interface. The constructor, or create, keeps one provider per field. injectMembers asks each
 * provider once and hands the value to a static setter. That setter writes the package-private
 * field directly, which works only because this class shares the controller's package.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class AppWidgetController_MembersInjector implements MembersInjector<AppWidgetController> {
  private final Provider<AppWidgetDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public AppWidgetController_MembersInjector(Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppWidgetController> create(
      Provider<AppWidgetDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new AppWidgetController_MembersInjector(databaseProvider, contextProvider);
  }

  // The database is set before the context. Each call fetches its values from the providers again,
  // so whether two controllers share one database depends on how those providers are scoped.
  @Override
  public void injectMembers(AppWidgetController instance) {
    injectDatabase(instance, databaseProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.data.AppWidgetController.database")
  public static void injectDatabase(AppWidgetController instance, AppWidgetDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.data.AppWidgetController.context")
  public static void injectContext(AppWidgetController instance, Context context) {
    instance.context = context;
  }
}
