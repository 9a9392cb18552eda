/*
 * Shows the file name with its pixel size, dimensions and byte size, and sets rename button text
 * only when a parent id exists.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.FileInfo
import com.meltarix.portal.android.onlinestorage.module.R

class FileInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) : AspectViewHolder<FileInfo>(inflater, parent, clickListener) {

    override fun update(data: FileInfo) {
        setVisible(true)

        // The full line needs name, pixel size and file size. With only name and file size, just
        // the size shows, for example "2 MB". In every other case the subtitle is blank.
        val extraData = if (TextUtils.isEmpty(data.fileName) || TextUtils.isEmpty(data.calculatedPixelSize) || TextUtils.isEmpty(data.fileSize)) {
            if (!TextUtils.isEmpty(data.fileName) && !TextUtils.isEmpty(data.fileSize)) {
                data.fileSize
            } else {
                ""
            }
        } else {
            "${data.calculatedPixelSize}  ${data.width} x ${data.height}  ${data.fileSize}"
        }

        // A null or empty parentResourceId gives null button text, but the button stays visible
        // because the listener passed to the constructor is non-null.
        setData(
                data.fileName ?: "",
                extraData,
                R.drawable.cloud_ic_photo,
                if (data.parentResourceId?.isEmpty() == false) resources.getString(R.string.cloud_button_rename) else null
        )
    }
}
