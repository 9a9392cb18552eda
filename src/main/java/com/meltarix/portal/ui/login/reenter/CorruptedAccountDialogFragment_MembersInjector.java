/*
 * Fills the five injected fields of a CorruptedAccountDialogFragment under Dagger's
 * MembersInjector contract. The constructor, or create, keeps one Provider per field.
 * injectMembers then asks each Provider for a value and passes it to the matching static inject
 * method, which writes that field directly on the fragment. Each static method can also be called
 * on its own to set one field. That works only because the target fields can be reached from this
 * package.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class CorruptedAccountDialogFragment_MembersInjector implements MembersInjector<CorruptedAccountDialogFragment> {
  // Each Provider is asked again on every injectMembers call. Whether two fragments receive the
  // same object therefore depends on how the binding is scoped, not on this class.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CoroutineDispatcher> coroutineContextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // The constructor only stores the providers and calls none of them. A Provider that fails shows
  // up later, during injectMembers, not while the injector is built.
  public CorruptedAccountDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerHelperProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  // Takes the providers in the same order as the constructor and returns a new injector on each
  // call.
  public static MembersInjector<CorruptedAccountDialogFragment> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new CorruptedAccountDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider);
  }

  // Fields are set in the order listed. If a get() throws, the fields before it are already
  // written and the rest stay unset. A null instance fails at the first field write, after
  // preferencesProvider.get() has already run.
  @Override
  public void injectMembers(CorruptedAccountDialogFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  // The annotation names the fully qualified field that this method writes.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.preferences")
  public static void injectPreferences(CorruptedAccountDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.trackerHelper")
  public static void injectTrackerHelper(CorruptedAccountDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.accountRemover")
  public static void injectAccountRemover(CorruptedAccountDialogFragment instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  // The field named coroutineContext receives a CoroutineDispatcher, so its declared type must
  // accept a dispatcher.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.coroutineContext")
  public static void injectCoroutineContext(CorruptedAccountDialogFragment instance,
      CoroutineDispatcher coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.crashManager")
  public static void injectCrashManager(CorruptedAccountDialogFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
