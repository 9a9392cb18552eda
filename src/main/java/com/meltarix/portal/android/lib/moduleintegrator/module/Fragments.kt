package com.meltarix.portal.android.lib.moduleintegrator.module

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The screens a module shows inside the host's tabs: its main screen and the navigation drawer
 * the host shows beside it (found again by its tag after a restore).
 */
interface Fragments {

    fun getMainFragment(args: Bundle): ModuleFragmentApi

    fun getNavigationDrawerFragment(args: Bundle): Fragment

    fun getNavigationDrawerFragmentTag(): String
}
