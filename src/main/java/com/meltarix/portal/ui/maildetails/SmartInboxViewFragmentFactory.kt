package com.meltarix.portal.ui.maildetails

import androidx.fragment.app.Fragment
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.contract.ContractSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

/**
 * Builds the smart-inbox header shown above a mail: the order view of a shopping mail, the header
 * of the mail's smart folder, or the newsletter teaser while the smart inbox onboarding is still due.
 */
class SmartInboxViewFragmentFactory(
    private val featureManager: FeatureManager,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /** Null when the mail has no header, or its smart folder is not stored for the account. */
    fun createFragment(data: SmartHeaderFragmentData, callingFolder: Folder): Fragment? {
        val mail = data.mailViewItem
        if (mail.smartHeaderType == SmartHeaderType.TNT) {
            // the order of a shopping mail, asked of the orders service by the mail's id there
            return TnTSmartViewFragment.newInstance(mail.accountId, MailUriHelper.parseMailId(mail.mailUid))
        }
        val (folderType, headerClass) = when (mail.smartHeaderType) {
            SmartHeaderType.NEWSLETTER -> FolderType.SmartFolder.Newsletter to NewsletterSmartInboxHeaderFragment::class.java
            SmartHeaderType.SOCIAL_MEDIA -> FolderType.SmartFolder.Social to SocialMediaSmartInboxHeaderFragment::class.java
            SmartHeaderType.CONTRACT -> FolderType.SmartFolder.Contracts to ContractSmartInboxHeaderFragment::class.java
            else -> return null
        }
        val smartFolder = runBlocking(backgroundDispatcher) {
            virtualFolderRepository.getVirtualFolder(mail.accountId, folderType)
        } ?: return null
        if (data.isOnBoardingRequired && mail.smartHeaderType == SmartHeaderType.NEWSLETTER) {
            return NewsletterTeaserSmartViewFragment.newInstance(callingFolder, smartFolder, mail.mailId, mail.accountId)
        }
        return SmartInboxHeaderFragment.newInstance(
            headerClass, callingFolder, smartFolder, mail.mailId, mail.accountId, data.smartActionsResponse, mail.sender
        )
    }
}
