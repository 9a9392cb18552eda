package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.View

/**
 * An adapter whose section headers stay on top of the list while their section is scrolled
 * ([HeaderItemDecoration] draws them).
 */
interface StickyHeaderInterface {

    /** Whether the row at [itemPosition] is a section header. */
    fun isHeader(itemPosition: Int): Boolean

    /** The position of the header of the section holding [itemPosition], or -1 when none precedes it. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /** Fills [header], a view of the header row's type, with the header at [headerPosition]. */
    fun bindHeaderData(context: Context, header: View, headerPosition: Int)
}
