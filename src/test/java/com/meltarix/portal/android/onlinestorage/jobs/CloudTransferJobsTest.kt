package com.meltarix.portal.android.onlinestorage.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cloud's transfers: files going up into a folder the user chooses, and files moved between folders. */
@RunWith(RobolectricTestRunner::class)
class CloudTransferJobsTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun aFileChosenForUploadReachesTheChosenFolder() = LocalBackend().use { backend ->
        cloudAccount(backend)
        deviceOnline(app)
        backend.route("/restfs/resource/ROOT") {
            LocalBackend.Answer(200, folder("ROOT", DOCUMENTS))
        }
        backend.route("/restfs/resource/urn:folder:2") { call ->
            if (call.method == "POST") LocalBackend.Answer(200, """{"uploadURI":"${backend.url("/cgate/upload?t=1")}","name":"Notes.txt"}""")
            else LocalBackend.Answer(200, folder("urn:folder:2"))
        }
        backend.route("/cgate/") { LocalBackend.Answer(201, "{}") }
        val file = File(app.cacheDir, "Notes.txt").apply { writeText("hello cloud") }

        chooseDocuments(backend, TargetOperationActivity.getAddIntent(app, listOf(Uri.fromFile(file))))

        backend.waitFor { backend.callsTo("/cgate/").isNotEmpty() }
        val request = backend.callsTo("/restfs/resource/urn:folder:2").single { it.method == "POST" }
        assertEquals("/restfs/resource/urn:folder:2/children", request.path)
        assertTrue(request.body, "\"Notes.txt\"" in request.body)
        assertEquals("hello cloud", backend.callsTo("/cgate/").single().body)
    }

    @Test
    fun aFileMovedToAnotherFolderReachesTheServersMove() = LocalBackend().use { backend ->
        backend.route("/restfs/resource/ROOT") {
            LocalBackend.Answer(200, folder("ROOT", """{"info":{"resourceUri":"/restfs/resource/urn:file:1","name":"Holiday.jpg","resourceType":"File"}}""", DOCUMENTS))
        }
        backend.route("/restfs/resource/urn:folder:2") { call ->
            if (call.method == "POST") LocalBackend.Answer(200, "{}") else LocalBackend.Answer(200, folder("urn:folder:2"))
        }
        // the file list hands its selection to the target screen
        val files = openCloudTab(backend)
        backend.waitFor { "Holiday.jpg" in texts(files.requireView()) }
        val file = Resource("urn:file:1", "ROOT", "Holiday.jpg", "File", "image/jpeg", 2048L, 0L, 0L, false, null, 0L, false)
        TargetOperationActivity.startActivityForMove(files, arrayListOf(file), "ROOT")
        val screen = chooseDocuments(backend, shadowOf(files.requireActivity()).nextStartedActivity)

        backend.waitFor { screen.isFinishing }
        val move = backend.callsTo("/restfs/resource/urn:folder:2").single { it.method == "POST" }
        assertEquals("/restfs/resource/urn:folder:2/children/move", move.path)
        assertTrue(move.body, "urn:file:1" in move.body)
    }

    /** Opens the target screen of [intent] and chooses the folder "Documents" in it. */
    private fun chooseDocuments(backend: LocalBackend, intent: Intent): TargetOperationActivity {
        val screen = Robolectric.buildActivity(TargetOperationActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        backend.waitFor { "Documents" in texts(screen.window.decorView) }
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Documents" in texts(it) }.performClick()
        val choose = screen.findViewById<Button>(R.id.button_target_choose)
        backend.waitFor { backend.callsTo("/restfs/resource/urn:folder:2").isNotEmpty() && choose.isEnabled }
        choose.performClick()
        return screen
    }

    /** Stores an account whose mobile context names the RestFS here, and opens its cloud tab's file list. */
    private fun openCloudTab(backend: LocalBackend): AllFilesFragment {
        cloudAccount(backend)
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val cloudTab = app.modulesManager.orderedEnabledModules.indexOfFirst { it.moduleType == ModuleType.ONLINE_STORAGE }
        host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = cloudTab
        shadowOf(Looper.getMainLooper()).idle()
        val smartDrive = host.supportFragmentManager.fragments.filterIsInstance<SmartDriveFragment>().single()
        return smartDrive.childFragmentManager.fragments.single() as AllFilesFragment
    }

    /** Stores an account whose mobile context names the RestFS here. */
    private fun cloudAccount(backend: LocalBackend) {
        backend.context["restFsUri"] = backend.url("/restfs/")
        backend.context["restFsAtHint"] = "restfs"
        backend.scopes["restfs"] = "cloud_restfs"
        backend.storeAccount(app)
    }

    private fun folder(id: String, vararg children: String) =
        """{"info":{"resourceUri":"/restfs/resource/$id","name":"","resourceType":"Container","children":[${children.joinToString()}]}}"""

    private companion object {
        const val DOCUMENTS = """{"info":{"resourceUri":"/restfs/resource/urn:folder:2","name":"Documents","resourceType":"Container"}}"""
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun LocalBackend.waitFor(condition: () -> Boolean) {
        LocalBackend.waitFor(condition)
        assertTrue("timed out; calls: " + calls.map { it.method + " " + it.path + "?" + it.query }, condition())
    }
}
