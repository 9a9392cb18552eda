package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

/**
 * Whether a smart category may show inbox ads for an account: the category must be one the
 * configuration allows ads in, and the account must have given the smart inbox permission (its
 * mails are only sorted into categories then).
 */
class IsSmartCategoryCapableToShowAdsUseCase(
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
) {
    operator fun invoke(accountUuid: String, smartCategoryName: String): Boolean =
        smartCategoryName in smartCategoriesForInboxAdProvider.smartCategoriesAllowedToDisplayAds &&
            smartInboxPermissionStore.readPermission(accountUuid, PermissionType.SI_SMART_INBOX)?.state ==
            PermissionStatus.VALID
}
