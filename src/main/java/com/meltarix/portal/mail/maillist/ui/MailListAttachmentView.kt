package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of a mail's attachments under its preview in the mail list: one label per attachment
 * with its file name; a click on a label reports the attachment and its mail.
 */
class MailListAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class DataItem(
        val attachmentId: Long,
        val mailId: Long,
        val fileName: String,
        val contentType: String,
    )

    interface ClickListener {
        fun onAttachmentItemClicked(attachmentId: Long, mailId: Long)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setAttachments(attachments: List<DataItem>, mailId: Long, clickListener: ClickListener?) {
        removeAllViews()
        attachments.forEach { item ->
            addView(
                TextView(context).apply {
                    text = item.fileName
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.MIDDLE
                    setPaddingRelative(0, 0, LABEL_GAP, 0)
                    setOnClickListener { clickListener?.onAttachmentItemClicked(item.attachmentId, mailId) }
                }
            )
        }
    }

    private companion object {
        const val LABEL_GAP = 16
    }
}
