/*
 * Creates FAQConfigHandler instances, each wrapping the FAQ config block the graph supplies.
 */
package com.meltarix.portal.cocosconfig.faq;

import com.meltarix.portal.cocosconfig.ConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope, every get() builds a new handler. A handler holds only the block reference and
 * forwards each document to it, so separate instances behave alike.
 */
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
public final class FAQConfigHandler_Factory implements Factory<FAQConfigHandler> {
  private final Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider;

  public FAQConfigHandler_Factory(Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  @Override
  public FAQConfigHandler get() {
    // The block is fetched once per handler and kept for that handler's lifetime.
    return newInstance(faqConfigBlockProvider.get());
  }

  public static FAQConfigHandler_Factory create(
      Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    return new FAQConfigHandler_Factory(faqConfigBlockProvider);
  }

  public static FAQConfigHandler newInstance(ConfigBlock<FAQConfigDocument> faqConfigBlock) {
    return new FAQConfigHandler(faqConfigBlock);
  }
}
