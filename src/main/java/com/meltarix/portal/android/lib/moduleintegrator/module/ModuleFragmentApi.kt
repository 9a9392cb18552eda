package com.meltarix.portal.android.lib.moduleintegrator.module

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * A module's main screen inside its host tab: the fragment the host adds, the tab navigation
 * callbacks, the account selection listener, back and intent handling, and the drawer toggle the
 * host puts on its toolbar.
 */
interface ModuleFragmentApi {

    val fragment: Fragment

    val navigation: TopLevelNavigation

    fun getAccountEventListener(): AccountUiEvents

    /** True when the module consumed the back press. */
    fun onBackPressed(): Boolean

    /** True when the module took the intent (a link or notification meant for it). */
    fun handleIntent(activity: Activity?, intent: Intent): Boolean

    fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle
}
