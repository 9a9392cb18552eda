package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.TrustedDialogConfigBlock

/**
 * Whether the mail list promotes trusted-sender images and discount offers in a folder, and how
 * sparsely. Folder names are compared without regard to case.
 */
class TrustedDialogPromotionProvider(private val trustedDialogConfigBlock: TrustedDialogConfigBlock) {

    suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean =
        trustedDialogConfigBlock.getFoldersWithImages().any { it.equals(folderName, ignoreCase = true) }

    suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String): Boolean =
        trustedDialogConfigBlock.getFoldersWithDiscountOffers().any { it.equals(folderName, ignoreCase = true) }

    suspend fun getMinDistance(): Int = trustedDialogConfigBlock.getMinDistance()

    suspend fun getMaxAgeInDays(): Int = trustedDialogConfigBlock.getMaxAgeInDays()
}
