package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.View

/**
 * An adapter whose header rows stay pinned at the top of the list while their section scrolls.
 */
interface StickyHeaderInterface {
    fun isHeader(itemPosition: Int): Boolean

    /** The position of the header of the section [itemPosition] belongs to, or -1. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /** Fills [header], a view of the header row's type, for [headerPosition]. */
    fun bindHeaderData(context: Context, header: View, headerPosition: Int)
}
