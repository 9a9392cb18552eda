package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * What the host's bottom navigation tells a module's main screen.
 */
interface TopLevelNavigation {
    fun onItemSelected()

    fun onItemReselected()

    fun onItemUnselected()

    fun onNavigationBarHidden()

    fun onNavigationBarShown()
}
