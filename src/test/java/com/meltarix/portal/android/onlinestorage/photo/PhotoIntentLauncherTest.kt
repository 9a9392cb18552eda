/*
 * Exercises PhotoIntentLauncher from inside a plain AppCompatActivity. UploadScreen registers the
 * launcher in onCreate and collects each Uri the launcher hands back. start() installs a
 * TestApplicationComponent, sets whether the device reports a camera, and attaches the screen.
 * Each test then calls startPhotoFlow and idles the main looper, checking either the capture
 * intent, the delivered file and the tracked pixels, or the snackbar shown instead.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.TestApplicationComponent
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoIntentLauncherTest {

    class UploadScreen : Fragment() {
        /**
         * The launcher must be assigned before the fragment is added, because onCreate uses it and
         * an unset lateinit throws.
         */
        lateinit var launcher: PhotoIntentLauncher
        val photos = mutableListOf<Uri>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.setupLauncher(this) { photos += it }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * The component's tracker feeds the launcher, and its pixels list records the tracked sections
     * that the first test compares.
     */
    private val component = TestApplicationComponent(RuntimeEnvironment.getApplication())

    private fun start(hasCamera: Boolean): Pair<AppCompatActivity, UploadScreen> {
        ComponentProvider.setApplicationComponent(component)
        val app = RuntimeEnvironment.getApplication()
        // Setting FEATURE_CAMERA_ANY decides which branch startPhotoFlow takes: the capture prompt
        // or the not-supported message.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, hasCamera)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = UploadScreen().apply { launcher = PhotoIntentLauncher(app, component.tracker, CloudSnackbar(app)) }
        // commitNow runs onCreate at once, so the launcher is registered before start returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity to screen
    }

    @Test
    fun photoTakenWithGrantedCameraIsHandedOverAsItsFile() {
        val (activity, screen) = start(hasCamera = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        screen.launcher.startPhotoFlow(screen)
        // An already granted permission is answered on the next main-thread turn.
        shadowOf(Looper.getMainLooper()).idle()
        // The capture must have been started for a result, so that the camera's answer can later
        // be delivered through receiveResult.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val target = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output target goes through the app's file provider, so another app can write to it.
        assertEquals("de.web.mobile.android.mail.fileprovider", target.authority)

        // The camera app writes the photo into the shared file, then answers OK.
        File(RuntimeEnvironment.getApplication().cacheDir, "photo_upload").listFiles()!!.single().writeBytes(byteArrayOf(1, 2, 3))
        // An OK result with an empty intent is delivered; the looper is idled so the launcher's
        // callback runs before the assertions.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, screen.photos.size)
        // The handed-over Uri's path points at the file the camera wrote, so its length is the 3
        // bytes written above.
        assertEquals(3L, File(screen.photos[0].path!!).length())
        // Two sections are tracked in order: one when the flow starts and one when it proceeds
        // after the photo was taken.
        assertEquals(
            listOf(TrackerSection.UPLOAD_MEW_MANUAL_CAMERA, TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PROCEED).map { it.brainPixelSection },
            component.pixels
        )
    }

    @Test
    fun deviceWithoutCameraGetsAMessageInsteadOfAPrompt() {
        val (activity, screen) = start(hasCamera = false)

        screen.launcher.startPhotoFlow(screen)
        shadowOf(Looper.getMainLooper()).idle()

        // Without a camera, no activity is started for a result.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        // The message is found by the Material snackbar's text view id in the activity's window.
        val message = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertNotNull(message)
        assertEquals(activity.getString(R.string.cloud_take_picture_camera_not_supported), message.text.toString())
    }
}
