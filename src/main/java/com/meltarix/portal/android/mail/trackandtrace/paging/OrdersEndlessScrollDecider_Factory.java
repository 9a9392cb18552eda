/*
 * Supplies OrdersEndlessScrollDecider objects through its no-argument constructor. create() always
 * returns the same shared factory, while get() builds a new decider on every call.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class OrdersEndlessScrollDecider_Factory implements Factory<OrdersEndlessScrollDecider> {
  @Override
  public OrdersEndlessScrollDecider get() {
    return newInstance();
  }

  public static OrdersEndlessScrollDecider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersEndlessScrollDecider newInstance() {
    return new OrdersEndlessScrollDecider();
  }

  // The JVM creates INSTANCE the first time create() reads it, so the shared factory needs no
  // explicit locking.
  private static final class InstanceHolder {
    private static final OrdersEndlessScrollDecider_Factory INSTANCE = new OrdersEndlessScrollDecider_Factory();
  }
}
