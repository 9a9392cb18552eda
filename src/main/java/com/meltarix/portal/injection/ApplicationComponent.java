package com.meltarix.portal.injection;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;

/**
 * The repositories that static helpers read from the application's graph (FolderHelper). The live
 * component extends it, so {@link ComponentProvider#getApplicationComponent()} serves both.
 */
public interface ApplicationComponent {

  FolderRepository getFolderRepository();

  VirtualFolderRepository getVirtualFolderRepository();
}
