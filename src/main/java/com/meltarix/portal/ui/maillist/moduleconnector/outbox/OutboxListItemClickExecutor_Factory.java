/*
 * Supplies OutboxListItemClickExecutor to Dagger from a Context provider. get() resolves the
 * context and builds through newInstance, and create() sets up the factory.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import android.content.Context;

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
public final class OutboxListItemClickExecutor_Factory implements Factory<OutboxListItemClickExecutor> {
  private final Provider<Context> contextProvider;

  public OutboxListItemClickExecutor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OutboxListItemClickExecutor get() {
    // The context is looked up on every call, so whichever context the provider hands out decides
    // where the snackbar text is read from.
    return newInstance(contextProvider.get());
  }

  public static OutboxListItemClickExecutor_Factory create(Provider<Context> contextProvider) {
    return new OutboxListItemClickExecutor_Factory(contextProvider);
  }

  public static OutboxListItemClickExecutor newInstance(Context context) {
    return new OutboxListItemClickExecutor(context);
  }
}
