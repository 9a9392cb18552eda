/*
 * Supplies TokenizedAttachmentUriCreator instances for Dagger. get resolves a Context, the
 * MailApplication and Preferences from the stored providers and passes them to the constructor
 * through newInstance.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks an unscoped binding, and the class holds no instance, so every
 * get builds a new creator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenizedAttachmentUriCreator_Factory implements Factory<TokenizedAttachmentUriCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  public TokenizedAttachmentUriCreator_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenizedAttachmentUriCreator get() {
    // Order is context, application, preferences, matching both newInstance and the constructor;
    // each provider is asked once per call.
    return newInstance(contextProvider.get(), applicationProvider.get(), preferencesProvider.get());
  }

  public static TokenizedAttachmentUriCreator_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider, Provider<Preferences> preferencesProvider) {
    return new TokenizedAttachmentUriCreator_Factory(contextProvider, applicationProvider, preferencesProvider);
  }

  // Direct construction path usable without providers, taking the same argument order.
  public static TokenizedAttachmentUriCreator newInstance(Context context,
      MailApplication application, Preferences preferences) {
    return new TokenizedAttachmentUriCreator(context, application, preferences);
  }
}
