/*
 * Dagger factory for Rfc822TokenizerWrapper: create() hands out one shared factory, while get()
 * and newInstance() build a new wrapper on every call.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class Rfc822TokenizerWrapper_Factory implements Factory<Rfc822TokenizerWrapper> {
  // No caching: two get() calls give two separate wrappers.
  @Override
  public Rfc822TokenizerWrapper get() {
    return newInstance();
  }

  public static Rfc822TokenizerWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Rfc822TokenizerWrapper newInstance() {
    return new Rfc822TokenizerWrapper();
  }

  // Class initialization creates INSTANCE once, on first use of create().
  private static final class InstanceHolder {
    private static final Rfc822TokenizerWrapper_Factory INSTANCE = new Rfc822TokenizerWrapper_Factory();
  }
}
