/*
 * Maps each AutoUploadUiState.State to a drawable and sets it on an ImageView. PENDING and
 * UPLOADING share the running icon.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.widget.ImageView
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Shows the icon of an auto-upload state.
 */
class AutoUploadUiStateIconSetter {

    fun setIcon(view: ImageView, state: AutoUploadUiState.State) {
        // The when is an expression over the enum with no else branch, so a new State value will
        // not compile until it is given an icon here.
        view.setImageResource(
            when (state) {
                AutoUploadUiState.State.DISABLED -> R.drawable.cloud_ic_autoupload_off
                AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT -> R.drawable.cloud_ic_autoupload_other_account
                AutoUploadUiState.State.PENDING,
                AutoUploadUiState.State.UPLOADING -> R.drawable.cloud_ic_autoupload_running
                AutoUploadUiState.State.COMPLETED -> R.drawable.cloud_ic_autoupload_done
                AutoUploadUiState.State.FAILED -> R.drawable.cloud_ic_autoupload_failed
                AutoUploadUiState.State.PAUSED -> R.drawable.cloud_ic_autoupload_paused
            }
        )
    }
}
