package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * The mail operation types. The names are stored with queued operations, so they must not change.
 */
object MailOperations {
    @JvmField val SET_FLAG = OperationType("SET_FLAG")
    @JvmField val MOVE = OperationType("MOVE")
    @JvmField val LIST_FOLDERS = OperationType("LIST_FOLDERS")
    @JvmField val LIST_FOLDERS_AND_REFRESH = OperationType("LIST_FOLDERS_AND_REFRESH")
    @JvmField val REFRESH_FOLDER = OperationType("REFRESH_FOLDER")
    @JvmField val EMPTY_FOLDER = OperationType("EMPTY_FOLDER")
    @JvmField val DELETE = OperationType("DELETE")
    @JvmField val SET_SPAM = OperationType("SET_SPAM")
    @JvmField val CLEAR_NEW = OperationType("CLEAR_NEW")
}
