package com.meltarix.portal.android.inapppurchase

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Companion.waitFor
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.iap.IapWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The purchase configuration is fetched from the config service, but without a store on the device no
 * product counts as offered: no entry point is available, and the purchase screen closes with "no products".
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseJobTest {

    @Test
    fun withoutAStoreNothingIsOffered() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        // The JSON gives one product with a single store id, offered at the "quota" entry point,
        // which the later checks then find unavailable.
        backend.standIn.config.put(
            "mail-iap",
            """{"products":[{"id":"premium","productIds":["premium_yearly"]}],"entryPoints":[{"id":"quota","products":["premium"]}]}""",
        )

        // the worker the host screen queues at start, run as WorkManager runs it once the device is online
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> error("no progress") },
            ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // doWork is a suspend call, so runBlocking runs it on Dispatchers.Default and blocks the
        // test thread until its Result arrives.
        val result = runBlocking(Dispatchers.Default) { DownloadIAPConfigWorker(app, params).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)

        // Only some recorded lookup body has to name the iap configuration type, so other calls to
        // the same path do not affect the check.
        assertTrue(backend.callsTo("/cocos/lookup").any { it.body.contains("\"configurationType\":\"iap\"") })
        // The blocking check reads the state left after the worker ran; false is the store-less
        // outcome.
        assertFalse(IapWrapper().isEntryPointAvailableBlocking("quota"))

        val request = IapLaunchRequest.Cocos("user@webde.example", "quota", "obfuscated-id", "WEB.DE", "")
        val intent = InAppPurchaseActivityResultContract().createIntent(app, request)
        val controller = Robolectric.buildActivity(InAppPurchaseActivity::class.java, intent).setup()
        // waitFor polls until the activity marks itself finishing; the assertion below repeats the
        // condition, so the test still fails if the wait ends without it.
        waitFor { controller.get().isFinishing }

        assertTrue(controller.get().isFinishing)
        // The Robolectric shadow exposes the result code the activity set before finishing,
        // compared with the enum's numeric value.
        assertEquals(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS.value, shadowOf(controller.get()).resultCode)
    }
}
