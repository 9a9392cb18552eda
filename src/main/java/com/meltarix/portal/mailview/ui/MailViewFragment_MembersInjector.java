/*
 * Fills the dependency fields of a MailViewFragment that already exists, for Dagger, which calls
 * injectMembers on a fragment it did not construct itself. Nine providers are captured once,
 * through create or the constructor. injectMembers then asks each provider for a value and hands
 * it to one static setter per field, in a fixed order. The static setters can also be called alone
 * to set a single field without going through the providers. No state is kept between calls apart
 * from the stored providers.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MailViewFragment_MembersInjector implements MembersInjector<MailViewFragment> {
  /**
   * There is one provider per injected field. Whether get() returns a new object or a shared one
   * on each call depends on how the provider was bound, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<Collector> collectorProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<MailViewWebHelper> mailViewWebHelperProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until a fragment is
   * injected.
   */
  public MailViewFragment_MembersInjector(final Provider<Context> contextProvider,
      final Provider<Contacts> contactsProvider,
      final Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      final Provider<PreferencesInterface> preferencesProvider,
      final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      final Provider<FolderManagerOpener> folderManagerOpenerProvider,
      final Provider<Collector> collectorProvider,
      final Provider<MailViewModuleAdapter> moduleAdapterProvider,
      final Provider<MailViewWebHelper> mailViewWebHelperProvider) {
    this.contextProvider = contextProvider;
    this.contactsProvider = contactsProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.collectorProvider = collectorProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.mailViewWebHelperProvider = mailViewWebHelperProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the providers in the same order
   * as the fields.
   */
  public static MembersInjector<MailViewFragment> create(final Provider<Context> contextProvider,
      final Provider<Contacts> contactsProvider,
      final Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      final Provider<PreferencesInterface> preferencesProvider,
      final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      final Provider<FolderManagerOpener> folderManagerOpenerProvider,
      final Provider<Collector> collectorProvider,
      final Provider<MailViewModuleAdapter> moduleAdapterProvider,
      final Provider<MailViewWebHelper> mailViewWebHelperProvider) {
    return new MailViewFragment_MembersInjector(contextProvider, contactsProvider, contactBadgeHelperProvider, preferencesProvider, confirmDeletePreferencesProvider, folderManagerOpenerProvider, collectorProvider, moduleAdapterProvider, mailViewWebHelperProvider);
  }

  /**
   * Resolves and assigns all nine fields in declaration order, with one get() per provider per
   * call. If a provider throws, the fields set before it keep their new values and the later ones
   * keep whatever they held, so a failed injection can leave the fragment partly filled. No null
   * check is made, so a provider that returns null stores null.
   */
  @Override
  public void injectMembers(final MailViewFragment instance) {
    injectContext(instance, contextProvider.get());
    injectContacts(instance, contactsProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectCollector(instance, collectorProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectMailViewWebHelper(instance, mailViewWebHelperProvider.get());
  }

  /**
   * The annotation string names the target field as its fully qualified owner plus the field name.
   * It must stay in step with the field this setter assigns.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.context")
  public static void injectContext(final MailViewFragment instance, final Context context) {
    // This is a direct assignment from another class, which compiles only because the field is not
    // private. Making the field private would break this setter and the others like it.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.contacts")
  public static void injectContacts(final MailViewFragment instance, final Contacts contacts) {
    instance.contacts = contacts;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(final MailViewFragment instance,
      final ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.preferences")
  public static void injectPreferences(final MailViewFragment instance,
      final PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(final MailViewFragment instance,
      final ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(final MailViewFragment instance,
      final FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.collector")
  public static void injectCollector(final MailViewFragment instance, final Collector collector) {
    instance.collector = collector;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.moduleAdapter")
  public static void injectModuleAdapter(final MailViewFragment instance,
      final MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  /**
   * This is the last setter that injectMembers calls, so this field is the final one written in a
   * successful injection.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragment.mailViewWebHelper")
  public static void injectMailViewWebHelper(final MailViewFragment instance,
      final MailViewWebHelper mailViewWebHelper) {
    instance.mailViewWebHelper = mailViewWebHelper;
  }
}
