package com.meltarix.portal.android.lib.moduleintegrator.module

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The toolbar's drawer toggle a module hands the host; modules override the drawer callbacks.
 */
open class ModuleActionBarDrawerToggle(
    activity: AppCompatActivity?,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    openDrawerContentDescRes: Int,
    closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes)
