/*
 * Connects an appcompat action mode to the mail list's selection. Creating the mode inflates one
 * of two menus, depending on whether the folder is spam. Item clicks go to MailListActionMode.
 * Each prepare pass sets the title from the current selected count. Destroying the mode clears the
 * selection, closes MailListActionMode's state and then notifies the owner.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface

@StabilityInferred(parameters = 0)
class MailListActionModeCallback(
  private val activity: Activity,
  private val mailSelector: MailSelectorInterface,
  private val mailListActionMode: MailListActionMode,
  private val callback: OnActionModeClosed,
  private val isSpamFolder: Boolean
) : ActionMode.Callback {

  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    return mailListActionMode.onActionItemClicked(mode, item)
  }

  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    if (isSpamFolder) {
      // Spam folders get their own menu resource; every other folder shares the default list
      // actions menu.
      mode.menuInflater.inflate(R.menu.message_list_actions_spam, menu)
    } else {
      mode.menuInflater.inflate(R.menu.message_list_actions, menu)
    }
    // Returning true lets the action mode start with the inflated menu.
    return true
  }

  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
    // The title is rebuilt on every prepare, so invalidating the mode after a selection change
    // refreshes the count.
    mode.title = toolbarString
    mode.subtitle = null
    return true
  }

  override fun onDestroyActionMode(mode: ActionMode) {
    // The selection is cleared before the owner's callback runs, so the listener observes an empty
    // selection.
    mailSelector.setAllSelected(false)
    mailListActionMode.closeActionModeIfOpen(false)
    callback.onActionModeClosed()
  }

  private val toolbarString: String
    get() {
      // The count serves both as plural selector and format argument, so 3 selected mails pick the
      // "other" form filled with 3.
      val selectedCount = mailSelector.selectedCount
      return activity.resources.getQuantityString(
        R.plurals.message_list_action_mode_title, selectedCount, selectedCount
      )
    }

  fun interface OnActionModeClosed {
    fun onActionModeClosed()
  }
}
