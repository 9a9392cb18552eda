/*
 * Provides the Room SearchSuggestionsDatabase by passing a Context from its Provider to
 * MailSearchModule's provide method. That method builds the database under
 * SearchSuggestionsDatabase.DATABASE_NAME, and a null result is rejected. The DAO binding is built
 * from this one.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The factory keeps no instance despite the Singleton scope. Calling get() on it directly builds a
 * new database object for the same database name each time.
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
public final class MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory implements Factory<SearchSuggestionsDatabase> {
  private final MailSearchModule module;

  private final Provider<Context> contextProvider;

  public MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(MailSearchModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchSuggestionsDatabase get() {
    return provideSearchSuggestionsDatabase$mail_webdeRelease(module, contextProvider.get());
  }

  public static MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory create(
      MailSearchModule module, Provider<Context> contextProvider) {
    return new MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(module, contextProvider);
  }

  public static SearchSuggestionsDatabase provideSearchSuggestionsDatabase$mail_webdeRelease(
      MailSearchModule instance, Context context) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSuggestionsDatabase$mail_webdeRelease(context));
  }
}
