package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle a module hands the host for its toolbar; modules subclass it to react to the
 * drawer opening.
 */
public class ModuleActionBarDrawerToggle extends ActionBarDrawerToggle {

    public ModuleActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                       int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
