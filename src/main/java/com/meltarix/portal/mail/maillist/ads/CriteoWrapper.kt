package com.meltarix.portal.mail.maillist.ads

import android.app.Application
import android.content.Context
import com.criteo.publisher.Bid
import com.criteo.publisher.Criteo
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.advancednative.ImageLoader
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Criteo ad SDK as the inbox ads use it. The SDK is set up on first use with the publisher id
 * of the remote configuration, and only while Criteo ads are on and the user is not ad-free.
 */
class CriteoWrapper @Inject constructor(
    private val context: Context,
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) {

    private var criteo: Criteo? = null

    fun setImageLoader(imageLoader: ImageLoader) {
        CriteoNativeLoader.setImageLoader(imageLoader)
    }

    /** The SDK's bid for the ad unit, null without one or while Criteo ads are off. */
    suspend fun getBid(adUnitId: String): Bid? {
        val sdk = getCriteo() ?: return null
        return suspendCancellableCoroutine { continuation ->
            sdk.loadBid(NativeAdUnit(adUnitId)) { bid -> if (continuation.isActive) continuation.resume(bid) }
        }
    }

    @Synchronized
    private fun getCriteo(): Criteo? {
        if (!featureManagerModuleAdapter.isCriteoAdFeatureEnabled() || featureManagerModuleAdapter.isAdFreeCustomer()) {
            return null
        }
        return criteo ?: coCosConfigModuleAdapter.getCriteoPublisherId().takeIf { it.isNotBlank() }?.let { publisherId ->
            Criteo.Builder(context.applicationContext as Application, publisherId).init().also { criteo = it }
        }
    }
}
