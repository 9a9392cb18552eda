/*
 * Routes mail list behaviour per folder type. Each method first checks for a connector registered
 * in specialMailListConnectors under folderType.value. If one exists, the connector's observer,
 * delete action, supported actions or click executor is used. Otherwise the method falls back to
 * the injected defaults. The class keeps no state between calls; only registerFolderUpdateObserver
 * creates a new object.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.modules.MailListConnector
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.viewmodel.CurrentFolder
import com.meltarix.portal.ui.maillist.viewmodel.MailDbRoomObserver
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor
import dagger.Reusable

@Reusable
@StabilityInferred(parameters = 0)
class MailListActionProvider(
  private val mailListItemClickExecutor: MailListClickExecutor,
  private val mailsDeleteActionHandler: MailsDeleteActionHandler,
  private val specialMailListConnectors: Map<Int, MailListConnector>,
  private val mailRepository: MailRepository,
  private val folderRepository: FolderRepository,
  private val crashManager: CrashManager
) {

  fun registerFolderUpdateObserver(
    folderType: FolderType,
    folderId: Long?,
    accountId: Long,
    mailListUpdateObserver: MailListUpdateObserver
  ): MailListObserver {
    // Special folders reuse their connector's observer. Any other folder gets a fresh
    // MailDbRoomObserver scoped to this account, folder id and type.
    val mailListObserver: MailListObserver = if (specialMailListConnectors.containsKey(folderType.value)) {
      specialMailListConnectors.getValue(folderType.value).mailListObserver
    } else {
      MailDbRoomObserver(mailRepository, folderRepository, crashManager).apply {
        currentFolder = CurrentFolder(accountId, folderId, folderType)
      }
    }
    // The update target is attached before register() is called. The same observer is returned so
    // the caller keeps a handle to it.
    mailListObserver.mailListUpdateObserver = mailListUpdateObserver
    mailListObserver.register()
    return mailListObserver
  }

  /**
   * A special connector's delete action takes precedence over the shared mails delete handler.
   */
  fun provideMailDeleteActionHandler(folderType: FolderType): DeleteAction {
    return if (specialMailListConnectors.containsKey(folderType.value)) {
      specialMailListConnectors.getValue(folderType.value).deleteAction
    } else {
      mailsDeleteActionHandler
    }
  }

  @JvmOverloads
  fun getListOfSupportedActions(folderType: FolderType, accountId: Long = -333L): List<MailListAction> {
    return if (specialMailListConnectors.containsKey(folderType.value)) {
      specialMailListConnectors.getValue(folderType.value).supportedActions
    } else {
      // Example: a non-special folder with accountId -100 yields all MailListAction values except
      // MOVE. Special folders ignore accountId entirely.
      if (accountId == -100L) { // every action except MOVE for this account id
        MailListAction.values().filter { it != MailListAction.MOVE }
      } else {
        MailListAction.values().toList()
      }
    }
  }

  fun executeMailItemClickAction(
    mailListMailItem: MailListContentItem,
    folderType: FolderType,
    activity: Activity,
    snackbarContainer: View?,
    mailFilter: Set<MailFilter>
  ) {
    if (specialMailListConnectors.containsKey(folderType.value)) {
      specialMailListConnectors.getValue(folderType.value).listItemClickExecutor
        .openItem(mailListMailItem, activity, mailFilter, snackbarContainer, folderType)
    } else {
      // Only special executors receive snackbarContainer; the default executor falls back to the
      // interface's null default.
      mailListItemClickExecutor.openItem(mailListMailItem, activity, mailFilter, folderType = folderType)
    }
  }
}
