/*
 * Sets the four @Inject fields of a RESTStore after it is built. injectMembers takes
 * applicationContext, logoutEventManager, mailCommunicatorProvider and preferences from one
 * provider each. It hands them to the static per-field methods, which assign the lateinit
 * properties directly. RESTStore's init block asks the application component for injection, so
 * these fields are meant to hold values once its constructor returns. doLogin relies on
 * mailCommunicatorProvider being set by then.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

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
public final class RESTStore_MembersInjector implements MembersInjector<RESTStore> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public RESTStore_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RESTStore> create(Provider<Context> applicationContextProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    // The arguments must keep the constructor's order. Each one is a Provider with a different
    // type argument, so a swap is caught at compile time.
    return new RESTStore_MembersInjector(applicationContextProvider, logoutEventManagerProvider, mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RESTStore instance) {
    // The fields are filled in this order. A provider that throws leaves the later fields unset,
    // and a later read of such a field throws.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectLogoutEventManager(instance, logoutEventManagerProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.applicationContext")
  public static void injectApplicationContext(RESTStore instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.logoutEventManager")
  public static void injectLogoutEventManager(RESTStore instance,
      LogoutEventManager logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RESTStore instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // doLogin uses this field to reach the account's mail communicator for the PAC request. A
    // login attempted before injection fails on the unset property.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTStore.preferences")
  public static void injectPreferences(RESTStore instance, Preferences preferences) {
    // The same Provider can serve many stores, and each injectMembers call asks it again for a
    // value.
    instance.preferences = preferences;
  }
}
