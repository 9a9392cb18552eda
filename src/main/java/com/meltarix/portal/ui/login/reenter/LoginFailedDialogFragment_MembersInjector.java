/*
 * Fills the six injected fields of a LoginFailedDialogFragment under Dagger's MembersInjector
 * contract. The constructor, or create, stores one Provider per field. injectMembers asks each for
 * a value and writes it through the matching static inject method, which assigns the fragment's
 * field directly. That direct write works only while the fields stay reachable from this package.
 * The static methods also let a caller set one field by itself.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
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
public final class LoginFailedDialogFragment_MembersInjector implements MembersInjector<LoginFailedDialogFragment> {
  // Each Provider is asked again on every injectMembers call. Two fragments receive the same
  // object only if the binding behind that Provider is scoped to share it.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CoroutineDispatcher> coroutineContextProvider;

  // The parameter order here is the order create uses. Because all six types differ, a swapped
  // argument fails to compile instead of injecting the wrong object.
  public LoginFailedDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<CrashManager> crashManagerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Builds a new injector on each call from the same six providers, in constructor order.
  public static MembersInjector<LoginFailedDialogFragment> create(
      Provider<Preferences> preferencesProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider, Provider<Tracker> trackerHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider) {
    return new LoginFailedDialogFragment_MembersInjector(preferencesProvider, accountRemoverProvider, crashManagerProvider, trackerHelperProvider, featureManagerProvider, coroutineContextProvider);
  }

  // The fields are set in the order listed. If a get() throws, the fields already written stay set
  // and the rest stay empty. A null instance fails at the first write, after
  // preferencesProvider.get() has run.
  @Override
  public void injectMembers(LoginFailedDialogFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectCoroutineContext(instance, coroutineContextProvider.get());
  }

  // The annotation names the fully qualified field that this method writes.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.preferences")
  public static void injectPreferences(LoginFailedDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.accountRemover")
  public static void injectAccountRemover(LoginFailedDialogFragment instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.crashManager")
  public static void injectCrashManager(LoginFailedDialogFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  // The field named trackerHelper is typed to hold a Tracker, and this is the only place here that
  // sets it.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.trackerHelper")
  public static void injectTrackerHelper(LoginFailedDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.featureManager")
  public static void injectFeatureManager(LoginFailedDialogFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  // The field named coroutineContext receives a CoroutineDispatcher, so its declared type must
  // accept a dispatcher.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.coroutineContext")
  public static void injectCoroutineContext(LoginFailedDialogFragment instance,
      CoroutineDispatcher coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }
}
