/*
 * Builds MailQuotaNotificationBuilder from a single Context: get() resolves the provider and hands
 * the result to newInstance, which calls the one-argument constructor. The Context is fetched on
 * each get(), and the dagger.Reusable scope is only recorded in @ScopeMetadata, so this factory
 * itself returns a new builder per call.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;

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
public final class MailQuotaNotificationBuilder_Factory implements Factory<MailQuotaNotificationBuilder> {
  private final Provider<Context> contextProvider;

  public MailQuotaNotificationBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailQuotaNotificationBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static MailQuotaNotificationBuilder_Factory create(Provider<Context> contextProvider) {
    return new MailQuotaNotificationBuilder_Factory(contextProvider);
  }

  public static MailQuotaNotificationBuilder newInstance(Context context) {
    return new MailQuotaNotificationBuilder(context);
  }
}
