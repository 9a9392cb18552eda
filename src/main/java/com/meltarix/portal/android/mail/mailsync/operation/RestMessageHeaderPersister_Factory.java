/*
 * Builds RestMessageHeaderPersister objects from five providers: a response converter, an Android
 * Context, an attachment converter, the mail sync repository and the sync module adapter. get()
 * resolves the first four right away, in constructor argument order. It passes only the module
 * adapter as a DoubleCheck.lazy wrapper, so that dependency is fetched the first time the
 * persister reads it and is then kept. create() wraps the providers in a factory, and
 * newInstance() constructs the persister from resolved values; get() delegates to newInstance().
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import android.content.Context;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class RestMessageHeaderPersister_Factory implements Factory<RestMessageHeaderPersister> {
  /**
   * The providers are stored as given and are not called here. They are resolved on each get()
   * call, so a failing provider fails only when a persister is requested.
   */
  private final Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public RestMessageHeaderPersister_Factory(
      Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.restMessageHeaderResponseConverterProvider = restMessageHeaderResponseConverterProvider;
    this.contextProvider = contextProvider;
    this.trinityAttachmentConverterProvider = trinityAttachmentConverterProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public RestMessageHeaderPersister get() {
    // The arguments follow the RestMessageHeaderPersister constructor order, with the Lazy adapter
    // last. Java evaluates them left to right, so the converter is fetched before the Context, the
    // attachment converter and the repository.
    return newInstance(
        restMessageHeaderResponseConverterProvider.get(),
        contextProvider.get(),
        trinityAttachmentConverterProvider.get(),
        mailSyncRepositoryProvider.get(),
        DoubleCheck.lazy(mailSyncModuleAdapterProvider));
  }

  public static RestMessageHeaderPersister_Factory create(
      Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new RestMessageHeaderPersister_Factory(
        restMessageHeaderResponseConverterProvider,
        contextProvider,
        trinityAttachmentConverterProvider,
        mailSyncRepositoryProvider,
        mailSyncModuleAdapterProvider);
  }

  /**
   * The adapter arrives as a Lazy rather than a value. A caller outside Dagger can pass any Lazy,
   * and the persister decides when get() is called on it.
   */
  public static RestMessageHeaderPersister newInstance(
      RestMessageHeaderResponseConverter restMessageHeaderResponseConverter,
      Context context,
      TrinityAttachmentConverter trinityAttachmentConverter,
      MailSyncRepository mailSyncRepository,
      Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter) {
    return new RestMessageHeaderPersister(
        restMessageHeaderResponseConverter,
        context,
        trinityAttachmentConverter,
        mailSyncRepository,
        mailSyncModuleAdapter);
  }
}
