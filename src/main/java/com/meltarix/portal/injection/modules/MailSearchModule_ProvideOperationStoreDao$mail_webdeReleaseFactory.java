package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory implements Factory<SearchSuggestionsDao> {
  private final MailSearchModule module;

  private final Provider<SearchSuggestionsDatabase> databaseProvider;

  public MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(MailSearchModule module,
      Provider<SearchSuggestionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchSuggestionsDao get() {
    return provideOperationStoreDao$mail_webdeRelease(module, databaseProvider.get());
  }

  public static MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory create(MailSearchModule module,
      Provider<SearchSuggestionsDatabase> databaseProvider) {
    return new MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(module, databaseProvider);
  }

  public static SearchSuggestionsDao provideOperationStoreDao$mail_webdeRelease(MailSearchModule instance,
      SearchSuggestionsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationStoreDao$mail_webdeRelease(database));
  }
}
