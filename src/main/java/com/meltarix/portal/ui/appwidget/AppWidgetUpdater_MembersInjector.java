package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;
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
public final class AppWidgetUpdater_MembersInjector implements MembersInjector<AppWidgetUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public AppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<AppWidgetUpdater> create(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new AppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(AppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, appWidgetControllerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetUpdater.folderRepository")
  public static void injectFolderRepository(AppWidgetUpdater instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
