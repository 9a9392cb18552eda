package com.meltarix.portal.android.onlinestorage.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentProviderIdCodec
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProvider
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.maillist.MailComposeStarter
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud's file list as other screens and a finger reach it: a long press selects, the selection offers sharing,
 * the compose screen picks a file in it.
 */
@RunWith(RobolectricTestRunner::class)
class CloudJoinsTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    /** The account's cloud (the stand-in's), holding the files [names] in its root. */
    private fun cloudRoot(backend: LocalBackend, vararg names: String) = names.map { backend.drive.put(it, "text".toByteArray()) }

    private fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }.single { name in texts(it) }

    /** A finger on [row] of [list] for [hold] ms, then lifted. */
    private fun touch(list: RecyclerView, row: View, hold: Long) {
        val down = SystemClock.uptimeMillis()
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun longPress(list: RecyclerView, row: View) = touch(list, row, ViewConfiguration.getLongPressTimeout() + 100L)

    /** The selection's action bar, while shown. */
    private fun actionBar(activity: Activity): ActionBarContextView? {
        fun find(view: View): ActionBarContextView? = when {
            view is ActionBarContextView -> view.takeIf { it.isShown }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    @Test
    fun aLongPressSelectsAFileThatTheLiftKeepsAndLaterTapsToggle() = LocalBackend().use { backend ->
        cloudRoot(backend, "Plan.txt", "Notes.txt")
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).containsAll(listOf("Plan.txt", "Notes.txt")) }
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        longPress(list, list.row("Plan.txt"))
        assertEquals("1", actionBar(smartDrive.requireActivity())?.title)
        touch(list, list.row("Notes.txt"), 50)
        assertEquals("2", actionBar(smartDrive.requireActivity())?.title)
        touch(list, list.row("Notes.txt"), 50)
        touch(list, list.row("Plan.txt"), 50)
        assertEquals(null, actionBar(smartDrive.requireActivity()))
    }

    @Test
    fun aSelectedFileIsSharedFromTheSelectionsActions() = LocalBackend().use { backend ->
        cloudRoot(backend, "Plan.txt")
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Plan.txt") }
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        longPress(list, list.row("Plan.txt"))

        val actions = (0 until actionBar(smartDrive.requireActivity())!!.childCount).map { actionBar(smartDrive.requireActivity())!!.getChildAt(it) }
            .filterIsInstance<ActionMenuView>().single().menu
        assertTrue(actions.findItem(R.id.action_create_share).isVisible)
        actions.performIdentifierAction(R.id.action_create_share, 0)

        val sharing = backend.waitForValue { shadowOf(smartDrive.requireActivity()).nextStartedActivity }
        assertEquals(SharingPickerActivity::class.java.name, sharing.component?.className)
    }

    /**
     * The compose screen's "attach from the cloud" opens the cloud's picker, where a tapped file answers its document
     * address at the cloud's documents provider. (That the compose screen then reads the file through the provider
     * can't run here: Robolectric's content resolver hands the provider the pre-Android-O query, which a
     * DocumentsProvider refuses.)
     */
    @Test
    fun theComposeScreenPicksAFileInTheCloud() = LocalBackend().use { backend ->
        val plan = cloudRoot(backend, "Plan.txt").single()
        // the cloud tab seen once, as the program starts
        openCloudTab(app, backend)
        val account = ComponentProvider.getApplicationComponent().preferences.getAccountByName("user@webde.example", null)
        val compose = Robolectric.buildActivity(ComposeActivityCompose::class.java, MailComposeStarter().getComposeIntent(app, account.id)).setup().get()

        compose.onAttachFromCloudClick()
        val pick = shadowOf(compose).nextStartedActivityForResult.intent
        assertEquals(ResourceBrowserActivity::class.java.name, app.packageManager.resolveActivity(pick, 0)!!.activityInfo.name)
        val cloud = Robolectric.buildActivity(ResourceBrowserActivity::class.java, Intent(pick)).setup().get()
        backend.waitFor { texts(cloud.window.decorView).contains("Plan.txt") }
        cloud.findViewById<RecyclerView>(R.id.recycler_view).row("Plan.txt").performClick()

        assertTrue(cloud.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cloud).resultCode)
        val document = shadowOf(cloud).resultIntent.data!!
        assertEquals(CloudDocumentsProvider.getAuthority(app), document.authority)
        // the picked file of the account that the compose screen named
        val documentId = DocumentsContract.getDocumentId(document)
        assertEquals(account.uuid, CloudDocumentProviderIdCodec.extractAccountId(documentId))
        assertEquals(plan.id, CloudDocumentProviderIdCodec.extractResourceId(documentId))
    }
}
