package com.meltarix.portal.android.inapppurchase.data

/** Bullet icon of a highlight; stored in the database as its position in this enum. */
enum class HighlightType {
    CHECKMARK,
    DASH;

    companion object {
        /** An unknown stored value shows as a checkmark. */
        fun fromInt(value: Int): HighlightType = entries.getOrElse(value) { CHECKMARK }
    }
}
