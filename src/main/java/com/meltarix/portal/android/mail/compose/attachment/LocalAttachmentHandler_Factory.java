/*
 * Produces LocalAttachmentHandler objects from five providers: an Android Context, a
 * ContentResolver, a SurreptitiousIntentShareDetector, a ThumbnailGenerator and an
 * AttachmentHelper. The constructor stores the provider references. get() resolves all five on
 * each call and forwards them to newInstance, the single spot here that calls the handler's
 * constructor. The Reusable metadata permits a component to share results, but this class keeps no
 * instance.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalAttachmentHandler_Factory implements Factory<LocalAttachmentHandler> {
  private final Provider<Context> contextProvider;

  // Resolved on its own, apart from contextProvider; this class does not derive one from the
  // other.
  private final Provider<ContentResolver> contentResolverProvider;

  // Feeds the detector argument, the third constructor parameter.
  private final Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  // Stores the providers without calling them, so building the factory creates none of its
  // dependencies.
  public LocalAttachmentHandler_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.surreptitiousIntentShareDetectorProvider = surreptitiousIntentShareDetectorProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public LocalAttachmentHandler get() {
    // The context is resolved first and the attachment helper last. A failure in any provider
    // stops the call before the handler's constructor runs.
    return newInstance(contextProvider.get(), contentResolverProvider.get(), surreptitiousIntentShareDetectorProvider.get(), thumbnailGeneratorProvider.get(), attachmentHelperProvider.get());
  }

  // Same as calling the constructor; returns a new factory each time.
  public static LocalAttachmentHandler_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new LocalAttachmentHandler_Factory(contextProvider, contentResolverProvider, surreptitiousIntentShareDetectorProvider, thumbnailGeneratorProvider, attachmentHelperProvider);
  }

  // Parameter order here defines the constructor order that get() must follow.
  public static LocalAttachmentHandler newInstance(Context context,
      ContentResolver contentResolver,
      SurreptitiousIntentShareDetector surreptitiousIntentShareDetector,
      ThumbnailGenerator thumbnailGenerator, AttachmentHelper attachmentHelper) {
    return new LocalAttachmentHandler(context, contentResolver, surreptitiousIntentShareDetector, thumbnailGenerator, attachmentHelper);
  }
}
