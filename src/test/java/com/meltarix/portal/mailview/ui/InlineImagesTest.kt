package com.meltarix.portal.mailview.ui

import android.app.Application
import android.net.Uri
import android.util.Base64
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.recordingFake
import com.meltarix.portal.mailview.MailViewModuleAdapter
import java.io.File
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inline images of a mail: the body's attachment references are pointed at the app's inline
 * attachment provider, which serves the downloaded file of the referenced content id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InlineImagesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inlineImageReferencesAreServedFromTheDownloadedFiles() {
        // The reference is "cid:image001" in URL-safe Base64 without line breaks, the form the
        // body's src carries.
        val cid = Base64.encodeToString("cid:image001".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val body = File(context.cacheDir, "body.html").apply {
            writeText("""<html><body><img src="Attachment/$cid" crossorigin="anonymous"><img src="https://example.org/a.png"></body></html>""")
        }
        val account = recordingFake<AccountInterfaceJava>()
        // Only getAccount returns the account; any other preference call yields null.
        val preferences = recordingFake<PreferencesInterface> { name, _ -> if (name == "getAccount") account else null }

        // 42 reappears as the path segment after the authority in the rewritten URI below.
        val converted = InlineResourceConverter(context, preferences).convertInlineResources(1, 42, Uri.fromFile(body))

        val html = File(converted.path!!).readText()
        val inlineUri = "content://${context.packageName}.InlineAttachment/42/Attachment/$cid"
        // The rewritten reference must point at the provider, the crossorigin attribute must be
        // gone, and the external image's src must stay untouched.
        assertTrue(html.contains("src=\"$inlineUri\""))
        assertTrue(!html.contains("crossorigin"))
        assertTrue(html.contains("src=\"https://example.org/a.png\""))

        val image = File(context.filesDir, "image001.png").apply { writeText("png") }
        val provider = InlineAttachmentProvider()
        // The adapter answers only for mail 42 and "image001", so the provider must pass the
        // content id without its Base64 encoding and without the "cid:" prefix.
        provider.moduleAdapter = recordingFake<MailViewModuleAdapter> { name, args ->
            if (name == "getInlineAttachmentLocalPathUri" && args[0] == 42L && args[1] == "image001") Uri.fromFile(image).toString() else null
        }
        val served = provider.openFile(Uri.parse(inlineUri), "r")
        assertEquals("png", FileInputStream(served.fileDescriptor).bufferedReader().readText())
        // A path without the Attachment segment yields null instead of a file descriptor.
        assertNull(provider.openFile(Uri.parse("content://${context.packageName}.InlineAttachment/42/Other/x"), "r"))
    }
}
