package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.model.Folder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers which smart categories of the category navigation show their "new" label, so that the
 * list's pixels can tell whether the navigation showed one. A folder never set shows none.
 */
@Singleton
class CategoryNavigationHelper @Inject constructor() {

    private val newLabelVisibility = mutableMapOf<Folder, Boolean>()

    fun setNewLabelVisibility(folder: Folder, visibility: Boolean) {
        synchronized(newLabelVisibility) { newLabelVisibility[folder] = visibility }
    }

    fun getNewLabelVisibility(folder: Folder): Boolean =
        synchronized(newLabelVisibility) { newLabelVisibility[folder] ?: false }
}
