package com.meltarix.portal.ui.maillist.view

import android.view.MenuItem
import androidx.appcompat.view.ActionMode

/**
 * The multi-select action mode of a mail list, as its screen runs it: started or refreshed when
 * the selection changes, closed when it empties, and told about the tapped action.
 */
abstract class MailListActionMode {
    abstract fun closeActionModeIfOpen(finishActionMode: Boolean)

    abstract fun refreshActionMode()

    abstract fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
}
