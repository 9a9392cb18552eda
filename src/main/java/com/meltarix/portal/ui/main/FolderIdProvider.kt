package com.meltarix.portal.ui.main

import com.meltarix.portal.model.Folder

/** A screen in the main tab that shows one folder's content. */
interface FolderIdProvider {
    fun getCurrentFolder(): Folder
}
