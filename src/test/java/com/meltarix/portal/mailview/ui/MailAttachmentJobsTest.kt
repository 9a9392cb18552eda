package com.meltarix.portal.mailview.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Answer
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram
import com.meltarix.portal.service.pgp.PgpWorker
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import de.web.mobile.android.mail.R
import com.meltarix.android.pgp.view.dialogs.MailEncrypter
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.account.Account
import java.io.File
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import backend.CloudDrive
import backend.CloudService
import backend.MailAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/**
 * The viewer's attachment, print and PGP jobs as the program runs them: the inbox synced from the
 * mail service with a mail m1 carrying a PDF, the viewer opened with the mail list's intent; a
 * key sent by mail, imported from the viewer opened from the program's inbox.
 */
@RunWith(RobolectricTestRunner::class)
class MailAttachmentJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = ComponentProvider.getApplicationComponent()

    /** The mail's text body on the service (a PGP mail's body is fetched as text). */
    private var textBody = ""

    private fun openMail(backend: LocalBackend, bodyDownloaded: Boolean = false, pgpType: String? = null, stored: (Account) -> Unit = {}): MailViewActivity {
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val bill = MailAttachment("a1", "bill.pdf", "application/pdf", "%PDF".toByteArray())
        val mail = service.mail("INBOX", "m1", "Hello", date = 1000L, html = "<p>Hi Jo</p>", attachments = listOf(bill)) { put("pgpType", pgpType) }
        val account = backend.storeAccount(app).also(stored)
        mail.text = textBody.ifEmpty { null }
        val inbox = service.syncInbox(account, mails = 1)
        val mailId = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single().id
        if (bodyDownloaded) DownloadBodyRestCommand(account, mailId).doCommand()
        val intent = MailViewActivity.createIntent(app, account.id, mailId, inbox, emptyList(), null, null, OpenedFrom.MAIL_LIST)
        // the viewer's pages come once its mail list has loaded in the background
        return Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()
            .also { viewer -> waitFor("the mail's page") { viewer.supportFragmentManager.fragments.any { it is MailViewFragment } } }
    }

    /** Robolectric keeps the file provider's roots from an earlier test, whose files lay elsewhere. */
    private fun forgetFileProviderRoots() =
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }

    /** The mail's attachment row, once listed below the mail. */
    private fun attachmentRow(viewer: MailViewActivity): View {
        val list = viewer.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)
        waitFor("the attachment listed") { (list.adapter?.itemCount ?: 0) == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aListedAttachmentIsDownloadedForItsPreviewAndOpened() = LocalBackend().use { backend ->
        forgetFileProviderRoots()
        val viewer = openMail(backend)
        attachmentRow(viewer).performClick()

        val gallery = Robolectric.buildActivity(AttachmentGalleryActivity::class.java, shadowOf(viewer).nextStartedActivity).setup().get()
        waitFor("the attachment downloaded") { gallery.findViewById<View>(R.id.attachment_preview_open)?.visibility == View.VISIBLE }
        assertEquals("bill.pdf", gallery.title)
        gallery.findViewById<View>(R.id.attachment_preview_open).performClick()
        val open = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertEquals(app.packageName + ".fileprovider", open.data!!.authority)
        assertTrue(backend.callsTo("/mail/m1/Attachment/a1").isNotEmpty())
    }

    /**
     * Saves the viewer's attachment to the cloud's "Documents" folder as the user does (the cloud's upload address
     * answering [upload] where a test makes it fail); answers the viewer, the cloud's intent, its folder screen once
     * the upload ran, and the account's cloud.
     */
    private fun saveToCloud(backend: LocalBackend, upload: Answer? = null): SavedToCloud {
        // the account's token of the cloud's RestFS, and its cloud with the folder "Documents"
        backend.scopes["restfs"] = CloudService.RESTFS_SCOPE
        val drive = backend.standIn.cloud.drive("user@webde.example")
        val documents = drive.folder("Documents")
        upload?.let { answer -> backend.route("/cgate/upload") { answer } }
        val viewer = openMail(backend)
        attachmentRow(viewer).findViewById<View>(R.id.attachment_save_to_cloud).performClick()

        waitFor("the cloud picker started") { shadowOf(viewer).peekNextStartedActivity() != null }
        val picker = shadowOf(viewer).nextStartedActivity
        assertEquals(SmartDriveActivityHelper.ACTION_INSERT, picker.action)
        assertTrue(picker.getStringExtra(SmartDriveActivityHelper.EXTRA_ATTACHMENT_URI)!!.startsWith(backend.url("/mailfetch/")))
        // the cloud's folder screen takes it; the user chooses "Documents" there
        assertEquals(TargetOperationActivity::class.java.name, app.packageManager.resolveActivity(picker, 0)!!.activityInfo.name)
        val cloud = Robolectric.buildActivity(TargetOperationActivity::class.java, Intent(picker)).setup().get()
        val folders = cloud.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the folders listed") { (folders.adapter?.itemCount ?: 0) > 0 }
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        folders.layout(0, 0, 1080, 1920)
        folders.getChildAt(0).performClick()
        val choose = cloud.findViewById<View>(R.id.button_target_choose)
        waitFor("the folder opened") { backend.callsTo("/restfs/resource/" + documents.id).isNotEmpty() && choose.isEnabled }
        choose.performClick()

        // the network comes up while the upload waits for it; the screen stays until the upload ended
        LocalBackend.waitFor { deviceOnline(app).let { cloud.isFinishing } }
        return SavedToCloud(viewer, picker, cloud, drive)
    }

    private class SavedToCloud(val viewer: MailViewActivity, val picker: Intent, val cloud: TargetOperationActivity, val drive: CloudDrive)

    @Test
    fun anAttachmentSavedToTheCloudIsUploadedFromItsFetchAddressIntoTheChosenFolder() = LocalBackend().use { backend ->
        val saved = saveToCloud(backend)

        assertEquals("%PDF", saved.drive.find("Documents/bill.pdf")!!.bytes.decodeToString())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(saved.cloud).resultCode)
    }

    @Test
    fun aFailedUploadToTheCloudIsShownInTheViewer() = LocalBackend().use { backend ->
        // the cloud's storage is full (a fault the backend answers)
        val saved = saveToCloud(backend, Answer(507))

        // the cloud's answer reaches the viewer as the system hands it back
        shadowOf(saved.viewer).receiveResult(saved.picker, shadowOf(saved.cloud).resultCode, shadowOf(saved.cloud).resultIntent)
        assertEquals(app.getString(R.string.tus_upload_error_insufficient_storage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [PrintingWebView::class])
    fun theViewerPrintsTheMailThroughThePrintManager() = LocalBackend().use { backend ->
        val viewer = openMail(backend, bodyDownloaded = true)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the body shown") { fragment.mailViewModel.mailBodyItem.value?.isBodyReady == true }
        // the system's print service, as the print manager reaches it
        val jobs = mutableListOf<String>()
        val service = Class.forName("android.print.IPrintManager")
        val printService = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "print") jobs += args[0] as String
            null
        }
        val printManager = PrintManager::class.java.getDeclaredConstructor(Context::class.java, service, Int::class.java, Int::class.java)
            .newInstance(viewer, printService, 0, 0)
        Shadow.extract<ShadowContextImpl>(viewer.baseContext).setSystemService(Context.PRINT_SERVICE, printManager)

        shadowOf(viewer).clickMenuItem(R.id.print_mail)
        // the print starts once the printable page has loaded
        waitFor("the print job") { jobs.isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.branded_app_name) + " Hello"), jobs)
    }

    /** The viewer that [intent] opens, at the page of the mail [subject] (the pager holds its neighbours too). */
    private fun page(program: JoinsProgram, intent: Intent, subject: String): MailViewFragment {
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()
        fun page() = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().firstOrNull { it.view != null && it.mailViewModel.currentMail?.subject == subject }
        assertTrue(program.waitUntil { page() != null })
        return page()!!
    }

    @Test
    fun aKeySentByMailIsImportedAndItsSendersSignatureThenShown() = LocalBackend().use { backend ->
        // the key file reaches the import under a file provider address
        forgetFileProviderRoots()
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val program = JoinsProgram(backend)
        val account = program.account
        // the account's key pair is on the device, and the app's worker switches PGP on with its password
        val own = keyRings("User <user@webde.example>", "pw")
        storeKeys(account.id, own)
        PgpWorker.startActionSync(app, "pw", account.id, false, false)
        assertTrue(program.waitUntil { component.preferences.getAccount(account.id)!!.isPgpEnabled })
        // Jo sends a key, then a mail signed with it and encrypted to the account (on Jo's own key store)
        val jo = keyRings("Jo <jo@example.org>", "jo")
        storeKeys(account.id + 100, jo, own)
        val key = ByteArrayOutputStream().also { out -> ArmoredOutputStream(out).use { jo.generatePublicKeyRing().encode(it) } }.toByteArray()
        service.mail("INBOX", "m1", "My key", date = 1000L, text = "Here is my key.", attachments = listOf(MailAttachment("1", "jo.asc", "application/pgp-keys", key))) { put("pgpType", "pgp/keys") }
        service.mail("INBOX", "m2", "Plans", date = 2000L, text = encrypt(account.id + 100, "jo@example.org", "jo")) { put("pgpType", "pgp/mime") }
        File(app.filesDir, "pgp/${account.id + 100}").deleteRecursively()
        service.syncInbox(account, 2)

        // the key mail, opened from the inbox, offers its key; the user imports it
        val host = program.start()
        val fragment = page(program, program.tapMail(host, "My key"), "My key")
        val invite = fragment.requireView().findViewById<View>(R.id.key_import_request)
        assertTrue(program.waitUntil { invite.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.pgp_invitation_text, "Jo"), fragment.requireView().findViewById<TextView>(R.id.pgp_invitation_text).text.toString())
        fragment.requireView().findViewById<View>(R.id.key_found_accept).performClick()
        fun importDialog() = (fragment.childFragmentManager.findFragmentByTag("PublicKeyImportDialogFragment") as? DialogFragment)?.dialog as? AlertDialog
        assertTrue(program.waitUntil { importDialog()?.isShowing == true })
        importDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(program.waitUntil { KeyManager.fromAccountId(account.id)!!.getValidPublicKeyForEncryption(app, "jo@example.org") != null })

        // Jo's signed and encrypted mail: opened from the inbox, decrypted with the password the user types, it names its signer
        val plansFragment = page(program, program.tapMail(host, "Plans"), "Plans")
        failBodyLoad(plansFragment.requireView().findViewById(R.id.messageView))
        fun passwordDialog() = (plansFragment.childFragmentManager.findFragmentByTag("EnterPasswordDialogFragment") as? DialogFragment)?.dialog as? AlertDialog
        assertTrue(program.waitUntil { passwordDialog()?.isShowing == true })
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(passwordDialog()!!.window!!.decorView)!!.setText("pw")
        passwordDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(program.waitUntil { plansFragment.requireView().findViewById<TextView>(R.id.txtSignature).text.toString() == app.getString(R.string.pgp_signature_title, "Jo <jo@example.org>") })
    }

    @Test
    fun anEncryptedMailIsDecryptedWithThePasswordTheUserEnters() = LocalBackend().use { backend ->
        val viewer = openMail(backend, bodyDownloaded = true, pgpType = "pgp/mime") { account ->
            // the account's key store holds a key pair for its address; the mail is encrypted to it
            storeKeys(account.id, keyRings("User <user@webde.example>", "pw"))
            textBody = encrypt(account.id, "user@webde.example", "pw")
        }
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()

        // no password is stored: the viewer asks for it, and the one entered opens the mail
        waitFor("the password asked for") { fragment.childFragmentManager.findFragmentByTag("EnterPasswordDialogFragment") != null }
        viewer.onPrivateKeyPasswordEntered("pw", false, false, 0, false)
        waitFor("the mail decrypted") { fragment.mailViewModel.mailBodyItem.value?.bodyUri?.takeIf { it.isPresent }?.value?.contains("decrypted") == true }
        assertTrue(File(Uri.parse(fragment.mailViewModel.mailBodyItem.value!!.bodyUri.value).path!!).readText().contains("secret text"))
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.pgp_icon).visibility)
    }
}

/** A key pair (a signing key with an encryption sub-key) of [userId], its secret keys locked with [password]. */
private fun keyRings(userId: String, password: String): PGPKeyRingGenerator {
    val generator = RSAKeyPairGenerator().apply { init(RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), SecureRandom(), 1024, 12)) }
    val sha1 = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
    return PGPKeyRingGenerator(
        PGPSignature.POSITIVE_CERTIFICATION, BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_SIGN, generator.generateKeyPair(), Date()),
        userId, sha1, null, null, BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_SIGN, HashAlgorithmTags.SHA256),
        BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(password.toCharArray()),
    ).apply { addSubKey(BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_ENCRYPT, generator.generateKeyPair(), Date())) }
}

/** The key store of the account [accountId] on the device: the key pair [rings] and the public keys of [others]. */
private fun storeKeys(accountId: Long, rings: PGPKeyRingGenerator, vararg others: PGPKeyRingGenerator) {
    val keys = File(RuntimeEnvironment.getApplication().filesDir, "pgp/$accountId").apply { mkdirs() }
    File(keys, "pubring.gpg").writeBytes((listOf(rings) + others).flatMap { it.generatePublicKeyRing().encoded.asList() }.toByteArray())
    File(keys, "secring.gpg").writeBytes(rings.generateSecretKeyRing().encoded)
}

/** A mail to user@webde.example, signed by [sender] and encrypted with the key store of [accountId]: its PGP/MIME text. */
private fun encrypt(accountId: Long, sender: String, password: String): String {
    val app = RuntimeEnvironment.getApplication()
    val message = File(app.cacheDir, "mail.eml").apply { writeText("Subject: hi\r\n\r\nsecret text\r\n") }
    return File(MailEncrypter(app).encrypt(accountId, listOf("user@webde.example"), sender, message.path, password)!!.uri!!.path!!).readText()
}

/** The system web view's print rendering, which Robolectric lacks. */
@Implements(WebView::class)
class PrintingWebView : ShadowWebView() {
    // pages finish loading, as in a real WebView
    init { performSuccessfulPageLoadClientCallbacks() }

    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
    }
}
