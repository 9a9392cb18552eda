/*
 * Supplies VersionCodeProvider instances for dependency injection: get() takes a Context from the
 * stored provider and passes it through newInstance to the constructor. With no scope recorded,
 * each get() call builds a new provider object.
 */
package com.meltarix.portal.helper;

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
    "rawtypes"
})
public final class VersionCodeProvider_Factory implements Factory<VersionCodeProvider> {
  private final Provider<Context> contextProvider;

  public VersionCodeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionCodeProvider get() {
    // The context provider is read again on each call.
    return newInstance(contextProvider.get());
  }

  public static VersionCodeProvider_Factory create(Provider<Context> contextProvider) {
    return new VersionCodeProvider_Factory(contextProvider);
  }

  public static VersionCodeProvider newInstance(Context context) {
    return new VersionCodeProvider(context);
  }
}
