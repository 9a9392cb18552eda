/*
 * Drives the cloud's transfer flows end to end under Robolectric against a LocalBackend: uploading
 * into a chosen folder, cancelling a queued upload, moving files, auto-uploading new photos and
 * downloading to the device. Each test prepares the backend's drive and the device, then starts
 * the transfer through the real screens, the file list's view model or the media observer job
 * service. It then polls with backend.waitFor until the backend's drive, the screen or the fake
 * media store shows the result. chooseDocuments stands in for the user picking "Documents" on the
 * target screen and is shared by the upload, cancel and move tests. switchAutoUploadOn and
 * DeviceMediaStore supply the settings switch and the system media store that the auto-upload job
 * reads.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.preference.SwitchPreferenceCompat
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesViewModel
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.core.deviceOnline
import de.web.mobile.android.mail.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud's transfers: files going up into a folder the user chooses, files moved between folders, new photos
 * backed up by auto upload, and files downloaded to the device.
 */
@RunWith(RobolectricTestRunner::class)
class CloudTransferJobsTest {

    /**
     * The cast throws ClassCastException if the tests run under any other application class, so
     * the runner must use the app's own application.
     */
    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun aFileChosenForUploadReachesTheChosenFolder() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        // Unlike the cancel test, the device is marked online here, so the upload is expected to
        // run rather than wait in the queue.
        deviceOnline(app)
        // The destination must exist on the backend before the target screen opens, because
        // chooseDocuments waits for a row named "Documents".
        backend.drive.folder("Documents")
        val file = File(app.cacheDir, "Notes.txt").apply { writeText("hello cloud") }

        chooseDocuments(backend, TargetOperationActivity.getAddIntent(app, listOf(Uri.fromFile(file))))

        // Uploads finish asynchronously, so the test polls the backend until the path exists and
        // only then compares the stored bytes with what was written.
        backend.waitFor { backend.drive.find("Documents/Notes.txt") != null }
        assertEquals("hello cloud", backend.drive.find("Documents/Notes.txt")!!.bytes.decodeToString())
    }

    /**
     * Bounds the test at 120 000 ms, that is two minutes.
     */
    @Test(timeout = 120_000)
    fun aFileSavedForAnotherScreenAndCancelledInTheTransfersEndsThatScreen() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        // No deviceOnline call here, so the device counts as offline and the upload stays queued
        // where the transfers screen can list it.
        backend.drive.folder("Documents")
        val file = File(app.cacheDir, "Notes.txt").apply { writeText("hello cloud") }
        // saved for another screen (as a mail's attachment is) while offline: the upload waits in the queue
        val screen = chooseDocuments(backend, TargetOperationActivity.getAddIntent(app, listOf(Uri.fromFile(file))).setAction(SmartDriveActivityHelper.ACTION_INSERT))

        // the user cancels it in the transfers screen
        val transfers = Robolectric.buildActivity(UploadQueueActivity::class.java, UploadQueueActivity.createIntent(app, false)).setup().get()
        val list = transfers.findViewById<RecyclerView>(R.id.cloud_transfer_queue_list)
        // The queue list fills asynchronously, so the test waits for the row before looking up its
        // cancel button.
        backend.waitFor { "Notes.txt" in texts(list) }
        list.row("Notes.txt").findViewById<View>(R.id.cloud_transfer_item_cancel).performClick()

        // Cancelling the queued upload is expected to end the screen that saved it, not merely
        // remove the row.
        backend.waitFor { screen.isFinishing }
        // The ending screen reports RESULT_FIRST_USER, which is neither RESULT_OK nor
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).resultCode)
    }

    @Test
    fun twoFilesMovedToAnotherFolderLeaveTheList() = LocalBackend().use { backend ->
        val plan = backend.drive.put("Plan.txt", "plan".toByteArray())
        val notes = backend.drive.put("Notes.txt", "notes".toByteArray())
        backend.drive.folder("Documents")
        val files = openCloudTab(backend)
        // Both names must be visible before rows are looked up, since row() searches only the rows
        // already bound.
        backend.waitFor { texts(files.requireView()).containsAll(listOf("Plan.txt", "Notes.txt")) }
        // both selected, and moved from the selection's actions through the target screen
        val list = files.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A long press on Plan.txt starts the selection, and the touch on Notes.txt that follows
        // adds it, leaving two files selected.
        longPress(list, list.row("Plan.txt"))
        touch(list, list.row("Notes.txt"), 50)
        // Firing the move action starts the target screen, which the next line reads back from the
        // activity's started intents.
        selectionActions(files.requireActivity()).performIdentifierAction(R.id.action_move, 0)
        val screen = chooseDocuments(backend, shadowOf(files.requireActivity()).nextStartedActivity)

        backend.waitFor { screen.isFinishing }
        // After the move, the list must still show the Documents folder, and neither moved file
        // may remain in the root listing.
        backend.waitFor { texts(files.requireView()).let { "Documents" in it && "Plan.txt" !in it && "Notes.txt" !in it } }
        assertEquals(plan, backend.drive.find("Documents/Plan.txt"))
        assertEquals(notes, backend.drive.find("Documents/Notes.txt"))
    }

    @Test
    fun aNewPhotoIsUploadedOnceAutoUploadIsOn() = LocalBackend().use { backend ->
        val media = switchAutoUploadOn(backend)

        // the camera takes a photo, and the system starts the job that waits for new media
        val photo = File(app.filesDir, "DCIM/Camera/IMG_0001.jpg").apply { parentFile!!.mkdirs(); writeText("photo bytes") }
        // Inserting into the fake store adds a row for the photo with the current second as its
        // date added.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo)
        // The app is expected to have scheduled exactly one job that watches content Uris;
        // single() fails on none or on several.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single { it.triggerContentUris != null }
        // The job is not run by the scheduler here, so the service is built and its onStartJob is
        // called by hand, as the system would do.
        val observer = Robolectric.buildService(MediaContentObserverJobService::class.java).create().get()
        assertEquals(MediaContentObserverJobService::class.java.name, job.service.className)
        // The parameters are built with zeros, false and nulls by jobParameters; the service is
        // expected to cope with them.
        observer.onStartJob(jobParameters())

        backend.waitFor { backend.drive.find("IMG_0001.jpg") != null }
        assertEquals("photo bytes", backend.drive.find("IMG_0001.jpg")!!.bytes.decodeToString())
    }

    @Test
    fun aPhotoAddedInTheSecondOfTheLastBackedUpOneIsUploadedByTheNextRun() = LocalBackend().use { backend ->
        val media = switchAutoUploadOn(backend)
        val observer = Robolectric.buildService(MediaContentObserverJobService::class.java).create().get()
        // Both photos in this test get this same date-added second, in whole seconds since the
        // epoch.
        val second = System.currentTimeMillis() / 1000
        val first = File(app.filesDir, "DCIM/Camera/IMG_0001.jpg").apply { parentFile!!.mkdirs(); writeText("first photo") }
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, first, second)
        // The first run uploads IMG_0001, and the test waits for it before adding the second
        // photo.
        observer.onStartJob(jobParameters())
        backend.waitFor { backend.drive.find("IMG_0001.jpg") != null }

        // a second photo of that same second reaches the media store only after that run
        val next = File(app.filesDir, "DCIM/Camera/IMG_0002.jpg").apply { writeText("second photo") }
        // With both rows at the same second S, a strictly-greater query with S returns neither
        // row, while a greater-or-equal query returns both; the next run must pick up IMG_0002
        // without uploading IMG_0001 again.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next, second)
        observer.onStartJob(jobParameters())

        // The upload of IMG_0002 proves that the second run did not skip photos added within the
        // last backed-up second.
        backend.waitFor { backend.drive.find("IMG_0002.jpg") != null }
        // and the first is not uploaded once more
        assertEquals(listOf("IMG_0001.jpg", "IMG_0002.jpg"), backend.drive.root.all().filterNot { it.isFolder }.map { it.name }.sorted())
    }

    @Test
    fun aDownloadedFileLandsInTheDevicesDownloads() = LocalBackend().use { backend ->
        deviceOnline(app)
        // Only the fake media store is registered, with no read permissions granted; the download
        // writes into its Downloads collection.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        // The content "%PDF-" is 5 bytes long, matching the size of 5 given in the Resource passed
        // to the download.
        val invoice = backend.drive.put("Invoice.pdf", "%PDF-".toByteArray())
        val files = openCloudTab(backend)
        backend.waitFor { "Invoice.pdf" in texts(files.requireView()) }

        // what the download action does with the selected file
        val file = Resource(invoice.id, "ROOT", "Invoice.pdf", "File", "application/pdf", 5L, 0L, 0L, false, null, 0L, false)
        // The Resource carries the backend item's id, so the download fetches that item; the view
        // model is the one the file list fragment uses.
        ViewModelProvider(files)[AllFilesViewModel::class.java].downloadResources(setOf(file))

        val downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // The IS_PENDING selection does not start with DATE_ADDED, so the fake store takes its
        // pending-flag branch; a row counts as saved only once the app has set IS_PENDING to 0,
        // and rows with no flag stay unselected.
        fun saved() = app.contentResolver.query(downloads, null, "${MediaStore.MediaColumns.IS_PENDING} = 0", null, null)!!
            .use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) else null }
        // Polls until a finished download row exists; saved() returns the first such row's name
        // and id, or null while there is none.
        backend.waitFor { saved() != null }
        val (name, id) = saved()!!
        assertEquals("Invoice.pdf", name)
        // The row's Uri resolves to the file that DeviceMediaStore.insert linked to it, so this
        // reads the bytes the app wrote.
        assertEquals("%PDF-", app.contentResolver.openInputStream(ContentUris.withAppendedId(downloads, id))!!.reader().readText())
    }

    /** Opens the target screen of [intent] and chooses the folder "Documents" in it. */
    private fun chooseDocuments(backend: LocalBackend, intent: Intent): TargetOperationActivity {
        // setup() takes the activity through create, start and resume, so its list starts loading
        // at once.
        val screen = Robolectric.buildActivity(TargetOperationActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The folder list loads asynchronously; the row is clicked only once "Documents" shows
        // anywhere in the window.
        backend.waitFor { "Documents" in texts(screen.window.decorView) }
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Documents" in texts(it) }.performClick()
        val choose = screen.findViewById<Button>(R.id.button_target_choose)
        // Choose is pressed only after the backend has received a request for the Documents
        // resource and the button is enabled; find(...)!! throws if the folder is missing.
        backend.waitFor { backend.callsTo("/restfs/resource/" + backend.drive.find("Documents")!!.id).isNotEmpty() && choose.isEnabled }
        choose.performClick()
        // The screen is returned so that callers can wait for it to finish and read its result.
        return screen
    }

    /** Stores the account and opens its cloud tab's file list. */
    /** Signs the cloud account in on an online device with its media readable, and switches auto upload on in its settings as the user does. */
    private fun switchAutoUploadOn(backend: LocalBackend): DeviceMediaStore {
        storeCloudAccount(app, backend)
        deviceOnline(app)
        // The read permissions are granted before the settings open, so auto upload is not held
        // back by missing media access.
        shadowOf(app).grantPermissions(*AndroidPermissions.readPermissions)
        // Registering under MediaStore.AUTHORITY routes the app's media queries to this fake
        // store; the returned instance lets tests add photos.
        val media = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)

        val settings = Robolectric.buildActivity(AutouploadPreferencesActivity::class.java, AutouploadPreferencesActivity.getIntent(app, null)).setup().get()
        // The switch is taken as the first preference of the only AutouploadPreferenceFragment;
        // the cast fails if that preference is not a switch.
        val switch = settings.supportFragmentManager.fragments.filterIsInstance<AutouploadPreferenceFragment>().single().preferenceScreen.getPreference(0) as SwitchPreferenceCompat
        switch.performClick()
        // The test goes on only once the switch reads checked, so auto upload is on before any
        // photo is added.
        backend.waitFor { switch.isChecked }
        return media
    }

    /**
     * Delegates to the shared openCloudTab(app, backend) and takes its only child fragment as the
     * file list; single() throws if there are none or several.
     */
    private fun openCloudTab(backend: LocalBackend) = openCloudTab(app, backend).childFragmentManager.fragments.single() as AllFilesFragment

    /** The parameters the system hands a job it starts (their constructor is the system's own). */
    private fun jobParameters(): JobParameters {
        // The constructor with the most parameters is picked and filled with default values: 0 for
        // each primitive int, false for each primitive boolean and null for everything else, so an
        // (int, boolean, String) constructor gets (0, false, null).
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
        val values = constructor.parameterTypes.map { type -> if (type == Int::class.java) 0 else if (type == Boolean::class.java) false else null }
        return constructor.newInstance(*values.toTypedArray()) as JobParameters
    }

    /**
     * The device's media store (Robolectric has none): the rows of photos and downloads with their files. A query
     * selects by date added (after, or from, a second), the one selection the app's queries make, or a downloads'
     * pending flag.
     */
    class DeviceMediaStore : ContentProvider() {
        /**
         * Each row pairs the collection Uri it was inserted into with its values, kept in
         * insertion order; the values carry _ID and the DATA file path.
         */
        private val rows = mutableListOf<Pair<Uri, ContentValues>>()

        /**
         * Photos are added with the current second as date added unless a test passes a fixed
         * second to share between rows.
         */
        fun add(collection: Uri, file: File, addedSeconds: Long = System.currentTimeMillis() / 1000) {
            insert(collection, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.SIZE, file.length())
                put(MediaStore.MediaColumns.DATE_ADDED, addedSeconds)
            })
        }

        override fun onCreate() = true

        override fun getType(uri: Uri): String? = null

        /** A row's content is its file, read and written as streams. */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied and given _ID = current row count + 1, so the first row gets
            // 1, the second 2 and so on.
            val row = ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
            // Rows inserted without a file path, such as a download the app creates, get a fresh
            // cache file named after the row count.
            if (!row.containsKey(MediaStore.MediaColumns.DATA)) row.put(MediaStore.MediaColumns.DATA, File(context!!.cacheDir, "media-" + rows.size).path)
            rows += uri to row
            // The returned Uri is the collection with this row's _ID appended, which rowsOf also
            // matches.
            val item = ContentUris.withAppendedId(uri, rows.size.toLong())
            val file = File(row.getAsString(MediaStore.MediaColumns.DATA))
            // The resolver's stream suppliers make openInputStream and openOutputStream on the row
            // Uri read and write the linked file.
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { file.inputStream() }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { file.outputStream() }
            return item
        }

        /**
         * A Uri selects either every row of its collection or, when it ends in a row's _ID, that
         * single row.
         */
        private fun rowsOf(uri: Uri) = rows.filter { (collection, row) -> uri == collection || uri == ContentUris.withAppendedId(collection, row.getAsLong(MediaStore.MediaColumns._ID)) }.map { it.second }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            val selected = rowsOf(uri).filter { row ->
                when {
                    selection == null -> true
                    // For a DATE_ADDED selection the first argument is the second; with argument
                    // 100, a row added at 100 matches ">=" but not ">".
                    selection.startsWith(MediaStore.MediaColumns.DATE_ADDED) -> row.getAsLong(MediaStore.MediaColumns.DATE_ADDED).let {
                        if (">=" in selection) it >= args!![0].toLong() else it > args!![0].toLong()
                    }
                    else -> row.getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0
                }
            }
            // Columns come from the projection, else from the first selected row's keys, else just
            // _ID, so an empty result still has a column.
            val columns = projection ?: selected.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
            return MatrixCursor(columns).apply { selected.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

        /**
         * The selection is ignored; the values are merged into every row the Uri matches, and the
         * count is returned.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = rowsOf(uri).onEach { it.putAll(values) }.size

        /**
         * The rows are removed by identity, and the number of rows matched is returned.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = rowsOf(uri).onEach { row -> rows.removeAll { it.second === row } }.size
    }
}
