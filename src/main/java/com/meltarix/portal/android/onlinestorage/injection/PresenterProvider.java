package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;

/**
 * The component's one holder of presenters for the module's screens (bound once per component). The screens that
 * take their presenter from here get a new one, injected by the component.
 */
public final class PresenterProvider {

    public BackupFolderListPresenter getBackupFolderListPresenter() {
        BackupFolderListPresenter presenter = new BackupFolderListPresenter();
        ComponentProvider.getApplicationComponent().inject(presenter);
        return presenter;
    }

    public AutouploadPreferencesPresenter getAutouploadPreferencesPresenter() {
        AutouploadPreferencesPresenter presenter = new AutouploadPreferencesPresenter();
        ComponentProvider.getApplicationComponent().inject(presenter);
        return presenter;
    }
}
