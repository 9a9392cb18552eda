/*
 * Dagger factory for GoogleInboxAdLoaderHelper, built from providers of the context, the inbox ad
 * Room database, the mail list module adapter and a background coroutine dispatcher. Its scope
 * metadata is dagger.Reusable, which lets Dagger reuse a built helper but does not promise a
 * single instance. The factory itself still builds a new helper on every get().
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class GoogleInboxAdLoaderHelper_Factory implements Factory<GoogleInboxAdLoaderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  // Supplies the dispatcher the helper is constructed with; which dispatcher that is depends on
  // the binding that provides CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public GoogleInboxAdLoaderHelper_Factory(Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public GoogleInboxAdLoaderHelper get() {
    // Each call reads all four providers in constructor order and passes their values to
    // newInstance. Any reuse of a helper comes from the component holding this factory, not from
    // here.
    return newInstance(contextProvider.get(), inboxAdRoomDatabaseProvider.get(), moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static GoogleInboxAdLoaderHelper_Factory create(Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new GoogleInboxAdLoaderHelper_Factory(contextProvider, inboxAdRoomDatabaseProvider, moduleAdapterProvider, backgroundDispatcherProvider);
  }

  public static GoogleInboxAdLoaderHelper newInstance(Context context,
      InboxAdRoomDatabase inboxAdRoomDatabase, MailListModuleAdapter moduleAdapter,
      CoroutineDispatcher backgroundDispatcher) {
    // The one place in this factory where the helper's constructor is called with its four
    // dependencies.
    return new GoogleInboxAdLoaderHelper(context, inboxAdRoomDatabase, moduleAdapter, backgroundDispatcher);
  }
}
