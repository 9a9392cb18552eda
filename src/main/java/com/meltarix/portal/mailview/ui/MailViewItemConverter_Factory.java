/*
 * Builds MailViewItemConverter objects for Dagger from five providers. get() resolves each
 * provider once and passes the values to newInstance, which calls the converter's constructor.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotation records the reusable scope as metadata only. get() itself keeps no cached
 * instance and constructs a new converter on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class MailViewItemConverter_Factory implements Factory<MailViewItemConverter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public MailViewItemConverter_Factory(final Provider<Context> contextProvider,
      final Provider<AddressWrapper> addressWrapperProvider,
      final Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      final Provider<Tracker> trackerProvider,
      final Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.trackerProvider = trackerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public MailViewItemConverter get() {
    // The providers are read in constructor-parameter order. If one throws, those before it have
    // already been resolved and no converter is built.
    return newInstance(contextProvider.get(), addressWrapperProvider.get(), contactBadgeHelperProvider.get(), trackerProvider.get(), moduleAdapterProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so nothing is built until get() is called.
   */
  public static MailViewItemConverter_Factory create(final Provider<Context> contextProvider,
      final Provider<AddressWrapper> addressWrapperProvider,
      final Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      final Provider<Tracker> trackerProvider,
      final Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new MailViewItemConverter_Factory(contextProvider, addressWrapperProvider, contactBadgeHelperProvider, trackerProvider, moduleAdapterProvider);
  }

  /**
   * Lets a caller that already has the values build a converter directly, skipping the providers.
   * The arguments go to the constructor unchanged and in the same order.
   */
  public static MailViewItemConverter newInstance(final Context context,
      final AddressWrapper addressWrapper, final ContactBadgeHelper contactBadgeHelper,
      final Tracker tracker, final MailViewModuleAdapter moduleAdapter) {
    return new MailViewItemConverter(context, addressWrapper, contactBadgeHelper, tracker, moduleAdapter);
  }
}
