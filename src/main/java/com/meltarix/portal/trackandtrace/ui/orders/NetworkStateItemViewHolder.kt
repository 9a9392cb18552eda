/*
 * Shows the loading or error state at the end of the orders list. bindTo maps the state to
 * visibility: RUNNING shows the spinner, FAILED shows the message and retry button, and anything
 * else, null included, hides all three.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import de.web.mobile.android.mail.R

/**
 * The last row of the orders list while a page loads (a spinner) or after it failed (the message
 * and a retry button that calls [retryCallback]).
 */
class NetworkStateItemViewHolder(
    view: View,
    private val retryCallback: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val progressBar: ProgressBar = view.findViewById(R.id.network_state_progress)
    private val errorMessage: TextView = view.findViewById(R.id.network_state_error_message)
    /**
     * The click listener is attached once at construction, so rebinding to other states never adds
     * a second listener.
     */
    private val retryButton: Button = view.findViewById<Button>(R.id.network_state_retry_button).apply {
        setOnClickListener { retryCallback() }
    }

    fun bindTo(networkState: NetworkState?) {
        progressBar.visibility = if (networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
        val failed = networkState?.status == Status.FAILED
        retryButton.visibility = if (failed) View.VISIBLE else View.GONE
        errorMessage.visibility = if (failed) View.VISIBLE else View.GONE
        // The text is set even while the message is hidden. It uses the throwable's message when
        // there is one, otherwise the generic load error string.
        errorMessage.text = networkState?.throwable?.message ?: errorMessage.context.getString(R.string.my_orders_error_loading_order)
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false, as RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateItemViewHolder =
            NetworkStateItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.shopping_list_network_state_item, parent, false),
                retryCallback,
            )
    }
}
