/*
 * Fills the ten injected lateinit properties of DoAdditionalServiceCommand, whose constructor
 * takes only the account. The injector holds one Provider per property. injectMembers asks each
 * provider for a value and passes it to a matching static setter, which writes the property's
 * field directly. The static setters can also be called one at a time, and create builds the
 * injector from the providers. Every property that doCommand reads must be set before it runs,
 * because a lateinit getter throws when read unset.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector. The command requests injection from the application
 * component in its init block, before any caller can reach doCommand.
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
public final class DoAdditionalServiceCommand_MembersInjector implements MembersInjector<DoAdditionalServiceCommand> {
  // One provider per injected property, declared in the command's property order. Values are
  // fetched only in injectMembers.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  // Stores providers only; nothing is resolved until an instance is injected.
  public DoAdditionalServiceCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.smartInboxPermissionNetworkHandlerProvider = smartInboxPermissionNetworkHandlerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.pgpRemoteStatusUpdaterProvider = pgpRemoteStatusUpdaterProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
  }

  // Returns a new injector on each call. All ten provider types differ, so a misordered call fails
  // to compile rather than swapping values.
  public static MembersInjector<DoAdditionalServiceCommand> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    return new DoAdditionalServiceCommand_MembersInjector(contextProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, smartInboxPermissionNetworkHandlerProvider, smartInboxPermissionStoreProvider, mailQuotaRepoProvider, pgpRemoteStatusUpdaterProvider, identityRepoProvider, accountCapabilitiesProvider, oneInboxRampUpManagerProvider);
  }

  // Fetches a fresh value from every provider on each call, so two commands get the same object
  // only when a provider returns a shared one. Each write is independent, so no property relies on
  // another being set first.
  @Override
  public void injectMembers(DoAdditionalServiceCommand instance) {
    // If a provider throws partway through, the properties set before it stay set and the later
    // ones stay uninitialized. The command then throws on its first read of one of those later
    // properties.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectMailQuotaRepo(instance, mailQuotaRepoProvider.get());
    injectPgpRemoteStatusUpdater(instance, pgpRemoteStatusUpdaterProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectOneInboxRampUpManager(instance, oneInboxRampUpManagerProvider.get());
  }

  // Java can write the field directly because a Kotlin lateinit property exposes its backing field
  // with the property's visibility. The string in InjectedFieldSignature names that field and must
  // follow a rename of the property.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.context")
  public static void injectContext(DoAdditionalServiceCommand instance, Context context) {
    // A null would not be rejected here; the property would then read as uninitialized and throw
    // on first use.
    instance.context = context;
  }

  // doCommand reads preferences only when no single account was given, to list all accounts.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.preferences")
  public static void injectPreferences(DoAdditionalServiceCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  // doCommand uses this after the account loop for its two display filter updates.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.pclLocalDisplayFilterManager")
  public static void injectPclLocalDisplayFilterManager(DoAdditionalServiceCommand instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.smartInboxPermissionNetworkHandler")
  public static void injectSmartInboxPermissionNetworkHandler(DoAdditionalServiceCommand instance,
      SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler) {
    instance.smartInboxPermissionNetworkHandler = smartInboxPermissionNetworkHandler;
  }

  // Used for each account to refresh the smart inbox permissions. The command catches failures
  // from that refresh.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(DoAdditionalServiceCommand instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  // The first call for each account; a null result from refreshQuota only logs a warning.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.mailQuotaRepo")
  public static void injectMailQuotaRepo(DoAdditionalServiceCommand instance,
      MailQuotaRepo mailQuotaRepo) {
    instance.mailQuotaRepo = mailQuotaRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.pgpRemoteStatusUpdater")
  public static void injectPgpRemoteStatusUpdater(DoAdditionalServiceCommand instance,
      PGPRemoteStatusUpdater pgpRemoteStatusUpdater) {
    instance.pgpRemoteStatusUpdater = pgpRemoteStatusUpdater;
  }

  // Used to look up the compose identities and to insert a local fallback identity when an account
  // has none.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.identityRepo")
  public static void injectIdentityRepo(DoAdditionalServiceCommand instance,
      IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.accountCapabilities")
  public static void injectAccountCapabilities(DoAdditionalServiceCommand instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  // Like every other setter, this can be called alone to set just this one property.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.oneInboxRampUpManager")
  public static void injectOneInboxRampUpManager(DoAdditionalServiceCommand instance,
      OneInboxRampUpManager oneInboxRampUpManager) {
    instance.oneInboxRampUpManager = oneInboxRampUpManager;
  }
}
