package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that shows nothing, for positions without an item the list can show.
 */
class EmptyItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
