package com.meltarix.portal.android.lib.moduleintegrator.module

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * A module's main screen as the host shows it in a tab: the fragment itself, the bottom
 * navigation callbacks, account changes, back key, intents and the drawer toggle of the toolbar.
 */
interface ModuleFragmentApi {

    val fragment: Fragment

    val navigation: TopLevelNavigation

    fun getAccountEventListener(): AccountUiEvents

    /** True when the module consumed the back key. */
    fun onBackPressed(): Boolean

    /** True when the module handled the intent, so no other module gets it. */
    fun handleIntent(activity: Activity?, intent: Intent): Boolean

    fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle
}
