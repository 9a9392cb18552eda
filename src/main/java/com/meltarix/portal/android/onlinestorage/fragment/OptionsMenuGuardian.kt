package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment

/**
 * Whether a cloud screen may add its options menu: always when the cloud is the whole app, otherwise as the
 * nearest enclosing [OptionsMenuAddingDecider] says; a screen outside of one may add it.
 */
object OptionsMenuGuardian {

    @JvmStatic
    fun isAllowedToAddOptionsMenu(fragment: Fragment, isAllInOne: Boolean): Boolean {
        if (isAllInOne) {
            return true
        }
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is OptionsMenuAddingDecider) {
                return parent.isAllowedToAddOptionsMenu()
            }
            parent = parent.parentFragment
        }
        return true
    }
}
