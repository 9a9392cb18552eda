package com.meltarix.portal.android.onlinestorage.fragment.navigation;

/**
 * A screen of the cloud tab that, chosen again in the drawer while shown, goes back to where it starts
 * instead of being created anew.
 */
public interface NavigationStateResetter {

    void resetNavigationState();
}
