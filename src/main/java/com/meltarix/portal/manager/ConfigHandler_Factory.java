/*
 * Supplies ConfigHandler through Dagger's Factory interface; ConfigHandler takes no dependencies,
 * so each get simply constructs a new one.
 */
package com.meltarix.portal.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class ConfigHandler_Factory implements Factory<ConfigHandler> {
  @Override
  public ConfigHandler get() {
    return newInstance();
  }

  public static ConfigHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigHandler newInstance() {
    return new ConfigHandler();
  }

  // Holds the one shared factory, created when this holder class is first loaded; create returns
  // it every time.
  private static final class InstanceHolder {
    private static final ConfigHandler_Factory INSTANCE = new ConfigHandler_Factory();
  }
}
