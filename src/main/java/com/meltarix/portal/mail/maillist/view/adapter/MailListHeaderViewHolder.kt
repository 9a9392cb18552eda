package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section header row of a list; [title] shows the section's name (null when the layout has none).
 */
class MailListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(androidx.drawerlayout.R.id.title)
}
