package com.meltarix.portal.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device's network is up: Robolectric's active network has no capabilities, while the app and
 * WorkManager's network constraint ask for internet (WorkManager also for a validated network).
 */
fun deviceOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    val capabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
}

/**
 * Runs [enqueue] on this test's application's WorkManager and, online, waits until the unique work
 * [name] has finished. WorkManager keeps one instance per process: the one an earlier test's
 * application made is dropped first.
 */
fun runWork(context: Context, name: String, enqueue: () -> Unit): WorkInfo.State {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    deviceOnline(context)
    enqueue()
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        val state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().lastOrNull()?.state
        if (state != null && state.isFinished) return state
        Thread.sleep(50)
    }
    return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().last().state
}
