/*
 * Filters PCL messages before they are shown. The one message with the activation id passes only
 * while the auto upload toggle is disabled. Every other message passes unchanged.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ToggleState

private const val ACTIVATION_PCL_ID = "9441b80e-7f6c-4880-8942-c3e573e9c431"

class AutoUploadActivationPclFilter(private val autoUploadUiState: AutoUploadUiState) : PclFilter {

    // The activation message is only shown while auto upload is disabled; all other messages pass.
    override suspend fun isValid(pcl: PCLMessage): Boolean {
        return if (pcl.id != ACTIVATION_PCL_ID) {
            true
        } else {
            // Each toggle state maps straight to the answer, so the activation message is hidden
            // once auto upload is enabled.
            when (autoUploadUiState.enabledState) {
                ToggleState.Disabled -> true
                ToggleState.Enabled -> false
            }
        }
    }
}
