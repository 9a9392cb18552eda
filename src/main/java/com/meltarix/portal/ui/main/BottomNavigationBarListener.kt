/*
 * Callbacks for a bottom navigation item being selected or reselected.
 */
package com.meltarix.portal.ui.main

interface BottomNavigationBarListener {
    fun onItemSelected()

    fun onItemReselected()
}
