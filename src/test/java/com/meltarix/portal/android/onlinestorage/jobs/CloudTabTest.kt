/*
 * Exercises the cloud tab against a LocalBackend drive that each test fills before calling
 * openCloudTab. The tests cover listing, drawer quota, trash, shares, sort order, push
 * notifications, the media viewer, thumbnail row recycling and the photo timeline. Menu actions
 * are driven by calling onOptionsItemSelected with a RoboMenuItem, and dialogs and child screens
 * are found among the fragments of SmartDriveFragment or its children. The main looper is idled
 * after each UI step. Results are awaited with backend.waitFor on the texts the views show, and
 * some tests also check the backend's own state or the posted notifications.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.modules.ModulesManager
import com.google.android.material.tabs.TabLayout
import de.web.mobile.android.mail.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.util.ReflectionHelpers

/**
 * The cloud tab as the launcher opens it: HostActivity's bottom tab shows the cloud module's
 * SmartDriveFragment and its drawer, both talking to the account's RestFS on the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CloudTabTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun theCloudTabListsTheRootFolderFromTheServer() = LocalBackend().use { backend ->
        backend.drive.put("Holiday.jpg", ByteArray(2048))
        // An empty folder is listed next to the file.
        backend.drive.folder("Documents")
        val smartDrive = openCloudTab(app, backend)

        // Both entries must appear, in any order.
        backend.waitFor { texts(smartDrive.requireView()).containsAll(listOf("Documents", "Holiday.jpg")) }
        assertTrue(smartDrive.childFragmentManager.fragments.single() is AllFilesFragment)
    }

    @Test
    fun theDrawerShowsTheQuotaOfTheUserInfo() = LocalBackend().use { backend ->
        backend.drive.quota = 3L * 1024 * 1024
        // The quota is 3 MiB (3,145,728 bytes) and the 1 MiB file leaves 2 MiB, which the texts
        // below check.
        backend.drive.put("Talk.mp4", ByteArray(1024 * 1024))
        val smartDrive = openCloudTab(app, backend)

        // (the closed drawer is invisible, so its texts are read by id)
        fun text(id: Int) = drawer(smartDrive).requireView().findViewById<TextView>(id).text.toString()
        backend.waitFor { text(R.id.drawer_text_storage_total).endsWith("storage in total") }
        // The total must start with the 3 of 3 MiB. The available text must match "2", then a
        // non-digit, then " available", so "20" or "25" would fail.
        assertTrue(text(R.id.drawer_text_storage_total), text(R.id.drawer_text_storage_total).startsWith("3"))
        // what the file leaves of the quota
        assertTrue(text(R.id.drawer_text_storage_available), text(R.id.drawer_text_storage_available).matches(Regex("2[^0-9].* available")))
    }

    @Test
    fun emptyingTheTrashEmptiesItsList() = LocalBackend().use { backend ->
        backend.drive.move(backend.drive.put("Old notes.txt", "old".toByteArray()), backend.drive.trash, rename = true)
        val smartDrive = openCloudTab(app, backend)
        // Switches the tab to the trash, where the moved file is listed.
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_trash).performClick()
        backend.waitFor { texts(smartDrive.requireView()).contains("Old notes.txt") }

        // single() also checks that the trash replaced the previous child.
        val trash = smartDrive.childFragmentManager.fragments.single() as TrashFragment
        // Selects the menu item without an inflated menu; idling then shows the confirmation.
        trash.onOptionsItemSelected(RoboMenuItem(R.id.menu_empty_trash))
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is the single DialogFragment in the trash fragment's own child manager.
        val confirmation = trash.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (confirmation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        backend.waitFor { !texts(smartDrive.requireView()).contains("Old notes.txt") }
        // The backend's trash is empty too, so the deletion reached the drive and not only the
        // view.
        assertEquals(emptyList<Any>(), backend.drive.trash.children)
    }

    @Test
    fun theSharesListShowsTheAccountsShares() = LocalBackend().use { backend ->
        backend.drive.share(backend.drive.put("Plan.pdf", "%PDF-".toByteArray()))
        val smartDrive = openCloudTab(app, backend)
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_shares).performClick()
        // Idles so the shares screen and its tabs exist before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Tab index 1 lists the shared file; !! fails the test if that tab is missing.
        smartDrive.requireView().findViewById<TabLayout>(R.id.shares_tabs).getTabAt(1)!!.select()

        backend.waitFor { texts(smartDrive.requireView()).contains("Plan.pdf") }
    }

    @Test
    fun aSortOrderChosenInTheDialogReordersTheList() = LocalBackend().use { backend ->
        backend.drive.put("A older.txt", "a".toByteArray(), created = 1000)
        // Creation times of 1000 and 2000 ms make B the newer file.
        backend.drive.put("B newer.txt", "b".toByteArray(), created = 2000)
        val smartDrive = openCloudTab(app, backend)
        // Only the .txt names, in screen order.
        fun names() = texts(smartDrive.requireView()).filter { it.endsWith(".txt") }
        // Waits for the starting order, with A before B.
        backend.waitFor { names() == listOf("A older.txt", "B newer.txt") }

        (smartDrive.childFragmentManager.fragments.single() as AllFilesFragment).onOptionsItemSelected(RoboMenuItem(R.id.menu_sort_order))
        shadowOf(Looper.getMainLooper()).idle()
        // The sort dialog is a child of SmartDriveFragment.
        val dialog = smartDrive.childFragmentManager.fragments.filterIsInstance<SortOrderDialog>().single()
        // The options are the container's children. The one whose texts contain "Date modified" is
        // clicked, and single() fails if none or several match.
        val items = dialog.requireView().findViewById<ViewGroup>(R.id.container)
        (0 until items.childCount).map { items.getChildAt(it) }.single { "Date modified" in texts(it) }.performClick()

        // the newest first, the direction a date order starts with
        backend.waitFor { names() == listOf("B newer.txt", "A older.txt") }
    }

    @Test
    fun aPushAboutAWritableShareShowsANotification() = LocalBackend().use { backend ->
        val team = backend.drive.folder("Team")
        // A file inside the folder; its id becomes the changed child in the push.
        val agenda = backend.drive.put("Team/Agenda.txt", "agenda".toByteArray())
        val smartDrive = openCloudTab(app, backend)
        // the drawer shows the storage of the user info once that is stored, with the service id that pushes name
        val total = { drawer(smartDrive).requireView().findViewById<TextView>(R.id.drawer_text_storage_total).text }
        // Waits for both the listing and the drawer's storage text before pushing.
        backend.waitFor { texts(smartDrive.requireView()).contains("Team") && total().endsWith("storage in total") }

        // The single enabled module of type ONLINE_STORAGE supplies the push type.
        val cloud = app.modulesManager.orderedEnabledModules.single { it.moduleType == ModuleType.ONLINE_STORAGE }
        // The push carries the module's FCM type and a cloudData JSON: a WRITABLE_SHARE change
        // with the drive's osServiceId, the folder's id, and one changed child whose parent is
        // that folder.
        val push = Intent().putExtra(ModulesManager.PUSH_MESSAGE_TYPE, cloud.getSupportedFCMType()).putExtra(
            "cloudData",
            """{"dataType":"WRITABLE_SHARE","osServiceId":"${backend.drive.osServiceId}","data":{"resourceId":"${team.id}",
                "changedChildren":[{"resourceId":"${agenda.id}","parentResourceId":"${team.id}"}]}}"""
        )
        // A true result means the push was handled.
        assertTrue(app.modulesManager.passPushMessageToAllModules(push))

        // Exactly one notification must be posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Some extra of that notification must mention the folder name "Team"; on failure, the
        // message lists all extras.
        assertTrue(notification.extras.toString(), notification.extras.keySet().any { "Team" in notification.extras.get(it)?.toString().orEmpty() })
    }

    @Test
    fun tappingAPhotoOpensTheMediaViewer() = LocalBackend().use { backend ->
        backend.drive.put("Holiday.jpg", ByteArray(2048))
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Holiday.jpg") }
        // The rows are the list's current children, and the one showing the file name is clicked.
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Holiday.jpg" in texts(it) }.performClick()

        // The intent the tap started, obtained through waitForValue.
        val viewer = backend.waitForValue { shadowOf(smartDrive.requireActivity()).nextStartedActivity }
        assertEquals(MediaBrowserActivity::class.java.name, viewer.component?.className)
        val screen = Robolectric.buildActivity(MediaBrowserActivity::class.java, viewer).setup().get()
        // The viewer is titled with the file name.
        assertEquals("Holiday.jpg", screen.title)
        // the photo page loads the photo (and so leaves no load running into the next test)
        backend.waitFor { screen.supportFragmentManager.fragments.any { (it.view as? ImageView)?.drawable != null } }
    }

    @Test
    fun aShareRowTurnedFromAPhotoToAFolderWhileScrollingKeepsTheFolderIcon() = LocalBackend().use { backend ->
        (10..25).forEach { backend.drive.share(backend.drive.put("Photo $it.jpg", ByteArray(100))) }
        (10..25).forEach { backend.drive.share(backend.drive.folder("Folder $it")) }
        // the thumbnails come slowly: not before the list has been scrolled down and back up
        val scrolled = CountDownLatch(1)
        // Counts the thumbnail requests that have been answered.
        val answered = AtomicInteger()
        // Each thumbnail request blocks until the scroll is done (at most 20 s), is counted, and
        // then gets a 404. Sixteen photos and sixteen folders (10..25 each) are shared above.
        backend.route("/cgate/thumbnail/") { scrolled.await(20, TimeUnit.SECONDS); answered.incrementAndGet(); LocalBackend.Answer(404) }
        val smartDrive = openCloudTab(app, backend)
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_shares).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Selects tab 1, as in the shares-list test.
        smartDrive.requireView().findViewById<TabLayout>(R.id.shares_tabs).getTabAt(1)!!.select()
        // Waits until the folder rows are bound.
        backend.waitFor { texts(smartDrive.requireView()).any { it.startsWith("Folder") } }

        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.shares_list)
        // Scrolls far down and back up, so rows are recycled while the thumbnail answers are still
        // pending.
        list.scrollBy(0, 100_000)
        list.scrollBy(0, -100_000)
        // Only now are the held thumbnail requests released.
        scrolled.countDown()
        // Waits until every recorded thumbnail call has been answered.
        backend.waitFor { answered.get() == backend.callsTo("/cgate/thumbnail/").size }
        // Twenty rounds of idling and 50 ms sleeps, about 1 s, let late results reach the rows.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        // The visible rows whose texts start with "Folder".
        val folders = (0 until list.childCount).map { list.getChildAt(it) }.filter { row -> texts(row).any { it.startsWith("Folder") } }
        // Ensures the check below cannot pass on an empty list.
        assertTrue(folders.isNotEmpty())
        // Each folder row's thumbnail drawable must come from the folder icon resource.
        folders.forEach { row -> assertEquals(texts(row).toString(), R.drawable.cloud_ic_thumb_folder, shadowOf(row.findViewById<ImageView>(R.id.cloud_resource_thumbnail).drawable).createdFromResId) }
    }

    @Test
    fun thePhotoTimelineShowsThePhotosSeenInTheCloud() = LocalBackend().use { backend ->
        backend.drive.put("Beach.jpg", ByteArray(100), created = 1700000000000)
        // A text file, which the timeline must leave out.
        backend.drive.put("Notes.txt", "notes".toByteArray())
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Beach.jpg") }
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_photos).performClick()
        // Idles so the timeline replaces the file list.
        shadowOf(Looper.getMainLooper()).idle()

        val timeline = smartDrive.childFragmentManager.fragments.single() as TimelineFragment
        // the stored photo, not the text file
        backend.waitFor { timeline.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().map { it.resource.name } == listOf("Beach.jpg") }
    }

    @Test
    fun aNewerDayPulledIntoThePhotoTimelineTakesTheStatusIconFromTheDayBelow() = LocalBackend().use { backend ->
        backend.drive.put("Beach.jpg", ByteArray(100), created = 1700000000000)
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Beach.jpg") }
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_photos).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timeline = smartDrive.childFragmentManager.fragments.single() as TimelineFragment
        // Waits for the one photo before the newer one is added.
        backend.waitFor { timeline.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().size == 1 }

        // a photo of a later day came into the cloud and was synced; the user pulls the timeline to refresh it
        val party = backend.drive.put("Party.jpg", ByteArray(100), created = 1700600000000)
        // Party.jpg is created 600,000,000 ms, about 6.9 days, after Beach.jpg, so it falls on a
        // later day. The selected account's RestFS client syncs it.
        val account = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.getSelectedAccount()!!
        // Runs the sync on a separate thread and joins it, so the sync has finished before the
        // refresh.
        Thread { account.restFsClient.performResourceSync("ROOT", party.id, null) }.apply { start() }.join()
        // Reads SwipeRefreshLayout's private mListener and calls onRefresh, as a pull gesture
        // would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(timeline.requireView().findViewById(R.id.pull_refresh_list), "mListener").onRefresh()

        // only the topmost day's header shows the auto-upload status
        val list = timeline.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Visible rows in adapter order; mapNotNull keeps only rows that have a section status
        // view, which are the day headers.
        fun statuses() = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .mapNotNull { it.findViewById<View>(R.id.cloud_timeline_section_status)?.visibility }
        // Waits until both photos and both headers are bound.
        backend.waitFor { timeline.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().size == 2 && statuses().size == 2 }
        // The newer day's header shows the status, and the older one hides it.
        assertEquals(listOf(View.VISIBLE, View.GONE), statuses())
    }
}
