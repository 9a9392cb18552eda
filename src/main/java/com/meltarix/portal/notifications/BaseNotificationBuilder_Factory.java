/*
 * Hands out BaseNotificationBuilder objects, which need no dependencies. One shared factory from
 * InstanceHolder therefore serves every caller of create, while get still constructs a new builder
 * each time.
 */
package com.meltarix.portal.notifications;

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
public final class BaseNotificationBuilder_Factory implements Factory<BaseNotificationBuilder> {
  @Override
  public BaseNotificationBuilder get() {
    return newInstance();
  }

  public static BaseNotificationBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseNotificationBuilder newInstance() {
    return new BaseNotificationBuilder();
  }

  // The JVM initialises this holder on the first use of create, so the single factory is made
  // lazily and only once.
  private static final class InstanceHolder {
    private static final BaseNotificationBuilder_Factory INSTANCE = new BaseNotificationBuilder_Factory();
  }
}
