/*
 * Creates AddressWrapper objects for Dagger: one shared factory serves all callers, and each get()
 * builds a new AddressWrapper with the no-argument constructor.
 */
package com.meltarix.portal.mail.maillist.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope lets the component keep and reuse an instance it got; the factory itself
 * never does.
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
public final class AddressWrapper_Factory implements Factory<AddressWrapper> {
  @Override
  public AddressWrapper get() {
    return newInstance();
  }

  public static AddressWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressWrapper newInstance() {
    return new AddressWrapper();
  }

  private static final class InstanceHolder {
    private static final AddressWrapper_Factory INSTANCE = new AddressWrapper_Factory();
  }
}
