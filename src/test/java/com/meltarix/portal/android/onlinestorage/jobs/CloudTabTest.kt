package com.meltarix.portal.android.onlinestorage.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud tab as the launcher opens it: HostActivity's bottom tab shows the cloud module's
 * SmartDriveFragment, whose file list shows the root folder as the account's RestFS answers it.
 */
@RunWith(RobolectricTestRunner::class)
class CloudTabTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun theCloudTabListsTheRootFolderFromTheServer() = LocalBackend().use { backend ->
        backend.context["restFsUri"] = backend.url("/restfs/")
        backend.context["restFsAtHint"] = "restfs"
        backend.scopes["restfs"] = "cloud_restfs"
        backend.route("/restfs/resource/ROOT") {
            LocalBackend.Answer(200, """{"info":{"resourceUri":"/restfs/resource/ROOT","name":"","resourceType":"container",
                "children":[{"info":{"resourceUri":"/restfs/resource/urn:file:1","name":"Holiday.jpg","resourceType":"file","size":2048}},
                            {"info":{"resourceUri":"/restfs/resource/urn:folder:2","name":"Documents","resourceType":"container"}}]}}""")
        }
        backend.storeAccount(app)

        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val cloudTab = app.modulesManager.orderedEnabledModules.indexOfFirst { it.moduleType == ModuleType.ONLINE_STORAGE }
        host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = cloudTab

        val smartDrive = host.supportFragmentManager.fragments.filterIsInstance<SmartDriveFragment>().single()
        backend.waitFor { texts(smartDrive.requireView()).containsAll(listOf("Documents", "Holiday.jpg")) }
        assertTrue(smartDrive.childFragmentManager.fragments.single() is AllFilesFragment)
        assertEquals("GET", backend.callsTo("/restfs/resource/ROOT").first().method)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun LocalBackend.waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
