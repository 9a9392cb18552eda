/*
 * Supplies FAQConfigBlock for dependency injection from providers of a Context and an FAQDao.
 * get() asks both providers on every call, context first, and returns a new block. On update the
 * block uses the DAO to replace all stored FAQ entries, and it uses the Context only for the
 * package name it logs. newInstance builds the block from a context and DAO the caller already
 * holds.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;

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
public final class FAQConfigBlock_Factory implements Factory<FAQConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<FAQDao> faqDaoProvider;

  public FAQConfigBlock_Factory(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    this.contextProvider = contextProvider;
    this.faqDaoProvider = faqDaoProvider;
  }

  @Override
  public FAQConfigBlock get() {
    return newInstance(contextProvider.get(), faqDaoProvider.get());
  }

  public static FAQConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    return new FAQConfigBlock_Factory(contextProvider, faqDaoProvider);
  }

  public static FAQConfigBlock newInstance(Context context, FAQDao faqDao) {
    return new FAQConfigBlock(context, faqDao);
  }
}
