package com.meltarix.portal.android.onlinestorage.fragment.navigation

/**
 * A screen of the cloud tab that names itself, so the drawer can mark the item it belongs to.
 */
interface Tagable {
    val navigationTag: String
}
