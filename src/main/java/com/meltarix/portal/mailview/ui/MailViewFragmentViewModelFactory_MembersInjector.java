/*
 * Fills the nine injected fields of MailViewFragmentViewModelFactory. The injector holds one
 * provider per field, and injectMembers asks each provider for a value and assigns it through that
 * field's static method. The static methods can also be called on their own. The fields are
 * package-visible, which lets this class in the same package assign them directly.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MailViewFragmentViewModelFactory_MembersInjector implements MembersInjector<MailViewFragmentViewModelFactory> {
  /**
   * One provider per target field, stored at construction and read again on every injectMembers
   * call.
   */
  private final Provider<ExternalContentManager> externalContentManagerProvider;

  private final Provider<InlineResourceConverter> inlineResourceConverterProvider;

  private final Provider<PgpInviteDelegate> pgpInviteDelegateProvider;

  private final Provider<PgpBodyDelegate> pgpBodyDelegateProvider;

  private final Provider<MailPrinter> mailPrinterProvider;

  private final Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Takes the providers in field order without resolving any of them; values are fetched only when
   * injectMembers runs.
   */
  public MailViewFragmentViewModelFactory_MembersInjector(
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider, Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.externalContentManagerProvider = externalContentManagerProvider;
    this.inlineResourceConverterProvider = inlineResourceConverterProvider;
    this.pgpInviteDelegateProvider = pgpInviteDelegateProvider;
    this.pgpBodyDelegateProvider = pgpBodyDelegateProvider;
    this.mailPrinterProvider = mailPrinterProvider;
    this.mailViewItemConverterProvider = mailViewItemConverterProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static entry that wraps the given providers in a new injector, in the same order as the
   * constructor.
   */
  public static MembersInjector<MailViewFragmentViewModelFactory> create(
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider, Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new MailViewFragmentViewModelFactory_MembersInjector(externalContentManagerProvider, inlineResourceConverterProvider, pgpInviteDelegateProvider, pgpBodyDelegateProvider, mailPrinterProvider, mailViewItemConverterProvider, preferencesProvider, moduleAdapterProvider, accountManagerProvider);
  }

  /**
   * Calls get on every provider each time it runs, in declaration order. Each field therefore
   * receives whatever its provider yields at that moment, and a second call replaces all nine
   * values.
   */
  @Override
  public void injectMembers(MailViewFragmentViewModelFactory instance) {
    injectExternalContentManager(instance, externalContentManagerProvider.get());
    injectInlineResourceConverter(instance, inlineResourceConverterProvider.get());
    injectPgpInviteDelegate(instance, pgpInviteDelegateProvider.get());
    injectPgpBodyDelegate(instance, pgpBodyDelegateProvider.get());
    injectMailPrinter(instance, mailPrinterProvider.get());
    injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The assignment overwrites any earlier
   * value with no check, so a null argument is stored as null.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.externalContentManager")
  public static void injectExternalContentManager(MailViewFragmentViewModelFactory instance,
      ExternalContentManager externalContentManager) {
    instance.externalContentManager = externalContentManager;
  }

  /**
   * The converter set here is the one whose rewritten img sources the fragment view model later
   * receives.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.inlineResourceConverter")
  public static void injectInlineResourceConverter(MailViewFragmentViewModelFactory instance,
      InlineResourceConverter inlineResourceConverter) {
    instance.inlineResourceConverter = inlineResourceConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.pgpInviteDelegate")
  public static void injectPgpInviteDelegate(MailViewFragmentViewModelFactory instance,
      PgpInviteDelegate pgpInviteDelegate) {
    instance.pgpInviteDelegate = pgpInviteDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.pgpBodyDelegate")
  public static void injectPgpBodyDelegate(MailViewFragmentViewModelFactory instance,
      PgpBodyDelegate pgpBodyDelegate) {
    instance.pgpBodyDelegate = pgpBodyDelegate;
  }

  /**
   * MailPrinter is bound as Reusable, so the instance here may be shared with other injections.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.mailPrinter")
  public static void injectMailPrinter(MailViewFragmentViewModelFactory instance,
      MailPrinter mailPrinter) {
    instance.mailPrinter = mailPrinter;
  }

  /**
   * Like the other static setters, this bypasses the providers, so a caller can place a chosen
   * converter directly into one factory instance.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.mailViewItemConverter")
  public static void injectMailViewItemConverter(MailViewFragmentViewModelFactory instance,
      MailViewItemConverter mailViewItemConverter) {
    instance.mailViewItemConverter = mailViewItemConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.preferences")
  public static void injectPreferences(MailViewFragmentViewModelFactory instance,
      PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.moduleAdapter")
  public static void injectModuleAdapter(MailViewFragmentViewModelFactory instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  /**
   * The last assignment in injectMembers; once it returns, create has every collaborator it passes
   * to the view model.
   */
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.accountManager")
  public static void injectAccountManager(MailViewFragmentViewModelFactory instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
