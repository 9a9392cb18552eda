/*
 * A Dagger factory for ConnectivityManagerWrapper. get reads the context provider each time and
 * builds a new, unscoped wrapper, while create builds the factory and newInstance builds the
 * wrapper directly for components that already hold a Context.
 */
package com.meltarix.portal.android.mail.operationqueue.helper;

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
    "KotlinInternalInJava"
})
public final class ConnectivityManagerWrapper_Factory implements Factory<ConnectivityManagerWrapper> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    // Nothing is cached, so two calls return two wrappers over whatever contexts the provider
    // returned.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerWrapper_Factory(contextProvider);
  }

  public static ConnectivityManagerWrapper newInstance(Context context) {
    // The wrapper queries the system services on every call, so extra instances carry no state of
    // their own.
    return new ConnectivityManagerWrapper(context);
  }
}
