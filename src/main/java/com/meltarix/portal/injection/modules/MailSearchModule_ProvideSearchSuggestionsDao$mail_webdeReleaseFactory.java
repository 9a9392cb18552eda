/*
 * Provides the SearchSuggestionsDao by taking the SearchSuggestionsDatabase from its Provider and
 * asking MailSearchModule for that database's DAO, rejecting a null result. The $mail_webdeRelease
 * suffix in the class and method names matches the JvmName the module gives its internal provide
 * method. The static method calls the module under that name.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; every get() asks the database for its DAO again.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory implements Factory<SearchSuggestionsDao> {
  private final MailSearchModule module;

  private final Provider<SearchSuggestionsDatabase> databaseProvider;

  public MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory(MailSearchModule module,
      Provider<SearchSuggestionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchSuggestionsDao get() {
    // The database is resolved first, so the DAO always comes from whatever
    // SearchSuggestionsDatabase the Provider returns.
    return provideSearchSuggestionsDao$mail_webdeRelease(module, databaseProvider.get());
  }

  public static MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory create(MailSearchModule module,
      Provider<SearchSuggestionsDatabase> databaseProvider) {
    return new MailSearchModule_ProvideSearchSuggestionsDao$mail_webdeReleaseFactory(module, databaseProvider);
  }

  public static SearchSuggestionsDao provideSearchSuggestionsDao$mail_webdeRelease(MailSearchModule instance,
      SearchSuggestionsDatabase database) {
    // Throws a NullPointerException if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSuggestionsDao$mail_webdeRelease(database));
  }
}
