/*
 * Builds RestMessageHeaderResponseConverter for Dagger from a provider of the module adapter. get
 * creates a new converter on each call. It hands the converter the adapter wrapped in a Lazy
 * rather than the adapter itself, so the adapter is resolved only when the converter first needs a
 * trusted-mail icon.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RestMessageHeaderResponseConverter_Factory implements Factory<RestMessageHeaderResponseConverter> {
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public RestMessageHeaderResponseConverter_Factory(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public RestMessageHeaderResponseConverter get() {
    // DoubleCheck.lazy asks the provider once, on the first Lazy.get, and returns that same
    // instance for every later header this converter updates.
    return newInstance(DoubleCheck.lazy(mailSyncModuleAdapterProvider));
  }

  public static RestMessageHeaderResponseConverter_Factory create(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new RestMessageHeaderResponseConverter_Factory(mailSyncModuleAdapterProvider);
  }

  public static RestMessageHeaderResponseConverter newInstance(
      Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter) {
    return new RestMessageHeaderResponseConverter(mailSyncModuleAdapter);
  }
}
