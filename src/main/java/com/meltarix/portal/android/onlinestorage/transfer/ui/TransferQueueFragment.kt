/*
 * Shows one transfer queue table in a RecyclerView. Subclasses supply the URI, the empty text, an
 * optional row filter and the cancel, retry and clear actions, while the base wires the buttons
 * and the list. Between onStart and onStop, a ContentObserver on the queue URI calls reload.
 * reload queries on the IO dispatcher and hands the rows to the adapter on the main thread. Button
 * actions run through inBackground off the main thread, and the rows they change come back into
 * the list through the observer. onViewCreated has to set the views before onStart's reload
 * touches them.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A list of the upload or download queue, kept up to date while it is shown: each item with its state and
 * progress and a button to cancel it, and buttons to try the failed items again and to clear the finished
 * ones.
 */
abstract class TransferQueueFragment : Fragment() {

    /** One row of the list. */
    data class Row(val id: Long, val name: String, val state: String, val size: Long, val transferred: Long)

    /**
     * Subclasses derive this from injected fields, so it is valid only after injection.
     */
    protected abstract val queueUri: Uri

    /**
     * String resource shown while the list has no rows.
     */
    @get:androidx.annotation.StringRes
    protected abstract val emptyText: Int

    /** The rows to show, or null for the whole queue. */
    protected open fun selection(): Pair<String, Array<String>>? = null

    /**
     * Called on an IO thread from a row's cancel button, with that row's id.
     */
    protected abstract fun cancelItem(id: Long)

    /**
     * Called on an IO thread from the retry button.
     */
    protected abstract fun retryFailed()

    /**
     * Called on an IO thread from the clear button.
     */
    protected abstract fun clearFinished()

    /**
     * One adapter serves the fragment's whole life and is attached again to each new RecyclerView,
     * so the last loaded rows show until the next reload.
     */
    private val adapter = RowAdapter()
    private lateinit var emptyView: TextView
    /**
     * Set here in onViewCreated; subclasses can use these views only after calling
     * super.onViewCreated.
     */
    protected lateinit var upsellView: TextView
    protected lateinit var pauseButton: Button

    /**
     * The main-looper Handler delivers onChange on the main thread, where reload may touch
     * requireContext and viewLifecycleOwner.
     */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) = reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_transfer_queue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.cloud_transfer_queue_empty)
        emptyView.setText(emptyText)
        upsellView = view.findViewById(R.id.cloud_transfer_queue_upsell)
        pauseButton = view.findViewById(R.id.cloud_transfer_queue_pause)
        view.findViewById<RecyclerView>(R.id.cloud_transfer_queue_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TransferQueueFragment.adapter
        }
        view.findViewById<Button>(R.id.cloud_transfer_queue_retry).setOnClickListener { inBackground { retryFailed() } }
        view.findViewById<Button>(R.id.cloud_transfer_queue_clear).setOnClickListener { inBackground { clearFinished() } }
    }

    override fun onStart() {
        super.onStart()
        // With notifyForDescendants set to true, changes to item URIs below the queue URI also
        // trigger a reload. While stopped, no reloads run, and the reload on start catches up on
        // anything missed.
        requireContext().contentResolver.registerContentObserver(queueUri, true, observer)
        reload()
    }

    override fun onStop() {
        requireContext().contentResolver.unregisterContentObserver(observer)
        super.onStop()
    }

    /** Reads the queue anew and shows it; subclasses add what they show beside it. */
    protected open fun reload() {
        // The resolver and filter are captured on the main thread before the coroutine switches to
        // IO. Rows are sorted by COLUMN_ID.
        val resolver = requireContext().contentResolver
        val filter = selection()
        viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) {
                resolver.query(queueUri, null, filter?.first, filter?.second, TransferQueueHelper.COLUMN_ID)?.use { cursor ->
                    fun string(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }
                    fun long(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getLong(it) } ?: 0L
                    buildList {
                        while (cursor.moveToNext()) {
                            add(
                                Row(
                                    long(TransferQueueHelper.COLUMN_ID),
                                    string(TransferQueueHelper.COLUMN_NAME).orEmpty(),
                                    string(TransferQueueHelper.COLUMN_STATE).orEmpty(),
                                    long(TransferQueueHelper.COLUMN_SIZE),
                                    long(TransferQueueHelper.COLUMN_TRANSFERRED)
                                )
                            )
                        }
                    }
                } ?: emptyList()
            }
            // Back on the main thread inside the view's lifecycle scope, so a destroyed view
            // cancels the update. If reloads overlap, the one that finishes last sets the rows.
            adapter.rows = rows
            emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Needs a created view, since viewLifecycleOwner is read when the action is launched.
     */
    protected fun inBackground(action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { withContext(Dispatchers.IO) { action() } }
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {

        /**
         * Each assignment replaces the whole list and redraws every row, with no diffing.
         */
        var rows: List<Row> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.cloud_transfer_queue_item, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(rows[position])

        override fun getItemCount() = rows.size
    }

    private inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.cloud_transfer_item_name)
        private val state: TextView = view.findViewById(R.id.cloud_transfer_item_state)
        private val progress: ProgressBar = view.findViewById(R.id.cloud_transfer_item_progress)
        private val cancel: ImageButton = view.findViewById(R.id.cloud_transfer_item_cancel)

        /**
         * Every view is set on each bind because holders are reused for other rows.
         */
        fun bind(row: Row) {
            val context = itemView.context
            name.text = row.name
            // Any state not listed here, including failed and permanently failed, shows the failed
            // text.
            state.text = when (row.state) {
                TransferQueueHelper.STATE_RUNNING -> context.getString(
                    R.string.cloud_transfer_queue_state_running,
                    Formatter.formatShortFileSize(context, row.transferred), Formatter.formatShortFileSize(context, row.size)
                )
                TransferQueueHelper.STATE_FINISHED -> context.getString(R.string.cloud_transfer_queue_state_finished)
                TransferQueueHelper.STATE_QUOTA_EXCEEDED -> context.getString(R.string.cloud_transfer_queue_state_quota)
                TransferQueueHelper.STATE_WAITING -> context.getString(R.string.cloud_transfer_queue_state_waiting)
                else -> context.getString(R.string.cloud_transfer_queue_state_failed)
            }
            val running = row.state == TransferQueueHelper.STATE_RUNNING
            progress.visibility = if (running) View.VISIBLE else View.GONE
            // For example, a running row with size 0 shows an indeterminate bar. A row of size 200
            // with 50 transferred gives 50 * 100 / 200 = 25. The math is done in Long, and
            // coerceIn caps the result at 100 when transferred exceeds size.
            progress.isIndeterminate = running && row.size <= 0
            if (row.size > 0) {
                progress.progress = (row.transferred * 100 / row.size).toInt().coerceIn(0, 100)
            }
            // Only running, waiting and quota-exceeded rows can be cancelled; finished and failed
            // rows hide the button.
            val open = running || row.state == TransferQueueHelper.STATE_WAITING || row.state == TransferQueueHelper.STATE_QUOTA_EXCEEDED
            cancel.visibility = if (open) View.VISIBLE else View.GONE
            // The listener is replaced on each bind so it captures the current row's id.
            cancel.setOnClickListener { inBackground { cancelItem(row.id) } }
        }
    }
}
