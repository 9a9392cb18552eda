/*
 * Supplies AttachmentIntentHelper objects, which take no dependencies. One stateless factory is
 * therefore shared through a holder class, and each get() still builds a new helper.
 */
package com.meltarix.portal.android.mail.compose.attachment;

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
public final class AttachmentIntentHelper_Factory implements Factory<AttachmentIntentHelper> {
  @Override
  public AttachmentIntentHelper get() {
    return newInstance();
  }

  public static AttachmentIntentHelper_Factory create() {
    // Every create() call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentIntentHelper newInstance() {
    return new AttachmentIntentHelper();
  }

  // The JVM initialises this nested class on first use, so INSTANCE is created once, when create()
  // first runs, with no explicit locking.
  private static final class InstanceHolder {
    private static final AttachmentIntentHelper_Factory INSTANCE = new AttachmentIntentHelper_Factory();
  }
}
