/*
 * Shows the folder that holds the media, with its creation date and a move button, and hides the
 * row when no folder is given. The trash container is labelled with the localized trash name
 * instead of its stored name.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FolderAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) : AspectViewHolder<Resource?>(inflater, parent, clickListener) {

    override fun update(data: Resource?) {
        if (data == null) {
            setVisible(false)
        } else {
            setVisible(true)
            // The button label is always the move text, and clicks go to the listener passed at
            // construction.
            setData(
                    getFolderName(data),
                    resources.getString(R.string.cloud_created_on, formatDate(data.creationMillis)),
                    R.drawable.cloud_ic_thumb_folder,
                    resources.getString(R.string.cloud_button_move))
        }
    }

    private fun getFolderName(resource: Resource): String {
        return if (ContainerHelper.isTrash(resource.resourceId)) {
            resources.getString(R.string.cloud_drawer_menu_trash)
        } else {
            resource.name
        }
    }

    private fun formatDate(time: Long): String {
        // The day.month.year pattern is fixed regardless of locale and uses the default time zone,
        // so 0 millis renders as 01.01.1970 under UTC.
        val formatString = "dd.MM.yyyy"
        val format = SimpleDateFormat(formatString, Locale.getDefault())
        return format.format(Date(time))
    }
}
