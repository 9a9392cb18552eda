/*
 * Suspending wrappers around the billing client's callback-based connection setup. connect holds a
 * process-wide mutex and checks isReady. If the client is not ready, it suspends in unsafeConnect
 * until the setup listener reports a result, which is returned whatever its response code.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * This mutex is shared by every BillingClient instance, so connects on different clients also wait
 * for each other.
 */
private val billingConnectionMutex = Mutex()
private val resultAlreadyConnected = BillingResult.newBuilder()
    .setResponseCode(BillingClient.BillingResponseCode.OK)
    .setDebugMessage("Billing client is already connected")
    .build()


// Connection attempts are serialized; an already connected client returns OK right away.
internal suspend fun BillingClient.connect(): BillingResult =
    billingConnectionMutex.withLock {
        if (isReady) resultAlreadyConnected else unsafeConnect()
    }


/**
 * Callers must hold the mutex; a non-OK result is logged and still returned, not thrown.
 */
private suspend fun BillingClient.unsafeConnect(): BillingResult =
    suspendCancellableCoroutine { continuation ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w("Billing setup failed: ${billingResult.debugMessage} (code ${billingResult.responseCode})")
                }
                // Resuming a continuation that has already resumed throws, so this check guards
                // against a second setup callback.
                if (continuation.isActive) {
                    continuation.resume(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                // No reconnect attempt here.
            }
        })
    }
