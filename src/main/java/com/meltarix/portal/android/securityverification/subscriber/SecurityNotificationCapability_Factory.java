/*
 * Supplies SecurityNotificationCapability objects, which need no dependencies, so the factory
 * holds no state and one shared factory instance is enough. Each get call still builds a new
 * capability.
 */
package com.meltarix.portal.android.securityverification.subscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityNotificationCapability_Factory implements Factory<SecurityNotificationCapability> {
  @Override
  public SecurityNotificationCapability get() {
    return newInstance();
  }

  public static SecurityNotificationCapability_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecurityNotificationCapability newInstance() {
    return new SecurityNotificationCapability();
  }

  // Creating the shared factory waits until create first reads INSTANCE, and JVM class
  // initialization runs that creation once, even with concurrent callers.
  private static final class InstanceHolder {
    private static final SecurityNotificationCapability_Factory INSTANCE = new SecurityNotificationCapability_Factory();
  }
}
