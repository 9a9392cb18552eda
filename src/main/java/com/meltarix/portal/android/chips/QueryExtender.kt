package com.meltarix.portal.android.chips

import android.database.Cursor

/**
 * Adds columns to the address-book rows that recipient suggestions show: each row of the input
 * cursor comes back in [PROJECTION]'s order, with the extender's own columns at the end.
 */
abstract class QueryExtender {

    abstract fun extendCursor(inputCursor: Cursor?, emailColumnName: String, searchedValue: CharSequence): Cursor?

    companion object {
        @JvmField
        val PROJECTION = arrayOf(
            "_id", "email", "type", "name", "detail_id", "contact_id", "number", "detail_position", "is_pgp", "is_trusted"
        )
    }
}
