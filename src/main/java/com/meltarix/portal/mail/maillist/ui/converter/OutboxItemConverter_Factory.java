/*
 * Produces OutboxItemConverter objects through a no-argument constructor. Because the factory
 * carries no state, create() always returns the same factory, while each get() builds a new
 * converter.
 */
package com.meltarix.portal.mail.maillist.ui.converter;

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
public final class OutboxItemConverter_Factory implements Factory<OutboxItemConverter> {
  @Override
  public OutboxItemConverter get() {
    return newInstance();
  }

  public static OutboxItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutboxItemConverter newInstance() {
    return new OutboxItemConverter();
  }

  // INSTANCE is set up when this class is first touched, and only create() touches it.
  private static final class InstanceHolder {
    private static final OutboxItemConverter_Factory INSTANCE = new OutboxItemConverter_Factory();
  }
}
