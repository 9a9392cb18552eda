/*
 * Builds OutboxGetter for Dagger from providers of the outbox repo and the outbox item converter.
 * get() resolves the repo first and then the converter, matching the constructor's order, and
 * hands both to newInstance. create() wires the factory with its two providers.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;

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
public final class OutboxGetter_Factory implements Factory<OutboxGetter> {
  // Resolved again on every get(), so an unscoped repo provider yields a fresh repo for each
  // getter.
  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  public OutboxGetter_Factory(Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
  }

  @Override
  public OutboxGetter get() {
    // The repo comes before the converter here, the reverse of DraftsGetter_Factory's order.
    return newInstance(outboxRepoProvider.get(), outboxItemConverterProvider.get());
  }

  public static OutboxGetter_Factory create(Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider) {
    return new OutboxGetter_Factory(outboxRepoProvider, outboxItemConverterProvider);
  }

  public static OutboxGetter newInstance(OutboxRepo outboxRepo,
      OutboxItemConverter outboxItemConverter) {
    return new OutboxGetter(outboxRepo, outboxItemConverter);
  }
}
