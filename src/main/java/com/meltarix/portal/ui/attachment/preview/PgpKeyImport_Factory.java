/*
 * Builds PgpKeyImport objects from a provider of the URI creator and a provider of the Context.
 * get() reads both providers at call time and passes the values to newInstance, which only calls
 * the constructor. The factory keeps no built instance, so every get() yields a new PgpKeyImport.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PgpKeyImport_Factory implements Factory<PgpKeyImport> {
  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<Context> contextProvider;

  public PgpKeyImport_Factory(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PgpKeyImport get() {
    return newInstance(tokenizedAttachmentUriCreatorProvider.get(), contextProvider.get());
  }

  // Only forwards the two providers, in the same order, to the constructor.
  public static PgpKeyImport_Factory create(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    return new PgpKeyImport_Factory(tokenizedAttachmentUriCreatorProvider, contextProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static PgpKeyImport newInstance(TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator,
      Context context) {
    return new PgpKeyImport(tokenizedAttachmentUriCreator, context);
  }
}
