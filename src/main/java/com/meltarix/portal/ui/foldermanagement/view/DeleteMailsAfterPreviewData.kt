package com.meltarix.portal.ui.foldermanagement.view

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

/**
 * Sample entries for the DeleteMailsAfterView preview, with labels longer than the real ones.
 */
internal val largeExpireTimeObjectForPreview = listOf(
    ExpireTimeObject(0, "Never delete mails in this folder"),
    ExpireTimeObject(30, "After 30 days in this folder"),
    ExpireTimeObject(365, "After 12 months in this folder"),
)
