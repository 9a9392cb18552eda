/*
 * Runs two cloud tasks end to end under Robolectric against a LocalBackend: sharing a file through
 * SharingPickerActivity, and running AppSettingsCocosWorker through WorkManager. Each test first
 * stores the account with its cloud tokens, then seeds the backend and drives the screen or the
 * worker. It then polls with backend.waitFor until the expected state appears, so a timeout lists
 * the calls the backend received.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.content.Intent
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cloud jobs the file list hands on to other screens and workers: upload, share, remote settings. */
@RunWith(RobolectricTestRunner::class)
class CloudJobsTest {

    /**
     * Robolectric's application, cast to the program's application class because the helpers take
     * that type.
     */
    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun sharingAFileCreatesItsLink() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        val holiday = backend.drive.put("Holiday.jpg", ByteArray(2048))
        // Built with the backend's id for the file just put, plus the same name, mime type and
        // size. The intent passes it under the "extra_resource" extra.
        val file = Resource(holiday.id, "ROOT", "Holiday.jpg", "File", "image/jpeg", 2048L, 0L, 0L, false, null, 0L, false)
        val intent = Intent(app, SharingPickerActivity::class.java).putExtra("extra_resource", file)
        val screen = Robolectric.buildActivity(SharingPickerActivity::class.java, intent).setup().get()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<SharingPickerDialogFragment>().single()
        // Lets the picker's dialog finish its first layout before its tabs are touched.
        shadowOf(Looper.getMainLooper()).idle()
        // the user switches to sending the link
        picker.requireDialog().findViewById<TabLayout>(R.id.cloud_sharing_picker_tab_layout).getTabAt(1)!!.select()

        // the link of the share the stand-in now holds
        backend.waitFor { backend.drive.shareOf(holiday) != null && picker.requireDialog().findViewById<TextView>(R.id.tv_link).text.endsWith("/" + backend.drive.shareOf(holiday)!!.id) }
    }

    /**
     * The worker has to fetch the bundle from the backend's config, change isUsingOttUpselling
     * from the false set below to true, and record a positive last update time. The work must also
     * end as SUCCEEDED.
     */
    @Test
    fun theRemoteAppSettingsWorkerAppliesTheConfiguration() = LocalBackend().use { backend ->
        val account = ComponentProvider.getApplicationComponent().preferences.getAccount(storeCloudAccount(app, backend).uuid)
        // The account is registered with the modules manager and the device is marked online
        // before the worker is queued.
        app.modulesManager.addAccount(account)
        deviceOnline(app)
        // Seeds the backend's config under the bundle id taken from string resources, with
        // ottUpselling set to true.
        backend.standIn.config.put(app.getString(R.string.cloud_app_settings_cocos_bundle_id), """{"ottUpselling":true}""")
        val settings = AppSettingsPreferences(app, PreferencesToRxJavaConverter(), BucketProvider())
        // Set to false first, so a true read later can only come from the worker.
        settings.isUsingOttUpselling = false

        val work = OneTimeWorkRequestBuilder<AppSettingsCocosWorker>().build()
        WorkManager.getInstance(app).enqueue(work)
        // Waits for any finished state, failure included, so the next line can tell success from
        // failure instead of timing out.
        backend.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state)

        assertTrue(settings.isUsingOttUpselling)
        // Any positive value passes; the exact time is not checked.
        assertTrue(settings.lastConfigurationUpdate > 0)
    }
}
