/*
 * Supplies OnDataChangedParser objects, which need no dependencies. create() hands out one shared
 * factory held in a nested class that the JVM initializes on first access, yet get() still builds
 * a new parser on each call.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnDataChangedParser_Factory implements Factory<OnDataChangedParser> {
  @Override
  public OnDataChangedParser get() {
    return newInstance();
  }

  public static OnDataChangedParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnDataChangedParser newInstance() {
    return new OnDataChangedParser();
  }

  private static final class InstanceHolder {
    private static final OnDataChangedParser_Factory INSTANCE = new OnDataChangedParser_Factory();
  }
}
