package com.meltarix.portal.android.onlinestorage.fragment

/**
 * A screen of the cloud tab that hears when the host's cloud tab is selected, or selected again while shown.
 */
interface HostTabSelectionListener {
    fun onItemSelected()

    fun onItemReselected()
}
