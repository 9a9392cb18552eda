/*
 * Assembles AttachmentHandler from six dependencies, each read from its own provider: the mail
 * database, a local attachment handler, an attachment helper, an entity converter, a thumbnail
 * generator and a compose-module plugin. The constructor only stores the providers. get() resolves
 * all six on each call and delegates to newInstance, which is the only place here that calls the
 * AttachmentHandler constructor and fixes the argument order. The Reusable metadata lets a
 * component reuse an instance, but this class holds no cache.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;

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
public final class AttachmentHandler_Factory implements Factory<AttachmentHandler> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  // Supplies the AttachmentEntityConverter argument; the shorter name matches the constructor
  // parameter it feeds.
  private final Provider<AttachmentEntityConverter> converterProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  // Only keeps references; no dependency is created until get() is called.
  public AttachmentHandler_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<AttachmentEntityConverter> converterProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.localAttachmentHandlerProvider = localAttachmentHandlerProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.converterProvider = converterProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
  }

  @Override
  public AttachmentHandler get() {
    // Arguments are resolved left to right, database first and plugin last. The order must match
    // newInstance's parameter list exactly, and a provider that throws leaves no partial handler
    // behind.
    return newInstance(mailDatabaseProvider.get(), localAttachmentHandlerProvider.get(), attachmentHelperProvider.get(), converterProvider.get(), thumbnailGeneratorProvider.get(), composeModulePluginProvider.get());
  }

  // Returns a new factory on each call, because this factory carries provider references and
  // cannot be a shared singleton.
  public static AttachmentHandler_Factory create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<AttachmentEntityConverter> converterProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    return new AttachmentHandler_Factory(mailDatabaseProvider, localAttachmentHandlerProvider, attachmentHelperProvider, converterProvider, thumbnailGeneratorProvider, composeModulePluginProvider);
  }

  // Static constructor path for callers that already hold all six dependencies.
  public static AttachmentHandler newInstance(MailDatabase mailDatabase,
      LocalAttachmentHandler localAttachmentHandler, AttachmentHelper attachmentHelper,
      AttachmentEntityConverter converter, ThumbnailGenerator thumbnailGenerator,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    return new AttachmentHandler(mailDatabase, localAttachmentHandler, attachmentHelper, converter, thumbnailGenerator, composeModulePlugin);
  }
}
