package com.meltarix.portal.android.onlinestorage.jobs

import android.content.Intent
import android.os.Bundle
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import android.widget.Button
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment
import de.web.mobile.android.mail.R
import org.robolectric.Robolectric
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud module's parts that the system starts as the manifest registers them: the app-update
 * receiver, the documents provider of the system file picker, and the share screens.
 */
@RunWith(RobolectricTestRunner::class)
class CloudModuleTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun anAppUpdateDropsTheUpsellingChoiceOfAnOlderVersion() {
        val settings = AppSettingsPreferences(app, PreferencesToRxJavaConverter(), BucketProvider())
        settings.isUsingOttUpselling = true
        settings.upsellingConfigVersion = "6.0.0"

        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(settings.isUsingOttUpselling)
        assertEquals("6.77.1", settings.upsellingConfigVersion)
    }

    @Test
    fun theFilePickerListsTheAccountsCloudFolder() = LocalBackend().use { backend ->
        backend.context["restFsUri"] = backend.url("/restfs/")
        backend.context["restFsAtHint"] = "restfs"
        backend.scopes["restfs"] = "cloud_restfs"
        backend.route("/restfs/resource/ROOT") {
            LocalBackend.Answer(200, """{"info":{"resourceUri":"/restfs/resource/ROOT","resourceType":"container","children":[
                {"info":{"resourceUri":"/restfs/resource/urn:file:1","name":"Invoice.pdf","resourceType":"file","size":512}}]}}""")
        }
        // stored, then read back and handed to the modules as the login does
        val account = ComponentProvider.getApplicationComponent().preferences.getAccount(backend.storeAccount(app).uuid)
        app.modulesManager.addAccount(account)
        val authority = app.packageName + ".clouddocuments"

        val roots = app.contentResolver.query(DocumentsContract.buildRootsUri(authority), arrayOf(Root.COLUMN_DOCUMENT_ID, Root.COLUMN_SUMMARY), null as Bundle?, null)!!
        assertTrue(roots.moveToFirst())
        assertEquals(account.loginName, roots.getString(1))
        val children = DocumentsContract.buildChildDocumentsUri(authority, roots.getString(0))

        // (the picker's query form) the first listing shows what is stored and loads the folder, then the listing is read again
        fun names() = app.contentResolver.query(children, arrayOf(Document.COLUMN_DISPLAY_NAME), null as Bundle?, null)!!
            .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
        repeat(100) { if (names().isEmpty()) Thread.sleep(50) }
        assertEquals(listOf("Invoice.pdf"), names())
    }

    @Test
    fun aShareLinkOpensTheSharedFolder() = LocalBackend().use { backend ->
        cloudAccount(backend)
        backend.route("/cloud/share/owner1/hash1/resource/") {
            LocalBackend.Answer(200, """{"info":{"resourceUri":"/resource/ROOT","name":"Trip","resourceType":"container","children":[
                {"info":{"resourceUri":"/resource/urn:file:7","name":"Beach.jpg","resourceType":"file","size":100}}]},
                "share":{"share":[{"resourcePermission":{"writable":false}}]}}""")
        }
        val link = Uri.parse(app.getString(R.string.cloud_share_link_base_url)).buildUpon().appendPath("owner1").appendPath("hash1").build()
        val screen = Robolectric.buildActivity(ExternalShareActivity::class.java, Intent(app, ExternalShareActivity::class.java).setData(link)).setup().get()

        // the share's folder is the title, its one file the list (in the sheet below the share's details)
        val list = screen.findViewById<RecyclerView>(android.R.id.list)
        waitFor { list.adapter?.itemCount == 1 && texts(screen.window.decorView).contains("Trip") }
        assertEquals("/cloud/share/owner1/hash1/resource/ROOT", backend.callsTo("/cloud/share/").first().path)
    }

    /** Stores an account whose mobile context names the RestFS here. */
    private fun cloudAccount(backend: LocalBackend): Account {
        backend.context["restFsUri"] = backend.url("/restfs/")
        backend.context["restFsAtHint"] = "restfs"
        backend.scopes["restfs"] = "cloud_restfs"
        return backend.storeAccount(app)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
