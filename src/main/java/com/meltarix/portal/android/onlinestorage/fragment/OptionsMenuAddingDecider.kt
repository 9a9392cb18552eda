package com.meltarix.portal.android.onlinestorage.fragment

/**
 * A parent screen that decides whether the screens inside it may add their options menu (the cloud tab only
 * while it is the tab the host shows).
 */
interface OptionsMenuAddingDecider {
    fun isAllowedToAddOptionsMenu(): Boolean
}
