/*
 * Fills the nine lateinit fields of an EnterPasswordViewModelFactory under Dagger's
 * MembersInjector contract. The constructor, or create, keeps one Provider per field.
 * injectMembers asks each Provider for a value in turn and writes it through the matching static
 * inject method. Kotlin exposes a lateinit property's backing field with its setter's visibility,
 * and here that is public. That is why these Java assignments can write the fields directly. Each
 * static method can also be used alone to set one field, for example to hand in a replacement
 * object.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class EnterPasswordViewModelFactory_MembersInjector implements MembersInjector<EnterPasswordViewModelFactory> {
  // No Provider is asked for a value until injectMembers runs. Each run asks all nine again, so
  // how much is shared between holders depends on the bindings' scopes.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  // This is a Provider of a MailRefresherProvider. Its get() yields the MailRefresherProvider
  // object itself, which is what lands in the field.
  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  // The parameter order here must match the order create passes them in. The types all differ, so
  // a mix-up would fail to compile rather than swap values.
  public EnterPasswordViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.trackerProvider = trackerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.contextProvider = contextProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
  }

  // Returns a new injector on each call; it does no caching of its own.
  public static MembersInjector<EnterPasswordViewModelFactory> create(
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    return new EnterPasswordViewModelFactory_MembersInjector(preferencesProvider, rxCommandExecutorProvider, mailRefresherProviderProvider, enterPasswordNotificationManagerProvider, accountRemoverProvider, trackerProvider, crashManagerProvider, contextProvider, authorizationCodeGrantHandlerProvider);
  }

  // Fields are written in the order listed, from preferences to authorizationCodeGrantHandler. If
  // one get() throws, the earlier fields stay set and the later lateinit ones stay uninitialized.
  // Reading one of those later throws UninitializedPropertyAccessException. A null instance fails
  // at the first write, after preferencesProvider.get() has already run.
  @Override
  public void injectMembers(EnterPasswordViewModelFactory instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
  }

  // The annotation names the fully qualified field this method writes, and the method writes only
  // that one field.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.preferences")
  public static void injectPreferences(EnterPasswordViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.rxCommandExecutor")
  public static void injectRxCommandExecutor(EnterPasswordViewModelFactory instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.mailRefresherProvider")
  public static void injectMailRefresherProvider(EnterPasswordViewModelFactory instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  // The holder receives a finished notification manager from the component. Whatever it is built
  // from is decided by that binding, not here.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.enterPasswordNotificationManager")
  public static void injectEnterPasswordNotificationManager(EnterPasswordViewModelFactory instance,
      EnterPasswordNotificationManager enterPasswordNotificationManager) {
    instance.enterPasswordNotificationManager = enterPasswordNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.accountRemover")
  public static void injectAccountRemover(EnterPasswordViewModelFactory instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.tracker")
  public static void injectTracker(EnterPasswordViewModelFactory instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.crashManager")
  public static void injectCrashManager(EnterPasswordViewModelFactory instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  // Any Context the binding supplies is accepted. Which one the component hands over is set by its
  // binding, not by this method.
  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.context")
  public static void injectContext(EnterPasswordViewModelFactory instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.authorizationCodeGrantHandler")
  public static void injectAuthorizationCodeGrantHandler(EnterPasswordViewModelFactory instance,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
  }
}
