/*
 * Supplies CategoryNavigationHelper objects, which need no dependencies, so the factory keeps no
 * state and create() hands out one shared factory from a lazily loaded holder class. The
 * javax.inject.Singleton scope is only recorded in @ScopeMetadata; get() itself builds a new
 * object every call.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryNavigationHelper_Factory implements Factory<CategoryNavigationHelper> {
  @Override
  public CategoryNavigationHelper get() {
    return newInstance();
  }

  public static CategoryNavigationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryNavigationHelper newInstance() {
    return new CategoryNavigationHelper();
  }

  private static final class InstanceHolder {
    private static final CategoryNavigationHelper_Factory INSTANCE = new CategoryNavigationHelper_Factory();
  }
}
