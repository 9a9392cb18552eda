/*
 * Dagger factory for FaqConfig with a single dependency: get() reads the Context provider once and
 * passes that value to newInstance, which calls the FaqConfig constructor, and since the empty
 * ScopeMetadata records no scope, each get() yields a new FaqConfig.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FaqConfig_Factory implements Factory<FaqConfig> {
  private final Provider<Context> contextProvider;

  public FaqConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqConfig get() {
    return newInstance(contextProvider.get());
  }

  public static FaqConfig_Factory create(Provider<Context> contextProvider) {
    return new FaqConfig_Factory(contextProvider);
  }

  public static FaqConfig newInstance(Context context) {
    return new FaqConfig(context);
  }
}
