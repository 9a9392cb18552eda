/*
 * Supplies TrinityAttachmentConverter to Dagger: get() and newInstance() each build a new
 * converter with no arguments, and create() always answers the same factory object, which the
 * nested holder keeps.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope recorded here lets Dagger keep a converter it built and reuse it; get()
 * itself still builds a new one on each call.
 */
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
public final class TrinityAttachmentConverter_Factory implements Factory<TrinityAttachmentConverter> {
  @Override
  public TrinityAttachmentConverter get() {
    return newInstance();
  }

  public static TrinityAttachmentConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrinityAttachmentConverter newInstance() {
    return new TrinityAttachmentConverter();
  }

  // The holder class is loaded only when create() first reads INSTANCE, so the one factory object
  // is built on that first call.
  private static final class InstanceHolder {
    private static final TrinityAttachmentConverter_Factory INSTANCE = new TrinityAttachmentConverter_Factory();
  }
}
