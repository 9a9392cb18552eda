package com.meltarix.portal.android.lib.moduleintegrator.module;

/**
 * What the host's bottom navigation tells the module shown in a tab.
 */
public interface TopLevelNavigation {

    void onItemSelected();

    void onItemReselected();

    void onItemUnselected();

    void onNavigationBarHidden();

    void onNavigationBarShown();
}
