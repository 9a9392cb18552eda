/*
 * Lets Dagger build ResourceHelperWrapper, whose constructor takes no arguments, so one shared
 * factory serves every request.
 */
package com.meltarix.portal.android.onlinestorage.utils;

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
public final class ResourceHelperWrapper_Factory implements Factory<ResourceHelperWrapper> {
  @Override
  public ResourceHelperWrapper get() {
    return newInstance();
  }

  public static ResourceHelperWrapper_Factory create() {
    // Always the same lazily created factory from InstanceHolder; get still builds a new
    // ResourceHelperWrapper on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ResourceHelperWrapper newInstance() {
    return new ResourceHelperWrapper();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, that is on the first call to create.
     */
    private static final ResourceHelperWrapper_Factory INSTANCE = new ResourceHelperWrapper_Factory();
  }
}
