/*
 * Binds one RFC header row, its key and value, into two text views that are looked up once when
 * the holder is built.
 */
package com.meltarix.portal.mailview.mailheader

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mailview.R

internal class RfcHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val headerKey: TextView = itemView.findViewById(R.id.mail_textView_header_item_key)
    private val headerValue: TextView = itemView.findViewById(R.id.mail_textView_header_item_value)

    fun bind(header: RfcHeader) {
        // An empty key hides the key view, which the dialog's single error row relies on.
        headerKey.isVisible = header.key.isNotEmpty()
        headerKey.text = header.key
        headerValue.text = header.value
    }
}
