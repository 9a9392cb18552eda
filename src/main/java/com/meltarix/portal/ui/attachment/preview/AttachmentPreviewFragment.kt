/*
 * Shows one gallery page for a single attachment, chosen by the id in its arguments. Every page in
 * the activity shares one AttachmentViewModel. The fragment watches its gallery, then the preview
 * LiveData of its own attachment, and keeps the latest Ready preview in ready. That field decides
 * which views show, which menu items are visible, and whether open and share do anything. A save
 * goes through the shared view model and comes back as a save-status event, which only the resumed
 * page turns into a snackbar.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.ui.FolderManagerOpener
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.AttachmentViewModel
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import de.web.mobile.android.mail.R
import java.io.File
import javax.inject.Inject

/**
 * One attachment in the gallery: an image is shown, any other file gets its name and a button to
 * open it in another app. The menu opens, shares or saves it; an encrypted mail's attachment
 * stays in the app (no share, no save).
 */
class AttachmentPreviewFragment : Fragment() {

    @Inject
    lateinit var commandFactory: CommandFactory

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    private lateinit var viewModel: AttachmentViewModel
    /**
     * Holds the latest preview if it is Ready, otherwise null. The preview observer writes it; the
     * menu, openExternally and share read it, so a Loading or Failed preview turns all three off.
     */
    private var ready: AttachmentViewModel.Preview.Ready? = null

    /**
     * These values are read from the arguments on each access. requireArguments throws if the
     * fragment has no arguments, but newInstance always sets them.
     */
    private val attachmentId get() = requireArguments().getLong(ARG_ATTACHMENT_ID)
    private val accountId get() = requireArguments().getLong(ARG_ACCOUNT_ID)
    private val isMailEncrypted get() = requireArguments().getBoolean(ARG_IS_MAIL_ENCRYPTED)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and so before onCreate, which needs
        // viewModelFactory to build the view model.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The view model is scoped to the activity, so every preview page gets the same instance
        // and sees the same gallery and save status.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AttachmentViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attachment_preview_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<ImageView>(R.id.attachment_preview_image)
        val progress = view.findViewById<ProgressBar>(R.id.attachment_preview_progress)
        val name = view.findViewById<TextView>(R.id.attachment_preview_name)
        val message = view.findViewById<TextView>(R.id.attachment_preview_message)
        val open = view.findViewById<Button>(R.id.attachment_preview_open)
        open.setOnClickListener { openExternally(MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_OPEN) }
        // This is the preview LiveData currently observed. It is kept across gallery updates so
        // its observers can be removed before a new source is attached; otherwise two sources
        // would write into the same views.
        var previewSource: LiveData<*>? = null
        // Each gallery update looks up this page's attachment by id. If the attachment is not in
        // the list, the update is ignored and the preview already observed stays.
        viewModel.gallery.observe(viewLifecycleOwner) { gallery ->
            val attachment = gallery.attachments.firstOrNull { it.id == attachmentId } ?: return@observe
            name.text = attachment.name
            previewSource?.removeObservers(viewLifecycleOwner)
            val source = viewModel.preview(attachment)
            previewSource = source
            source.observe(viewLifecycleOwner) { preview ->
                progress.visibility = if (preview is AttachmentViewModel.Preview.Loading) View.VISIBLE else View.GONE
                ready = preview as? AttachmentViewModel.Preview.Ready
                // A null content type counts as not an image, so that file shows its name and the
                // open button.
                val isImage = attachment.contentType?.startsWith("image/") == true
                when (preview) {
                    is AttachmentViewModel.Preview.Ready -> if (isImage) image.setImageURI(preview.uri)
                    is AttachmentViewModel.Preview.Failed -> message.setText(preview.messageRes)
                    else -> Unit
                }
                // Worked cases: a Ready image/png shows only the image. A Ready PDF shows the name
                // and the open button. A Failed preview shows the name and the message. While
                // Loading, only the name and the progress bar show.
                image.visibility = if (isImage && ready != null) View.VISIBLE else View.GONE
                name.visibility = if (image.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                open.visibility = if (!isImage && ready != null) View.VISIBLE else View.GONE
                message.visibility = if (preview is AttachmentViewModel.Preview.Failed) View.VISIBLE else View.GONE
                // The menu depends on ready, so it is rebuilt after each preview change and
                // onPrepareOptionsMenu sees the new value.
                requireActivity().invalidateOptionsMenu()
            }
        }
        // All pages share the view model; only the page on screen takes the outcome.
        viewModel.saveStatus.observe(viewLifecycleOwner) { event ->
            if (!isResumed) return@observe
            // The resumed check comes before getContentIfNotHandled, so a page not on screen never
            // takes the event out and leaves it for the resumed page.
            val status = event.getContentIfNotHandled() ?: return@observe
            val text = if (status.filename != null) getString(status.stringResourceId, status.filename) else getString(status.stringResourceId)
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            val folder = status.filepath
            // The open-folder action is added only for a successful save that reports a path. Any
            // other outcome shows the text alone.
            if (status.attachmentSaveStatus == AttachmentSaveStatus.SUCCESS && folder != null) {
                snackbar.setAction(R.string.snackbar_action_attachment_downloaded) {
                    trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN)
                    // The path is made to end in exactly one separator: both /sdcard/Download and
                    // /sdcard/Download/ become /sdcard/Download/ before the File is built.
                    folderManagerOpener.openFolderManager(File(folder.removeSuffix(File.separator) + File.separator))
                }
            }
            snackbar.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.attachment_preview_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // With no Ready preview, all three items are hidden. findItem may return null, so a menu
        // that lacks an item is simply skipped.
        val available = ready != null
        menu.findItem(R.id.attachment_preview_open)?.isVisible = available
        menu.findItem(R.id.attachment_preview_share)?.isVisible = available && !isMailEncrypted
        menu.findItem(R.id.attachment_preview_save)?.isVisible = available && !isMailEncrypted
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the page on screen answers its menu.
        if (!isResumed) return false
        return when (item.itemId) {
            R.id.attachment_preview_open -> openExternally(MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_OPEN).let { true }
            R.id.attachment_preview_share -> share().let { true }
            R.id.attachment_preview_save -> {
                trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_SAVE)
                viewModel.saveToFile(attachmentId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openExternally(section: HostTrackerSection) {
        // With no Ready preview there is nothing to open, and the caller gets no feedback.
        val preview = ready ?: return
        trackerHelper.callTracker(accountId, section)
        // A null content type falls back to application/octet-stream, and the read grant lets the
        // receiving app read the content uri.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(preview.uri, preview.attachment.contentType ?: "application/octet-stream")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startSafely(intent)
    }

    private fun share() {
        val preview = ready ?: return
        trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_SHARE)
        // Share uses the same content-type fallback, sends the uri as EXTRA_STREAM and wraps the
        // intent in a chooser.
        val intent = Intent(Intent.ACTION_SEND)
            .setType(preview.attachment.contentType ?: "application/octet-stream")
            .putExtra(Intent.EXTRA_STREAM, preview.uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startSafely(Intent.createChooser(intent, getString(R.string.share_via)))
    }

    /**
     * If no app can take the intent, the error is reported as a handled crash with the attachment
     * id, and a snackbar appears if the view still exists. Other exceptions propagate.
     */
    private fun startSafely(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            crashManager.submitHandledCrash(e, "no app for attachment $attachmentId")
            view?.let { Snackbar.make(it, R.string.no_application_found, Snackbar.LENGTH_LONG).show() }
        }
    }

    companion object {
        private const val ARG_ATTACHMENT_ID = "attachment_id"
        private const val ARG_MAIL_ID = "mail_id"
        private const val ARG_ACCOUNT_ID = "account_id"
        private const val ARG_IS_MAIL_ENCRYPTED = "is_mail_encrypted"

        fun newInstance(attachmentId: Long, mailId: Long, accountId: Long, isMailEncrypted: Boolean) =
            AttachmentPreviewFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ATTACHMENT_ID, attachmentId)
                    putLong(ARG_MAIL_ID, mailId)
                    putLong(ARG_ACCOUNT_ID, accountId)
                    putBoolean(ARG_IS_MAIL_ENCRYPTED, isMailEncrypted)
                }
            }
    }
}
