/*
 * Supplies BodyFileHelper objects to Dagger through a factory that holds no state, so one shared
 * factory instance serves every caller. create() returns that instance, and get() builds a new
 * helper on each call, leaving any reuse under the recorded Reusable scope to the component.
 */
package com.meltarix.portal.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BodyFileHelper_Factory implements Factory<BodyFileHelper> {
  @Override
  public BodyFileHelper get() {
    return newInstance();
  }

  public static BodyFileHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BodyFileHelper newInstance() {
    return new BodyFileHelper();
  }

  private static final class InstanceHolder {
    private static final BodyFileHelper_Factory INSTANCE = new BodyFileHelper_Factory();
  }
}
