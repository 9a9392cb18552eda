package com.meltarix.portal.injection;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;

/**
 * What static helpers read from the application's graph (FolderHelper): the folder repositories,
 * the virtual folder provider and the feature manager. The live
 * component extends it, so {@link ComponentProvider#getApplicationComponent()} serves both.
 */
public interface ApplicationComponent {

  FolderRepository getFolderRepository();

  VirtualFolderRepository getVirtualFolderRepository();

  VirtualFolderProvider getVirtualFolderProvider();

  FeatureManager getFeatureManager();
}
