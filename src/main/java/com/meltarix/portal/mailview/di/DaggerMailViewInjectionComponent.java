/*
 * Builds the viewer's object graph from a single MailViewInjectionModule. The builder takes the
 * module, and build wraps it in the private implementation. Each inject method then sets the
 * target's fields through that type's members injector. The implementation keeps no cache: every
 * object is either asked from the module at the moment of injection or constructed anew with new.
 * Two injections of the same target share only what the module itself hands out again.
 */
package com.meltarix.portal.mailview.di;

import android.content.Context;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.mailview.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.mailview.ui.ExternalContentManager;
import com.meltarix.portal.mailview.ui.FolderManagerOpener;
import com.meltarix.portal.mailview.ui.MailViewActivity;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewActivity_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewFragment;
import com.meltarix.portal.mailview.ui.MailViewFragment_MembersInjector;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.mailview.ui.InlineResourceConverter;
import com.meltarix.portal.mailview.ui.MailPrinter;
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewItemConverter;
import com.meltarix.portal.mailview.ui.PgpBodyDelegate;
import com.meltarix.portal.mailview.ui.PgpInviteDelegate;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Entry point for the viewer's object graph. builder() is the only way to get a
 * MailViewInjectionComponent; the graph comes into being when build() receives the module.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMailViewInjectionComponent {
  // This class is never instantiated; it only hosts builder and the nested types.
  private DaggerMailViewInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This stays null until mailViewInjectionModule is called.
     */
    private MailViewInjectionModule mailViewInjectionModule;

    private Builder() {
    }

    public Builder mailViewInjectionModule(MailViewInjectionModule mailViewInjectionModule) {
      // A null module throws NullPointerException right here, so the field can be null only if
      // this setter was never called.
      this.mailViewInjectionModule = Preconditions.checkNotNull(mailViewInjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException if mailViewInjectionModule was never set.
     */
    public MailViewInjectionComponent build() {
      Preconditions.checkBuilderRequirement(mailViewInjectionModule, MailViewInjectionModule.class);
      // The builder keeps its module afterwards, so calling build twice gives two graphs over the
      // same module.
      return new MailViewInjectionComponentImpl(mailViewInjectionModule);
    }
  }

  // Implements MailViewInjectionComponent; instances come only from Builder.build.
  private static final class MailViewInjectionComponentImpl implements MailViewInjectionComponent {
    private final MailViewInjectionModule module;

    private MailViewInjectionComponentImpl(MailViewInjectionModule mailViewInjectionModuleParam) {
      // The module is the only state here; every provide call below goes back to it.
      this.module = mailViewInjectionModuleParam;
    }

    /**
     * Unscoped: every injection builds its own converter around the module's objects.
     */
    private MailViewItemConverter mailViewItemConverter() {
      // One AddressWrapper is shared by the Contacts, the badge helper and the converter built in
      // this call, but each call makes a new one.
      Context context = module.provideContext();
      AddressWrapper addressWrapper = new AddressWrapper();
      ContactBadgeHelper contactBadgeHelper = new ContactBadgeHelper(addressWrapper, new Contacts(context, addressWrapper), new ContactBadgeCharacterExtractor(), context);
      return new MailViewItemConverter(context, addressWrapper, contactBadgeHelper, module.provideTracker(), module.provideMailViewModuleAdapter());
    }

    @Override
    public Context getContext() {
      // This asks the module on every call instead of keeping the first Context.
      return module.provideContext();
    }

    @Override
    public void inject(MailViewFragmentViewModelFactory mailViewFragmentViewModelFactory) {
      // Delegates to the helper below and drops the instance it returns.
      injectMailViewFragmentViewModelFactory(mailViewFragmentViewModelFactory);
    }

    private MailViewFragmentViewModelFactory injectMailViewFragmentViewModelFactory(
        MailViewFragmentViewModelFactory instance) {
      // providePreferencesInterface and provideMailViewModuleAdapter are asked again for each
      // object that needs them, here and in the lines below.
      MailViewFragmentViewModelFactory_MembersInjector.injectExternalContentManager(instance, new ExternalContentManager(module.providePreferencesInterface(), module.provideMailViewModuleAdapter()));
      MailViewFragmentViewModelFactory_MembersInjector.injectInlineResourceConverter(instance, new InlineResourceConverter(module.provideContext(), module.providePreferencesInterface()));
      MailViewFragmentViewModelFactory_MembersInjector.injectPgpInviteDelegate(instance, new PgpInviteDelegate(module.provideTracker(), module.provideMailViewModuleAdapter()));
      MailViewFragmentViewModelFactory_MembersInjector.injectPgpBodyDelegate(instance, new PgpBodyDelegate(module.provideContext(), module.provideMailViewModuleAdapter()));
      MailViewFragmentViewModelFactory_MembersInjector.injectMailPrinter(instance, new MailPrinter());
      // The converter is built fresh for this factory, with its own contact helpers.
      MailViewFragmentViewModelFactory_MembersInjector.injectMailViewItemConverter(instance, mailViewItemConverter());
      MailViewFragmentViewModelFactory_MembersInjector.injectPreferences(instance, module.providePreferencesInterface());
      MailViewFragmentViewModelFactory_MembersInjector.injectModuleAdapter(instance, module.provideMailViewModuleAdapter());
      // The account manager is the last field set; the method returns the same object it was
      // given.
      MailViewFragmentViewModelFactory_MembersInjector.injectAccountManager(instance, module.provideAccountManager$mail());
      return instance;
    }

    @Override
    public void inject(MailViewActivityViewModelFactory mailViewActivityViewModelFactory) {
      // The activity factory gets module objects plus a new VirtualFolderRepository on each
      // injection.
      MailViewActivityViewModelFactory_MembersInjector.injectModuleAdapter(mailViewActivityViewModelFactory, module.provideMailViewModuleAdapter());
      MailViewActivityViewModelFactory_MembersInjector.injectPreferences(mailViewActivityViewModelFactory, module.providePreferencesInterface());
      // The repository gets a method reference, so the module's database is asked for only when
      // the repository calls it, not during injection.
      MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(mailViewActivityViewModelFactory, new VirtualFolderRepository(module::provideMailDatabase));
    }

    @Override
    public void inject(MailViewActivity mailViewActivity) {
      // All four fields come straight from the module; nothing is constructed for the activity.
      MailViewActivity_MembersInjector.injectModuleAdapter(mailViewActivity, module.provideMailViewModuleAdapter());
      MailViewActivity_MembersInjector.injectInjectedPreferences(mailViewActivity, module.providePreferencesInterface());
      MailViewActivity_MembersInjector.injectInjectedReachTracker(mailViewActivity, module.provideReachTracker());
      MailViewActivity_MembersInjector.injectInjectedTrackerHelper(mailViewActivity, module.provideTracker());
    }

    /**
     * Contacts and the badge helper are unscoped: each fragment gets its own around the context.
     */
    @Override
    public void inject(MailViewFragment mailViewFragment) {
      // The Context is read once and reused for every object this fragment gets.
      Context context = module.provideContext();
      AddressWrapper addressWrapper = new AddressWrapper();
      // This one Contacts instance goes into both the fragment's contacts field and its badge
      // helper, so the two share the same object.
      Contacts contacts = new Contacts(context, addressWrapper);
      MailViewFragment_MembersInjector.injectContext(mailViewFragment, context);
      MailViewFragment_MembersInjector.injectContacts(mailViewFragment, contacts);
      MailViewFragment_MembersInjector.injectContactBadgeHelper(mailViewFragment, new ContactBadgeHelper(addressWrapper, contacts, new ContactBadgeCharacterExtractor(), context));
      MailViewFragment_MembersInjector.injectPreferences(mailViewFragment, module.providePreferencesInterface());
      // Built around the same Context as the helpers above.
      MailViewFragment_MembersInjector.injectConfirmDeletePreferences(mailViewFragment, new ConfirmDeletePreferences(context));
      MailViewFragment_MembersInjector.injectFolderManagerOpener(mailViewFragment, new FolderManagerOpener(context, module.provideMailViewModuleAdapter()));
      MailViewFragment_MembersInjector.injectCollector(mailViewFragment, module.provideCollector());
      MailViewFragment_MembersInjector.injectModuleAdapter(mailViewFragment, module.provideMailViewModuleAdapter());
      // The remaining fields come straight from the module.
      MailViewFragment_MembersInjector.injectMailViewWebHelper(mailViewFragment, module.provideMailViewWebHelper());
    }

    @Override
    public void inject(UnsubscribeConsentDialogFragment unsubscribeConsentDialogFragment) {
      // The dialog needs only the module adapter.
      UnsubscribeConsentDialogFragment_MembersInjector.injectModuleAdapter(unsubscribeConsentDialogFragment, module.provideMailViewModuleAdapter());
    }

    @Override
    public void inject(RfcHeaderDialogFragment rfcHeaderDialogFragment) {
      // Each dialog gets a new view-model factory around the module adapter; the tracker comes
      // from the module.
      RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(rfcHeaderDialogFragment, new RfcHeaderFragmentViewModelFactory(module.provideMailViewModuleAdapter()));
      RfcHeaderDialogFragment_MembersInjector.injectTracker(rfcHeaderDialogFragment, module.provideTracker());
    }
  }
}
