package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.model.Folder

/** The account and folder the main screen opens with, when it is started from outside (a widget). */
data class CustomAccountAndFolderAtStart(
    val accountId: Long,
    val folder: Folder,
)
