/*
 * Sets the five @Inject fields declared in AbstractAppWidgetUpdater on an instance of any concrete
 * subclass. Providers given to the constructor or create are kept and resolved only in
 * injectMembers, once per call. Each value goes through a static setter that writes the
 * package-visible field directly, which is why this class lives in the same package.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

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
public final class AbstractAppWidgetUpdater_MembersInjector implements MembersInjector<AbstractAppWidgetUpdater> {
  // Provider fields stay unresolved between injections, so each injectMembers call can yield new
  // values.
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  // No null checks: a null provider fails only when injectMembers calls get on it.
  public AbstractAppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
  }

  public static MembersInjector<AbstractAppWidgetUpdater> create(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    // Each call builds a new injector.
    return new AbstractAppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider);
  }

  // Fetches and assigns in the order context, controller, tracker, preferences, compose starter. A
  // throwing provider leaves the earlier fields set and the later ones untouched.
  @Override
  public void injectMembers(AbstractAppWidgetUpdater instance) {
    injectContext(instance, contextProvider.get());
    injectAppWidgetController(instance, appWidgetControllerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
  }

  // Writes the field with no null check, so null clears it. It can be used on its own to set just
  // this dependency.
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.context")
  public static void injectContext(AbstractAppWidgetUpdater instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.appWidgetController")
  public static void injectAppWidgetController(AbstractAppWidgetUpdater instance,
      AppWidgetController appWidgetController) {
    instance.appWidgetController = appWidgetController;
  }

  // Sets the field named trackerHelper, which holds a Tracker; the updater uses it when widgets
  // are deleted.
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.trackerHelper")
  public static void injectTrackerHelper(AbstractAppWidgetUpdater instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // Preferences supply the default account for the compose intent of an "all accounts" widget.
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.preferences")
  public static void injectPreferences(AbstractAppWidgetUpdater instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // The updater's compose button intent comes from this starter.
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater.mailComposeStarter")
  public static void injectMailComposeStarter(AbstractAppWidgetUpdater instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }
}
