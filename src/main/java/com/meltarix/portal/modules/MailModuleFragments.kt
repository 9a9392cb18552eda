package com.meltarix.portal.modules

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.ui.main.MainFragment

/**
 * The mail tab's screens: the main fragment holding the mail list, and the folder drawer.
 */
class MailModuleFragments : Fragments {

    override fun getMainFragment(args: Bundle): ModuleFragmentApi = MainFragment.newInstance(args)

    override fun getNavigationDrawerFragment(args: Bundle): Fragment = NavigationDrawerFragment.newInstance(args)

    override fun getNavigationDrawerFragmentTag(): String = NavigationDrawerFragment.TAG
}
