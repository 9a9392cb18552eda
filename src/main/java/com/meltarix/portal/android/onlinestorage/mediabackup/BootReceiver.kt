package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * After the device started, the media observation is registered again (the system drops it on reboot) and auto
 * upload catches up with the photos taken meanwhile.
 */
class BootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var manager: AutoUploadManager

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) {
            return
        }
        ComponentProvider.getApplicationComponent().inject(this)
        manager.onDeviceBooted()
    }
}
