/*
 * Fills the one injectable field of SmartInboxPrivacyActivity. The Dagger MembersInjector keeps a
 * provider for the WebviewDayNightHandler. Each injectMembers call takes one value from that
 * provider and hands it to the static setter, which writes the activity's field directly.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class SmartInboxPrivacyActivity_MembersInjector implements MembersInjector<SmartInboxPrivacyActivity> {
  // Holds a provider rather than a ready value, so get() is only called when an activity is
  // actually injected.
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  public SmartInboxPrivacyActivity_MembersInjector(
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  public static MembersInjector<SmartInboxPrivacyActivity> create(
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new SmartInboxPrivacyActivity_MembersInjector(webviewDayNightHandlerProvider);
  }

  @Override
  public void injectMembers(SmartInboxPrivacyActivity instance) {
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  // Static, so a handler already at hand can be set without building an injector. The annotation
  // names the Kotlin property whose field is written.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity.webviewDayNightHandler")
  public static void injectWebviewDayNightHandler(SmartInboxPrivacyActivity instance,
      WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
