/*
 * Creates MailViewActivityViewModel from dependencies that are injected into this factory's fields
 * when it is constructed. The repository comes from the module adapter's
 * provideMailListRepository, and the model gets the IO dispatcher.
 */
package com.meltarix.portal.mailview.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.mailview.MailViewModule;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class MailViewActivityViewModelFactory implements ViewModelProvider.Factory {

    @Inject MailViewModuleAdapter moduleAdapter;
    @Inject PreferencesInterface preferences;
    @Inject VirtualFolderRepository virtualFolderRepository;

    public MailViewActivityViewModelFactory() {
        // Injection must finish here, before create reads the three fields.
        MailViewModule.INSTANCE.getMailViewComponent().inject(this);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes for MailViewActivityViewModel itself or a supertype such as ViewModel; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MailViewActivityViewModel.class)) {
            return (T) new MailViewActivityViewModel(moduleAdapter.provideMailListRepository(),
                    virtualFolderRepository, preferences, moduleAdapter, Dispatchers.getIO());
        }
        throw new IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory");
    }
}
