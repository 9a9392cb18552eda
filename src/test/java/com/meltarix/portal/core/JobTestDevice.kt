package com.meltarix.portal.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device's network is up: Robolectric's active network has no capabilities, while the app
 * asks for internet.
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
 * Runs a worker of the app, online, as WorkManager does: made by the default worker factory (the
 * app has no own one) with [input], and waits for its result.
 */
fun runWorker(context: Context, worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
    deviceOnline(context)
    val executor = Executors.newSingleThreadExecutor()
    val done = { CallbackToFutureAdapter.getFuture<Void> { it.set(null) } }
    val parameters = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> done() }, { _, _, _ -> done() },
    )
    val instance = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(context, worker.name, parameters)!!
    return instance.startWork().get(30, TimeUnit.SECONDS).also { executor.shutdown() }
}
