/*
 * Builds InboxAdsRepository instances for Dagger from a provider of the Room database. get hands
 * the repository a Lazy around that provider, so the database is not requested until the
 * repository first calls get on it. create keeps a provider in a factory, and newInstance takes an
 * already wrapped Lazy.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class InboxAdsRepository_Factory implements Factory<InboxAdsRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public InboxAdsRepository_Factory(Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdsRepository get() {
    // DoubleCheck.lazy calls the provider at most once, on the Lazy's first get, and returns that
    // same database on every later get.
    return newInstance(DoubleCheck.lazy(inboxAdRoomDatabaseProvider));
  }

  public static InboxAdsRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdsRepository_Factory(inboxAdRoomDatabaseProvider);
  }

  public static InboxAdsRepository newInstance(Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase) {
    return new InboxAdsRepository(inboxAdRoomDatabase);
  }
}
