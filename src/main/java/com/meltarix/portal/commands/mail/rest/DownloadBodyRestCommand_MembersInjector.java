/*
 * Sets the seven dependency fields of a DownloadBodyRestCommand: mail provider client, mail
 * repository, app monitoring proxy, context, encrypted mail decider, communicator provider and
 * tracker. The injector holds one Provider for each and reads none of them until injectMembers.
 * That method takes one value from each provider in this fixed order and passes it to the static
 * setter for that field. Each setter is public and static, so a single field can also be set
 * without going through the injector.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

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
public final class DownloadBodyRestCommand_MembersInjector implements MembersInjector<DownloadBodyRestCommand> {
  // The provider fields are final and set once in the constructor. What each get() returns, and
  // whether commands share it, is decided by the binding behind the provider.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Tracker> trackerProvider;

  // Only keeps the seven providers; nothing is fetched here, so constructing the injector builds
  // none of the dependencies.
  public DownloadBodyRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<Context> contextProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Tracker> trackerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.contextProvider = contextProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.trackerProvider = trackerProvider;
  }

  // Returns the injector as the MembersInjector interface. It takes the same parameters, in the
  // same order, as the constructor.
  public static MembersInjector<DownloadBodyRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<Context> contextProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Tracker> trackerProvider) {
    return new DownloadBodyRestCommand_MembersInjector(mailProviderClientProvider, mailRepositoryProvider, appMonProxyProvider, contextProvider, encryptedMailDeciderProvider, mailCommunicatorProviderProvider, trackerProvider);
  }

  // Makes seven get() calls per command, one per provider, in declaration order. If one throws,
  // the fields before it are already set and the ones after it stay unset.
  @Override
  public void injectMembers(DownloadBodyRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectAppMonProxy(instance, appMonProxyProvider.get());
    injectContext(instance, contextProvider.get());
    injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // A direct field write with no null check. The annotation string is the field's full name and
  // must change with it.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadBodyRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailRepository")
  public static void injectMailRepository(DownloadBodyRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  // Overwrites any value already in appMonProxy, as every setter here does, so injecting the same
  // command twice replaces all seven fields.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.appMonProxy")
  public static void injectAppMonProxy(DownloadBodyRestCommand instance,
      MailAppMonProxy appMonProxy) {
    instance.appMonProxy = appMonProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.context")
  public static void injectContext(DownloadBodyRestCommand instance, Context context) {
    instance.context = context;
  }

  // The decider is assigned as given, after the context and before the communicator provider.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.encryptedMailDecider")
  public static void injectEncryptedMailDecider(DownloadBodyRestCommand instance,
      EncryptedMailDecider encryptedMailDecider) {
    instance.encryptedMailDecider = encryptedMailDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadBodyRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // The last field set by injectMembers, so tracker is never written if any earlier provider
  // fails.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand.tracker")
  public static void injectTracker(DownloadBodyRestCommand instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
