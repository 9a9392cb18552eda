package com.meltarix.portal.android.mail.tracking

/**
 * A list adapter that knows the uuid of the item in each row.
 */
interface ItemUuidCallback {
    /** The uuid of the row at [position], or an empty string for rows without one. */
    fun getItemUuid(position: Int): String
}
