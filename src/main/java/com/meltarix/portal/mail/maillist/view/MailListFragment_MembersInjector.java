/*
 * Fills fourteen fields of a MailListFragment from Dagger providers. The static create factory
 * builds an injector that only stores one Provider per dependency. injectMembers later calls get()
 * on each provider in a fixed order and passes each value to a static inject method that writes
 * exactly one field. Those static methods can also be called alone to set a single field. Nothing
 * is cached here, so each injectMembers call asks every provider again, and whether two fragments
 * share an instance depends on how each dependency is bound.
 */
package com.meltarix.portal.mail.maillist.view;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata with no entries records that none of these dependencies is looked up through a
 * qualifier annotation, so each one is matched by its type alone. The suppressed warnings cover
 * the unchecked and raw provider types and the fields a nullness checker would see as
 * uninitialized.
 */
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
public final class MailListFragment_MembersInjector implements MembersInjector<MailListFragment> {
  // Each field holds a provider, not a value, so no dependency is built until injectMembers runs.
  // The fields are final and set once by the constructor.
  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  // Supplies a Tracker, which ends up in the fragment field named trackerHelper.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  // The type alone says nothing about which threads run the work. The dispatcher bound to this
  // provider is what the fragment receives as backgroundDispatcher.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Wraps a type whose own name ends in Provider; get() returns that OneInboxTextProvider object
  // itself.
  private final Provider<OneInboxTextProvider> oneInboxTextProviderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider;

  private final Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider;

  // Stores the providers without calling any of them, so constructing the injector builds no
  // dependency and cannot fail because building one fails.
  public MailListFragment_MembersInjector(Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<MailTimeFormatter> mailTimeFormatterProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<Tracker> trackerHelperProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<AddressParser> addressParserProvider, Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider, Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider) {
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.oneInboxTextProviderProvider = oneInboxTextProviderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.addressParserProvider = addressParserProvider;
    this.autoUploadPermissionLauncherProvider = autoUploadPermissionLauncherProvider;
    this.swipeToUpsellHelperProvider = swipeToUpsellHelperProvider;
  }

  // Every parameter has a different Provider type argument, so passing two of them in swapped
  // order fails to compile instead of filling the wrong field. Adding a fragment field means
  // adding a parameter here, in the constructor and in injectMembers.
  public static MembersInjector<MailListFragment> create(Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<MailTimeFormatter> mailTimeFormatterProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<Tracker> trackerHelperProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<AddressParser> addressParserProvider, Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider, Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider) {
    return new MailListFragment_MembersInjector(contactBadgeHelperProvider, mailTimeFormatterProvider, attachmentsPreviewMailListPreferencesProvider, mailListModuleAdapterProvider, featureManagerModuleAdapterProvider, coCosConfigModuleAdapterProvider, trackerHelperProvider, confirmDeletePreferencesProvider, backgroundDispatcherProvider, oneInboxTextProviderProvider, customTabsLauncherProvider, addressParserProvider, autoUploadPermissionLauncherProvider, swipeToUpsellHelperProvider);
  }

  // Must run before the fragment reads any of these fields, which hold their declared defaults
  // until then. Providers are asked in this order; if one throws, the fields before it are already
  // written and those after it stay unset. Calling it twice replaces every field with fresh get()
  // results.
  @Override
  public void injectMembers(MailListFragment instance) {
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProviderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncherProvider.get());
    injectSwipeToUpsellHelper(instance, swipeToUpsellHelperProvider.get());
  }

  // The annotation names the exact fragment field this method writes. That field must stay visible
  // to this package and keep its name, otherwise the assignment below stops compiling.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailListFragment instance, ContactBadgeHelper contactBadgeHelper) {
    // A plain field write with no null check: whatever the provider returned is stored as it is.
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.mailTimeFormatter")
  public static void injectMailTimeFormatter(MailListFragment instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.attachmentsPreviewMailListPreferences")
  public static void injectAttachmentsPreviewMailListPreferences(MailListFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(MailListFragment instance, MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.featureManagerModuleAdapter")
  public static void injectFeatureManagerModuleAdapter(MailListFragment instance, FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.coCosConfigModuleAdapter")
  public static void injectCoCosConfigModuleAdapter(MailListFragment instance, CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  // Parameter type and field name differ here (a Tracker goes into trackerHelper). The field name
  // in the annotation and in the assignment is what must match the fragment.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.trackerHelper")
  public static void injectTrackerHelper(MailListFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(MailListFragment instance, ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  // Stored like every other field; nothing here checks which dispatcher it is or starts any
  // coroutine on it.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.backgroundDispatcher")
  public static void injectBackgroundDispatcher(MailListFragment instance, CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.oneInboxTextProvider")
  public static void injectOneInboxTextProvider(MailListFragment instance, OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(MailListFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.addressParser")
  public static void injectAddressParser(MailListFragment instance, AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.autoUploadPermissionLauncher")
  public static void injectAutoUploadPermissionLauncher(MailListFragment instance, AutoUploadPermissionLauncher autoUploadPermissionLauncher) {
    instance.autoUploadPermissionLauncher = autoUploadPermissionLauncher;
  }

  // Last in the injectMembers order, so this field stays unset whenever any earlier provider
  // throws.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.swipeToUpsellHelper")
  public static void injectSwipeToUpsellHelper(MailListFragment instance, SwipeToUpsellHelper swipeToUpsellHelper) {
    instance.swipeToUpsellHelper = swipeToUpsellHelper;
  }
}
