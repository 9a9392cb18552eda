/*
 * Supplies AttachmentEntityConverter objects by reading an AttachmentHelper provider and a
 * ThumbnailGenerator provider and passing both values to the constructor in that order. The empty
 * ScopeMetadata marks the converter as unscoped, so each get() yields a new converter.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentEntityConverter_Factory implements Factory<AttachmentEntityConverter> {
  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  public AttachmentEntityConverter_Factory(Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
  }

  @Override
  public AttachmentEntityConverter get() {
    // Java evaluates the arguments left to right, so the helper is resolved before the thumbnail
    // generator; a provider that throws stops the call before any converter exists.
    return newInstance(attachmentHelperProvider.get(), thumbnailGeneratorProvider.get());
  }

  public static AttachmentEntityConverter_Factory create(
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    return new AttachmentEntityConverter_Factory(attachmentHelperProvider, thumbnailGeneratorProvider);
  }

  // Bypasses the providers for callers that already have both dependencies.
  public static AttachmentEntityConverter newInstance(AttachmentHelper attachmentHelper,
      ThumbnailGenerator thumbnailGenerator) {
    return new AttachmentEntityConverter(attachmentHelper, thumbnailGenerator);
  }
}
