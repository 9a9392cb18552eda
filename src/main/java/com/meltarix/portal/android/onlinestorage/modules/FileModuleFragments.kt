/*
 * Hands the host the cloud tab's main screen and its navigation drawer.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment

/**
 * The cloud tab's screens for the host: the cloud explorer and its drawer.
 */
class FileModuleFragments : Fragments {

    /**
     * A new SmartDriveFragment per call, with the host's args set as its arguments after creation.
     */
    override fun getMainFragment(args: Bundle): ModuleFragmentApi =
        SmartDriveFragment.newInstance().also { it.arguments = args }

    /**
     * Unlike the main fragment, the drawer receives args through its own newInstance.
     */
    override fun getNavigationDrawerFragment(args: Bundle): Fragment = NavigationDrawerFragment.newInstance(args)

    override fun getNavigationDrawerFragmentTag(): String = NavigationDrawerFragment.TAG
}
