/*
 * Supplies RetryPixelSendingScheduler by passing the context from its provider to the constructor.
 * create() wraps the provider, and newInstance() builds directly from a context.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new scheduler over the context binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryPixelSendingScheduler_Factory implements Factory<RetryPixelSendingScheduler> {
  private final Provider<Context> contextProvider;

  public RetryPixelSendingScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryPixelSendingScheduler get() {
    // The context provider is asked on each get(). Each scheduler enqueues work under the same
    // unique name, so separate instances do not stack duplicate retries.
    return newInstance(contextProvider.get());
  }

  public static RetryPixelSendingScheduler_Factory create(Provider<Context> contextProvider) {
    return new RetryPixelSendingScheduler_Factory(contextProvider);
  }

  public static RetryPixelSendingScheduler newInstance(Context context) {
    return new RetryPixelSendingScheduler(context);
  }
}
