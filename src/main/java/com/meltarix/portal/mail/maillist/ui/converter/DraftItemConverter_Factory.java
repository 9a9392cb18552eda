/*
 * Creates DraftItemConverter objects, which need no dependencies. The factory therefore holds no
 * fields, and create() hands back one shared factory from a holder class, while get() still builds
 * a new converter on each call.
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
public final class DraftItemConverter_Factory implements Factory<DraftItemConverter> {
  @Override
  public DraftItemConverter get() {
    return newInstance();
  }

  public static DraftItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DraftItemConverter newInstance() {
    return new DraftItemConverter();
  }

  // The JVM initializes this nested class on its first use in create(), so the single factory is
  // built lazily and exactly once.
  private static final class InstanceHolder {
    private static final DraftItemConverter_Factory INSTANCE = new DraftItemConverter_Factory();
  }
}
