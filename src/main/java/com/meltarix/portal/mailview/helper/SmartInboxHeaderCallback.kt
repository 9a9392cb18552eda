/*
 * Receives smart inbox header clicks, either a label with its Folder or a newsletter teaser with a
 * category name, and holds two extra key strings.
 */
package com.meltarix.portal.mailview.helper

import com.meltarix.portal.model.Folder

interface SmartInboxHeaderCallback {
    fun onLabelClicked(folder: Folder)
    fun onNewsletterTeaserClicked(pixelSmartCategoryName: String)

    companion object {
        const val SMART_VIEW_FOLDER_EXTRA = "SmartViewFolder"
        const val SMART_VIEW_ACCOUNT_ID_EXTRA = "SmartViewAccountId"
    }

}
