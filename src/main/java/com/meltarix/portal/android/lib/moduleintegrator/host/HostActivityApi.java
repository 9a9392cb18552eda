package com.meltarix.portal.android.lib.moduleintegrator.host;

import androidx.fragment.app.Fragment;

/**
 * The host activity's frame around a module's main fragment: drawer, toolbar and bottom
 * navigation.
 */
public interface HostActivityApi {

    Fragment getCurrentMainFragment();

    boolean isDrawerOpened();

    void openDrawer();

    void closeDrawer();

    void enableDrawer(boolean enable);

    void showHamburger(boolean shouldShowHamburger);

    void updateToolbarTitle(String newTitle);

    void updateToolbarTitle(String newTitle, String subTitle);

    void showBottomNavigation();

    void hideBottomNavigation();

    /**
     * Whether an interception page (a notice the user has to see first) is shown.
     */
    boolean isShowingInterception();
}
