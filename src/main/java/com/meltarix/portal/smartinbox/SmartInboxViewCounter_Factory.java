/*
 * Supplies SmartInboxViewCounter objects from a Context provider. Each get() fetches a Context and
 * constructs a new counter, and nothing in this class keeps or reuses the result.
 */
package com.meltarix.portal.smartinbox;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartInboxViewCounter_Factory implements Factory<SmartInboxViewCounter> {
  private final Provider<Context> contextProvider;

  public SmartInboxViewCounter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartInboxViewCounter get() {
    // The Context is fetched anew on every call, so each counter receives whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SmartInboxViewCounter_Factory create(Provider<Context> contextProvider) {
    return new SmartInboxViewCounter_Factory(contextProvider);
  }

  public static SmartInboxViewCounter newInstance(Context context) {
    return new SmartInboxViewCounter(context);
  }
}
