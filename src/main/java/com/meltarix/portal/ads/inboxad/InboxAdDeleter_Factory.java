/*
 * Supplies InboxAdDeleter for Dagger from four providers: the mail provider client, the UIM inbox
 * ad loader, the delete tracker and the inbox ad Room database. On each get all four are resolved
 * eagerly, none of them through a Lazy, and passed to newInstance in the constructor's parameter
 * order. Resolving a deleter therefore also resolves a loader and a delete tracker, together with
 * all of their own dependencies.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class InboxAdDeleter_Factory implements Factory<InboxAdDeleter> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  // Resolving this provider yields a UimInboxAdLoader, which in turn needs the seven dependencies
  // listed in its own factory.
  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public InboxAdDeleter_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdDeleteTrackerProvider = inboxAdDeleteTrackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdDeleter get() {
    // The arguments must stay in newInstance's order: client, loader, delete tracker, database. If
    // any provider throws, the whole call fails and no deleter is built.
    return newInstance(mailProviderClientProvider.get(), uimInboxAdLoaderProvider.get(), inboxAdDeleteTrackerProvider.get(), inboxAdRoomDatabaseProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get.
  public static InboxAdDeleter_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdDeleter_Factory(mailProviderClientProvider, uimInboxAdLoaderProvider, inboxAdDeleteTrackerProvider, inboxAdRoomDatabaseProvider);
  }

  public static InboxAdDeleter newInstance(MailProviderClient mailProviderClient,
      UimInboxAdLoader uimInboxAdLoader, InboxAdDeleteTracker inboxAdDeleteTracker,
      InboxAdRoomDatabase inboxAdRoomDatabase) {
    return new InboxAdDeleter(mailProviderClient, uimInboxAdLoader, inboxAdDeleteTracker, inboxAdRoomDatabase);
  }
}
