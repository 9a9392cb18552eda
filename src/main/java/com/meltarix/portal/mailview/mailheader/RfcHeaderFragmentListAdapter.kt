package com.meltarix.portal.mailview.mailheader

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mailview.R

/**
 * Lists a mail's header lines in the RFC header dialog.
 */
internal class RfcHeaderFragmentListAdapter : RecyclerView.Adapter<RfcHeaderItemViewHolder>() {

    private var headers: List<RfcHeader> = emptyList()

    /** Replaces all rows; the dialog only ever shows one complete header list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(headers: List<RfcHeader>) {
        this.headers = headers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RfcHeaderItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mail_rfc_header_item, parent, false)
    )

    override fun onBindViewHolder(holder: RfcHeaderItemViewHolder, position: Int) = holder.bind(headers[position])

    override fun getItemCount() = headers.size
}
