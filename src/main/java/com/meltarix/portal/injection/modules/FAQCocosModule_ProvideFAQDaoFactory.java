/*
 * Dagger factory for FAQDao. get() resolves a Context from its provider and passes it to
 * FAQCocosModule.provideFAQDao, which builds a FAQDatabase named "faq.db" on that context and
 * returns its DAO. The Singleton scope is recorded only as metadata, and this class does not keep
 * the DAO, so each get() builds another FAQDatabase unless the code holding the factory caches the
 * first result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;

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
public final class FAQCocosModule_ProvideFAQDaoFactory implements Factory<FAQDao> {
  private final FAQCocosModule module;

  private final Provider<Context> contextProvider;

  public FAQCocosModule_ProvideFAQDaoFactory(FAQCocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FAQDao get() {
    // The Context is fetched again on each call and is resolved before the database is built.
    return provideFAQDao(module, contextProvider.get());
  }

  public static FAQCocosModule_ProvideFAQDaoFactory create(FAQCocosModule module,
      Provider<Context> contextProvider) {
    return new FAQCocosModule_ProvideFAQDaoFactory(module, contextProvider);
  }

  public static FAQDao provideFAQDao(FAQCocosModule instance, Context context) {
    // Static, so it can run without a factory instance; a null DAO throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFAQDao(context));
  }
}
