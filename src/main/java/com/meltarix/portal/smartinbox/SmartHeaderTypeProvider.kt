/*
 * Picks the smart header type for a mail from the virtual smart folders that the repository lists
 * for the mail's id.
 */
package com.meltarix.portal.smartinbox

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import dagger.Reusable

@Reusable
class SmartHeaderTypeProvider (
    private val virtualFolderRepository: VirtualFolderRepository
) {
    fun byMail(mail: Mail): SmartHeaderType {
        val mailSmartFolders = virtualFolderRepository.getVirtualFoldersForMail(mail.id).map { it.virtualFolderType }

        // The checks run in a fixed order, so a mail in several folders gets the first match. For
        // example, a mail in both Newsletter and Social yields NEWSLETTER, and Orders maps to TNT.
        // An empty list, or no listed folder, gives NONE.
        return when {
            mailSmartFolders.contains(SmartFolder.General) -> SmartHeaderType.IMPORTANT
            mailSmartFolders.contains(SmartFolder.Newsletter) -> SmartHeaderType.NEWSLETTER
            mailSmartFolders.contains(SmartFolder.Orders) -> SmartHeaderType.TNT
            mailSmartFolders.contains(SmartFolder.Social) -> SmartHeaderType.SOCIAL_MEDIA
            mailSmartFolders.contains(SmartFolder.Contracts) -> SmartHeaderType.CONTRACT
            else -> SmartHeaderType.NONE
        }
    }
}
