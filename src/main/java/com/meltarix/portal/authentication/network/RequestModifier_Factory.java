/*
 * Creates RequestModifier, which needs no dependencies. A single shared factory instance is handed
 * out by create.
 */
package com.meltarix.portal.authentication.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestModifier_Factory implements Factory<RequestModifier> {
  @Override
  public RequestModifier get() {
    return newInstance();
  }

  public static RequestModifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestModifier newInstance() {
    return new RequestModifier();
  }

  /**
   * Holder class: INSTANCE is created when create first touches this class, and every create call
   * returns that same factory.
   */
  private static final class InstanceHolder {
    private static final RequestModifier_Factory INSTANCE = new RequestModifier_Factory();
  }
}
