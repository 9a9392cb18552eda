package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

/**
 * Which screen's add actions the bottom sheet offers.
 */
enum class ActionBottomSheetMode {
    /** The photo timeline: upload photos or take one. */
    TIMELINE,

    /** A folder of a share link: upload a file, create a folder or take a photo. */
    SHARES
}
