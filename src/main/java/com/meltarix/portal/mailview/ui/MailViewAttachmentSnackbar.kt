package com.meltarix.portal.mailview.ui

import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar reporting an attachment saved to the device or uploaded to the cloud. While it is
 * shown, its type, message and folder path are kept, so the fragment can save them and show it
 * again after being recreated; once dismissed they are cleared.
 */
class MailViewAttachmentSnackbar {

    enum class Type {
        ATTACHMENT_DOWNLOAD,
        ATTACHMENT_UPLOAD,
    }

    var type: Type? = null
        private set
    var filePath: String? = null
        private set
    var message: String? = null
        private set

    /**
     * Shows [snackbar]. With a file path and an action, the action button (text [actionText])
     * hands the path to [action].
     */
    fun showSnackbar(
        snackbar: Snackbar,
        message: String?,
        filePath: String?,
        type: Type,
        @StringRes actionText: Int = 0,
        action: ((String?) -> Unit)? = null,
    ) {
        this.type = type
        this.filePath = filePath
        this.message = message
        if (filePath != null && action != null && actionText != 0) {
            snackbar.setAction(actionText) { action(filePath) }
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // A snackbar replaced by a newer one leaves the newer one's state in place.
                if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE) {
                    this@MailViewAttachmentSnackbar.type = null
                    this@MailViewAttachmentSnackbar.filePath = null
                    this@MailViewAttachmentSnackbar.message = null
                }
            }
        })
        snackbar.show()
    }
}
