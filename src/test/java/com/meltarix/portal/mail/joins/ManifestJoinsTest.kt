/*
 * Checks the app's merged manifest through Robolectric's package manager. The push intent must
 * resolve to exactly one receiver, guarded by the send permission. WorkManager's SystemJobService
 * must be exported, and the billing and Play Core activities must be declared.
 */
package com.meltarix.portal.mail.joins

import android.content.ComponentName
import android.content.Intent
import com.android.billingclient.api.ProxyBillingActivity
import androidx.work.impl.background.systemjob.SystemJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app as installed: the libraries' own components that their manifests bring into the app's. */
@RunWith(RobolectricTestRunner::class)
class ManifestJoinsTest {

    @Test
    fun aPushBroadcastWorkManagersSchedulersAndTheStoresScreensReachTheLibrariesComponents() {
        val app = RuntimeEnvironment.getApplication()
        val packages = app.packageManager
        val push = packages.queryBroadcastReceivers(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0)
        // single() fails when no receiver answers the intent, and also when more than one does.
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", push.single().activityInfo.name)
        assertEquals("com.google.android.c2dm.permission.SEND", push.single().activityInfo.permission)
        assertTrue(packages.getServiceInfo(ComponentName(app, SystemJobService::class.java), 0).exported)
        // getActivityInfo throws NameNotFoundException for an undeclared component, so these two
        // bare calls act as assertions.
        packages.getActivityInfo(ComponentName(app, ProxyBillingActivity::class.java), 0)
        packages.getActivityInfo(ComponentName(app, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 0)
    }
}
