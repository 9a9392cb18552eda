package com.meltarix.portal.android.lib.moduleintegrator.module

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The screens a module shows inside the host's tabs: its main screen and its navigation drawer.
 */
interface Fragments {

    fun getMainFragment(args: Bundle): ModuleFragmentApi

    fun getNavigationDrawerFragment(args: Bundle): Fragment

    /** The tag the drawer fragment is added under, so the host finds it again after a restore. */
    fun getNavigationDrawerFragmentTag(): String
}
