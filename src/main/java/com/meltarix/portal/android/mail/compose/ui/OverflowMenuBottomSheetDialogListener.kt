package com.meltarix.portal.android.mail.compose.ui

import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority

/**
 * The compose screen's side of the overflow sheet: the current options and what the user picks.
 */
interface OverflowMenuBottomSheetDialogListener {
    val isActiveReadReceipt: Boolean
    val isSaveAsDraftVisible: Boolean

    fun getMailPriority(): ComposeMailPriority

    fun onSetReadReceipt(active: Boolean)

    fun onSetMailPriority(priority: ComposeMailPriority)

    fun onClickDelete()

    fun onClickSaveDraft()
}
