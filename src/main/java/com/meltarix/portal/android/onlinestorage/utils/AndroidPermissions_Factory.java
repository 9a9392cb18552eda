/*
 * Builds AndroidPermissions from an application context taken from a provider. get reads the
 * provider on each call and passes the context to newInstance, which only calls the constructor;
 * create wraps a provider in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope lets the component hand out an instance it already made, but it does not
 * promise a single instance.
 */
@ScopeMetadata("dagger.Reusable")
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
public final class AndroidPermissions_Factory implements Factory<AndroidPermissions> {
  private final Provider<Context> appContextProvider;

  public AndroidPermissions_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AndroidPermissions get() {
    return newInstance(appContextProvider.get());
  }

  public static AndroidPermissions_Factory create(Provider<Context> appContextProvider) {
    return new AndroidPermissions_Factory(appContextProvider);
  }

  public static AndroidPermissions newInstance(Context appContext) {
    return new AndroidPermissions(appContext);
  }
}
