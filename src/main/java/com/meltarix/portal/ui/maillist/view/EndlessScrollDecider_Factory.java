/*
 * Supplies EndlessScrollDecider objects, which take no dependencies; create() returns one shared
 * stateless factory held in a nested class. The dagger.Reusable scope is only recorded in
 * @ScopeMetadata here, and get() constructs a new object each time.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndlessScrollDecider_Factory implements Factory<EndlessScrollDecider> {
  @Override
  public EndlessScrollDecider get() {
    return newInstance();
  }

  public static EndlessScrollDecider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EndlessScrollDecider newInstance() {
    return new EndlessScrollDecider();
  }

  private static final class InstanceHolder {
    private static final EndlessScrollDecider_Factory INSTANCE = new EndlessScrollDecider_Factory();
  }
}
