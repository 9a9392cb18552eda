package com.meltarix.portal.manager

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

/**
 * Which smart categories the drawer lists for an account: the four sorting categories always, and
 * the General category (the inbox of the one inbox) only while the one inbox is active for an
 * account that has the feature.
 */
class NavDrawerSmartFolderVisibilityHelper(
    private val featureManager: FeatureManager,
    private val account: Account,
) {
    fun getAllowedSmartFolders(oneInboxActive: Boolean): List<FolderType.SmartFolder> {
        val categories = listOf(
            FolderType.SmartFolder.Newsletter,
            FolderType.SmartFolder.Orders,
            FolderType.SmartFolder.Social,
            FolderType.SmartFolder.Contracts,
        )
        return if (oneInboxActive && featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            listOf(FolderType.SmartFolder.General) + categories
        } else {
            categories
        }
    }
}
