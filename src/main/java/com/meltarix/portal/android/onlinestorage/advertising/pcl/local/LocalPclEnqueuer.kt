package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Puts the cloud's own in-app messages (PCL) into its message store, for instance the invitation to switch on
 * auto backup once the onboarding is over. Its button opens the auto upload settings.
 */
class LocalPclEnqueuer(private val context: Context) {

    fun enqueueAutoBackupAfterOnboardingPcl() {
        val idProvider = object : LocalPclIdProvider {
            override fun getLocalPclId(): String = AUTO_BACKUP_ACTIVATION_PCL_ID
        }
        val message = LocalPCLMessageBuilder(context, idProvider)
            .setTitle(R.string.cloud_pcl_auto_backup_title)
            .setMessage(R.string.cloud_pcl_auto_backup_text)
            .setFirstAction(AUTO_UPLOAD_SETTINGS_ACTION)
            .setFirstActionString(R.string.cloud_pcl_auto_backup_action)
            .setFirstActionHighlight(true)
            .setCampaign(CAMPAIGN)
            .build()
        LocalPCLManager(context, PCL_DATABASE_NAME).saveLocalPclMessage(message)
    }

    companion object {
        /** The cloud module's PCL store; its PCL configuration names the same one. */
        const val PCL_DATABASE_NAME = "cloud_pcl.db"

        /** The id the auto upload activation filter knows the message by. */
        private const val AUTO_BACKUP_ACTIVATION_PCL_ID = "9441b80e-7f6c-4880-8942-c3e573e9c431"
        private const val AUTO_UPLOAD_SETTINGS_ACTION =
            "module://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity"
        private const val CAMPAIGN = "cloud_auto_backup_after_onboarding"
    }
}
