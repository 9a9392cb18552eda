/*
 * Supplies OutboxSyncDaggerModule's MailSentEventDispatcher as a Dagger Factory with no
 * dependencies. get() forwards to the static provideMailSentEventDispatcher, which calls the
 * module's no-argument provides method and rejects null. The factory stores no dispatcher, so
 * whether repeated get() calls share one instance depends only on what the module returns.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory implements Factory<MailSentEventDispatcher> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(
      OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSentEventDispatcher get() {
    return provideMailSentEventDispatcher(module);
  }

  public static OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(module);
  }

  public static MailSentEventDispatcher provideMailSentEventDispatcher(
      OutboxSyncDaggerModule instance) {
    // A null from the module ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideMailSentEventDispatcher());
  }
}
