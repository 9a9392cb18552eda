package com.meltarix.portal.ui.maildetails

import androidx.annotation.WorkerThread
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import dagger.Reusable

@Reusable
class VirtualFolderProvider(private val virtualFolderRepository: VirtualFolderRepository) {

    /**
     *  Blocking call which gets the folder for the given virtual folder type and account id,
     *  or [Folder.Invalid] if there is none.
     */
    @WorkerThread
    fun getVirtualFolderByFolderType(accountId: Long, folderType: FolderType.VirtualFolder): Folder {
        // A missing folder is mapped to Folder.Invalid, so callers never receive null.
        return virtualFolderRepository.getVirtualFolderBlocking(accountId, folderType) ?: Folder.Invalid
    }
}
