/*
 * Fills the injectable fields of an `ActionModeMenuActions` that already exists, from eight
 * providers held since construction. The owner of the instance calls `injectMembers`, which takes
 * one object from each provider and assigns it through a static `inject…` method. The instance is
 * not usable before this call has run. Those static methods can also be called one by one to set a
 * single field, for example in a test.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implementing `MembersInjector` lets the graph fill an instance it did not construct. The same
 * injector can be reused for any number of instances.
 */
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
public final class ActionModeMenuActions_MembersInjector implements MembersInjector<ActionModeMenuActions> {
  // Each provider is asked for a value only inside `injectMembers`, not at construction. Whether
  // repeated calls give the same object depends on how the provider is bound.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListActionProvider> mailListActionProviderProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  // Stores the providers without calling them, so building the injector creates none of the
  // dependencies.
  public ActionModeMenuActions_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<Context> contextProvider, Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<SearchRepo> searchRepoProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListActionProviderProvider = mailListActionProviderProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.contextProvider = contextProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.searchRepoProvider = searchRepoProvider;
  }

  // A static factory with the same argument order as the constructor. A caller that passes two
  // providers of compatible types the wrong way round would fill the wrong fields.
  public static MembersInjector<ActionModeMenuActions> create(
      Provider<MailModuleTracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<Context> contextProvider, Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<SearchRepo> searchRepoProvider) {
    return new ActionModeMenuActions_MembersInjector(trackerHelperProvider, preferencesProvider, mailListActionProviderProvider, mailRepositoryProvider, persistentCommandEnqueuerProvider, contextProvider, mailComposeStarterProvider, searchRepoProvider);
  }

  // Sets the fields in a fixed order: tracker, preferences, action provider, repository, command
  // enqueuer, context, compose starter, search repo. A provider that throws stops the sequence,
  // and the fields after it stay unset.
  @Override
  public void injectMembers(ActionModeMenuActions instance) {
    // If `get()` returns null, the field is set to null; nothing here checks for it.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailListActionProvider(instance, mailListActionProviderProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
  }

  // The annotation names the target field in full. The field must stay accessible from this
  // package and keep this name for the assignment to compile.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.trackerHelper")
  public static void injectTrackerHelper(ActionModeMenuActions instance,
      MailModuleTracker trackerHelper) {
    // A plain field write with no synchronisation, so injection is meant to finish before other
    // threads read the field.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.preferences")
  public static void injectPreferences(ActionModeMenuActions instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailListActionProvider")
  public static void injectMailListActionProvider(ActionModeMenuActions instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailRepository")
  public static void injectMailRepository(ActionModeMenuActions instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(ActionModeMenuActions instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  // Whatever `Context` the provider gives is held by the instance for as long as the instance
  // lives.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.context")
  public static void injectContext(ActionModeMenuActions instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailComposeStarter")
  public static void injectMailComposeStarter(ActionModeMenuActions instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  // The last field set. After this, every injectable field named in this injector has a value.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.searchRepo")
  public static void injectSearchRepo(ActionModeMenuActions instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }
}
