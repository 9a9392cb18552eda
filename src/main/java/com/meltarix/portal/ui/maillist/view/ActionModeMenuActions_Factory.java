/*
 * Builds ActionModeMenuActions by field injection rather than constructor injection: get() creates
 * the object with its no-argument constructor and then hands it eight dependencies, one per held
 * provider, through the static methods of ActionModeMenuActions_MembersInjector. Providers are
 * only stored at construction and are resolved inside every get(), so each call yields a new
 * object and asks every provider again. The empty @ScopeMetadata records no scope for this
 * binding.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionModeMenuActions_Factory implements Factory<ActionModeMenuActions> {
  // Kept as a provider rather than a resolved value, so the tracker is looked up anew at each
  // get(); the same holds for the other seven provider fields below.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  // Only stores the providers without calling them, so building this factory does not yet build
  // any dependency; a failure in one surfaces later, from get().
  public ActionModeMenuActions_Factory(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.contextProvider = contextProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActionModeMenuActions get() {
    // The object has to exist before any inject call can reach it; until the eight calls below
    // finish it has not received all its dependencies, so it is returned only after the last one.
    ActionModeMenuActions instance = newInstance();
    // Each line calls its provider's get() exactly once per factory get(), and the order of these
    // lines fixes the order in which the dependencies are resolved, tracker first and preferences
    // last.
    ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    ActionModeMenuActions_MembersInjector.injectContext(instance, contextProvider.get());
    ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailRepository(instance, mailRepositoryProvider.get());
    ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, searchRepoProvider.get());
    ActionModeMenuActions_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  // Static counterpart of the constructor; it passes the eight providers through unchanged and in
  // the same order.
  public static ActionModeMenuActions_Factory create(
      Provider<MailModuleTracker> trackerHelperProvider, Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_Factory(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, searchRepoProvider, preferencesProvider);
  }

  // Returns an object with none of the eight dependencies set; the caller is left to inject its
  // members, as get() does right after this call.
  public static ActionModeMenuActions newInstance() {
    return new ActionModeMenuActions();
  }
}
