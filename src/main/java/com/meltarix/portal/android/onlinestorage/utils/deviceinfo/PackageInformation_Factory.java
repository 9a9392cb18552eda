/*
 * Builds PackageInformation objects for Dagger's Factory contract. Each get call pulls a Context
 * from the held provider and passes it to the PackageInformation constructor. Nothing is cached
 * here, so every get yields a new object.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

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
public final class PackageInformation_Factory implements Factory<PackageInformation> {
  // This provider is resolved again on every get, so the scope of the Context is decided by
  // whichever provider is passed in.
  private final Provider<Context> contextProvider;

  public PackageInformation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInformation get() {
    return newInstance(contextProvider.get());
  }

  public static PackageInformation_Factory create(Provider<Context> contextProvider) {
    return new PackageInformation_Factory(contextProvider);
  }

  public static PackageInformation newInstance(Context context) {
    return new PackageInformation(context);
  }
}
