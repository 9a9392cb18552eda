/*
 * Binds one day header. The date text is always set. The header bound with showStatus true also
 * gets a status icon that follows the auto-upload state stream and passes taps to the listener.
 * The two injected fields are filled in the init block, so they are set before the first bind.
 * Each bind first disposes the previous subscription, and unbind ends the current one, so a
 * recycled holder stops updating an icon it no longer shows.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * The header of one day of the timeline. The topmost header of the whole timeline also shows the auto-upload
 * state as an icon that opens its details.
 */
class TimelineSectionWithStatusViewHolder private constructor(
    view: View,
    private val onCloudClickedListener: OnCloudClickedListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Receives taps on the status icon; only a header bound with showStatus true has a click
     * listener that calls it.
     */
    interface OnCloudClickedListener {
        fun onCloudClicked()
    }

    @Inject
    lateinit var backupIconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    private val date: TextView = view.findViewById(R.id.cloud_timeline_section_date)
    private val status: ImageView = view.findViewById(R.id.cloud_timeline_section_status)
    private var stateDisposable: Disposable? = null

    init {
        // Fills both lateinit fields; reading either before this runs would throw
        // UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** [showStatus] is true for the topmost header only. */
    fun bind(section: TimelineItem.Section, showStatus: Boolean) {
        // Formatted in the device's locale and time zone with weekday, date and year.
        date.text = DateUtils.formatDateTime(
            itemView.context,
            section.dayStartMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
        )
        // A reused holder may still follow the stream from its previous header; disposing it first
        // keeps that stream from changing this icon.
        stateDisposable?.dispose()
        if (showStatus) {
            status.visibility = View.VISIBLE
            status.setOnClickListener { onCloudClickedListener.onCloudClicked() }
            // Icon updates are moved to the main thread because views may only be touched there;
            // an error is logged and ends the subscription without crashing.
            stateDisposable = autoUploadUiState.observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ backupIconSetter.setIcon(status, it) }, { Timber.e(it) })
        } else {
            // Clearing the listener keeps a hidden icon from reporting taps for a header that no
            // longer shows the status.
            status.visibility = View.GONE
            status.setOnClickListener(null)
        }
    }

    /** Stops following the auto-upload state once the header is recycled. */
    fun unbind() {
        stateDisposable?.dispose()
        // Set to null so the dispose call in the next bind does nothing.
        stateDisposable = null
    }

    companion object {
        /**
         * Inflates the section layout without attaching it, because RecyclerView attaches item
         * views itself.
         */
        fun create(parent: ViewGroup, onCloudClickedListener: OnCloudClickedListener): TimelineSectionWithStatusViewHolder =
            TimelineSectionWithStatusViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cloud_timeline_section, parent, false),
                onCloudClickedListener
            )
    }
}
