/*
 * Fills the @Inject fields of a ShoppingListFragment from Dagger providers. The constructor and
 * the static create factory only store one Provider per field, and nothing is fetched until
 * injectMembers runs. injectMembers then calls get() on each provider in field order and hands
 * each value to a static injectX method, which assigns that field directly on the fragment. The
 * static setters take the instance and a plain value rather than a provider, so each one can also
 * set a single field on its own.
 */
package com.meltarix.portal.trackandtrace.ui.orders;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The QualifierMetadata list is empty, so no field carries a qualifier and each is bound by its
 * type alone. For example, the fragment's CoroutineDispatcher field takes the component's
 * unqualified CoroutineDispatcher binding.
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
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  // Each field holds a Provider rather than a value, so the lookup happens on every injectMembers
  // call. Whether two fragments get the same dispatcher depends on how the binding is scoped in
  // the component, not on this class.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  // The doubled name comes from wrapping the MailPclMessageProvider type in a
  // javax.inject.Provider. The fragment receives the MailPclMessageProvider itself.
  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  // ShoppingListViewModelFactory also injects OrderConverter and Preferences. The fragment and the
  // factory share an object only if that binding is scoped.
  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<MailListActionProvider> mailListActionProviderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Every parameter has a distinct Provider type, so a call with reordered arguments fails to
  // compile instead of wiring a value into the wrong field.
  public ShoppingListFragment_MembersInjector(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.mailListActionProviderProvider = mailListActionProviderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.swipeToUpsellHelperProvider = swipeToUpsellHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Does the same as the constructor, but its return type is the MembersInjector interface, so
  // callers depend only on injectMembers.
  public static MembersInjector<ShoppingListFragment> create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ShoppingListFragment_MembersInjector(backgroundDispatcherProvider, contactBadgeHelperProvider, preferencesProvider, attachmentsPreviewMailListPreferencesProvider, mailTimeFormatterProvider, mailPclMessageProviderProvider, orderConverterProvider, mailListModuleAdapterProvider, mailModuleTrackerProvider, mailRefresherProviderProvider, mailListActionProviderProvider, customTabsLauncherProvider, swipeToUpsellHelperProvider, featureManagerProvider);
  }

  // Fetches and assigns one field at a time, in declaration order. If a provider's get() throws,
  // the fields before it stay set and the rest keep their old values, which can leave the fragment
  // partly injected. A second call overwrites every field with fresh get() results.
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // Here backgroundDispatcher comes from the graph. ShoppingListViewModelFactory instead hands
    // its view model Dispatchers.IO directly.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProviderProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectMailListActionProvider(instance, mailListActionProviderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectSwipeToUpsellHelper(instance, swipeToUpsellHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // @InjectedFieldSignature names the field this setter writes, given as the class name plus the
  // field name. The assignment touches the field directly from this package, so the fragment's
  // field cannot be private.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.backgroundDispatcher")
  public static void injectBackgroundDispatcher(ShoppingListFragment instance,
      CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(ShoppingListFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    // ShoppingListMailItemViewHolder takes a ContactBadgeHelper in its constructor, the same type
    // this field holds. There is no null check, so whatever value is passed is stored as is.
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.preferences")
  public static void injectPreferences(ShoppingListFragment instance, Preferences preferences) {
    // Assigned as given. Nothing here reads or validates the preferences.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.attachmentsPreviewMailListPreferences")
  public static void injectAttachmentsPreviewMailListPreferences(ShoppingListFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailTimeFormatter")
  public static void injectMailTimeFormatter(ShoppingListFragment instance,
      MailTimeFormatter mailTimeFormatter) {
    // The view holder's constructor takes a MailTimeFormatter of this type and uses it to format
    // each row's date against the current time.
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailPclMessageProvider")
  public static void injectMailPclMessageProvider(ShoppingListFragment instance,
      MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.orderConverter")
  public static void injectOrderConverter(ShoppingListFragment instance,
      OrderConverter orderConverter) {
    // Sets only the fragment's field. The factory gets its own OrderConverter through its
    // injector.
    instance.orderConverter = orderConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(ShoppingListFragment instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailModuleTracker")
  public static void injectMailModuleTracker(ShoppingListFragment instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailRefresherProvider")
  public static void injectMailRefresherProvider(ShoppingListFragment instance,
      MailRefresherProvider mailRefresherProvider) {
    // MailRefresherProvider is the bound type itself, not a javax.inject.Provider. It is assigned
    // once here and is not resolved again per use.
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailListActionProvider")
  public static void injectMailListActionProvider(ShoppingListFragment instance,
      MailListActionProvider mailListActionProvider) {
    // Same pattern as mailRefresherProvider: MailListActionProvider is the injected value, not a
    // provider wrapper.
    instance.mailListActionProvider = mailListActionProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(ShoppingListFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    // Set without reading the instance's state, so the order of these setters does not matter to
    // the fragment's fields.
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.swipeToUpsellHelper")
  public static void injectSwipeToUpsellHelper(ShoppingListFragment instance,
      SwipeToUpsellHelper swipeToUpsellHelper) {
    // The setter is static and needs no providers, so a single field such as this one can be set
    // with any SwipeToUpsellHelper without building the whole injector.
    instance.swipeToUpsellHelper = swipeToUpsellHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.featureManager")
  public static void injectFeatureManager(ShoppingListFragment instance,
      FeatureManager featureManager) {
    // Last field in the injectMembers sequence. If any earlier provider throws, featureManager is
    // not set.
    instance.featureManager = featureManager;
  }
}
