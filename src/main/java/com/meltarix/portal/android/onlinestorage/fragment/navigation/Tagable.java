package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import androidx.annotation.NonNull;

/**
 * A screen of the cloud tab that names itself, so the drawer can mark the item it belongs to. Kotlin callers read
 * the name as the property navigationTag.
 */
public interface Tagable {

    @NonNull
    String getNavigationTag();
}
