/*
 * Builds MailViewFragmentViewModel for one mail. The mail id and folder come from the constructor,
 * and the remaining collaborators are field-injected from the mail view component. create passes
 * all of these to the model together with the IO dispatcher.
 */
package com.meltarix.portal.mailview.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.mailview.MailViewModule;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.model.Folder;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class MailViewFragmentViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    ExternalContentManager externalContentManager;
    @Inject
    InlineResourceConverter inlineResourceConverter;
    @Inject
    PgpInviteDelegate pgpInviteDelegate;
    @Inject
    PgpBodyDelegate pgpBodyDelegate;
    @Inject
    MailPrinter mailPrinter;
    @Inject
    MailViewItemConverter mailViewItemConverter;
    @Inject
    PreferencesInterface preferences;
    @Inject
    MailViewModuleAdapter moduleAdapter;
    @Inject
    AccountManager accountManager;

    /**
     * Each view model this factory creates receives these two values unchanged, including a null
     * id.
     */
    private final Long mailId;
    private final Folder folder;

    MailViewFragmentViewModelFactory(Long messageId, Folder folder) {
        // Injection runs first and fills every field that create reads; the arguments are only
        // stored.
        MailViewModule.INSTANCE.getMailViewComponent().inject(this);
        mailId = messageId;
        this.folder = folder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes for MailViewFragmentViewModel or a supertype such as ViewModel; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MailViewFragmentViewModel.class)) {
            return (T) new MailViewFragmentViewModel(mailId, mailViewItemConverter, preferences,
                    externalContentManager, inlineResourceConverter, pgpInviteDelegate, pgpBodyDelegate,
                    mailPrinter, folder, accountManager, moduleAdapter, Dispatchers.getIO());
        }
        throw new IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory");
    }
}
