/*
 * Builds CriteoInboxAdLoader instances for Dagger from seven providers: MailListModuleAdapter,
 * TimeRetriever, Tracker, InboxAdRoomDatabase, CoroutineDispatcher, CriteoProductMediaHelper and
 * CriteoWrapper. The constructor and create only store these providers, so nothing is resolved
 * until get runs. get resolves every provider on each call and passes the results to newInstance,
 * which calls the loader's constructor directly.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriteoInboxAdLoader_Factory implements Factory<CriteoInboxAdLoader> {
  // Each field is a Provider rather than a value, so dependencies are fetched only inside get and
  // their scoping is decided by whoever supplies the provider.
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  public CriteoInboxAdLoader_Factory(Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
  }

  @Override
  public CriteoInboxAdLoader get() {
    // Calls each provider once per get, left to right in argument order, and builds a new loader
    // every time; whether the seven dependencies are shared across loaders depends on the
    // providers' own scoping.
    return newInstance(moduleAdapterProvider.get(), timeRetrieverProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), dispatcherProvider.get(), productMediaHelperProvider.get(), criteoWrapperProvider.get());
  }

  // Static entry point equivalent to the constructor; it only stores the providers and creates no
  // loader.
  public static CriteoInboxAdLoader_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    return new CriteoInboxAdLoader_Factory(moduleAdapterProvider, timeRetrieverProvider, trackerProvider, inboxAdRoomDatabaseProvider, dispatcherProvider, productMediaHelperProvider, criteoWrapperProvider);
  }

  // Builds a loader from ready instances without any provider; its parameter order must match the
  // CriteoInboxAdLoader constructor, and get relies on the same order.
  public static CriteoInboxAdLoader newInstance(MailListModuleAdapter moduleAdapter,
      TimeRetriever timeRetriever, Tracker tracker, InboxAdRoomDatabase inboxAdRoomDatabase,
      CoroutineDispatcher dispatcher, CriteoProductMediaHelper productMediaHelper,
      CriteoWrapper criteoWrapper) {
    return new CriteoInboxAdLoader(moduleAdapter, timeRetriever, tracker, inboxAdRoomDatabase, dispatcher, productMediaHelper, criteoWrapper);
  }
}
