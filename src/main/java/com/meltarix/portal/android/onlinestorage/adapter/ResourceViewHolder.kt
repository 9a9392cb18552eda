/*
 * A list row that first runs the shared binding of name, thumbnail and marks, then fills a details
 * line from the resource's size and modification time. Its share expiry check comes from the
 * application component at construction.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import javax.inject.Inject

/**
 * A row of the file list: besides the name, a file shows its size and when it was last changed, a folder only
 * the date.
 */
open class ResourceViewHolder(
    view: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener,
    fileOpenScreen: FileOpenScreen
) : AbstractResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener, fileOpenScreen) {

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    private val details: TextView = view.findViewById(R.id.cloud_resource_details)

    /**
     * Runs in the constructor, before any bind reads the decider.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override val shareExpirityDeciderForRow: ShareExpirityDecider
        get() = shareExpirityDecider

    override fun bind(resource: Resource, isSelected: Boolean, isInSelectionMode: Boolean) {
        // super.bind runs first, so the shared fields and the stored resource are updated before
        // the details line.
        super.bind(resource, isSelected, isInSelectionMode)
        val context = itemView.context
        // A numeric date with the year and no time, in the format of the device's locale.
        val date = DateUtils.formatDateTime(
            context,
            resource.modificationMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        // Folders show only the date. Files show the short size, then a comma and the date.
        details.text = if (resource.isContainer) date else "${Formatter.formatShortFileSize(context, resource.size)}, $date"
    }
}
