/*
 * Shows one mail inside a fragment. It reads the mail and account ids from its arguments or saved
 * state, builds MailViewFragmentViewModel in onViewCreated, and from then on reacts to the view
 * model's LiveData streams: it fills the header views, the MessageWebView body, the attachment
 * list, the PGP widgets, the smart inbox header and the snackbars. The order of lifecycle calls
 * matters. onCreateView binds every view, onViewCreated creates the view model and calls loadMail,
 * and the first mail emission after the options menu is created marks the fragment visible, which
 * then marks the mail read and starts tracking. Options menu items, web view context menus and
 * dialog callbacks become view model calls, activity launches or finishing the host activity, and
 * inbox ads take their own path with JavaScript and external content enabled.
 */
package com.meltarix.portal.mailview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.QuickContactBadge
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.databinding.MailViewFragmentBinding
import com.meltarix.portal.mailview.helper.AskToSendDispositionConfirmationDialogFragmentConfirmationCallback
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.helper.SmartInboxHeaderCallback
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.viewitem.AskForPasswordViewItem
import com.meltarix.portal.mailview.viewitem.DecryptionErrorViewItem
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import com.meltarix.portal.mailview.viewitem.MailViewItem
import com.meltarix.portal.mailview.viewitem.PgpSignatureViewItem
import com.meltarix.portal.mailview.viewitem.PublicKeyImportWidgetItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.EventObserver

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.inject.Inject

import timber.log.Timber

class MailViewFragment : Fragment(), ScrollNotifier.ScrollListener,
    AskToSendDispositionConfirmationDialogFragmentConfirmationCallback,
    ChooseFolderDialogFragment.OnFolderChosenInterface, UnsubscribeNewsletterConsentCallback,
    MenuItem.OnMenuItemClickListener, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    PublicKeyImportDialogFragment.Listener, SmartInboxHeaderCallback {

    @Inject
    @JvmField
    var contacts: Contacts? = null

    @Inject
    @JvmField
    var contactBadgeHelper: ContactBadgeHelper? = null

    @Inject
    @JvmField
    var preferences: PreferencesInterface? = null

    @Inject
    lateinit var mailViewWebHelper: MailViewWebHelper

    @Inject
    @JvmField
    var confirmDeletePreferences: ConfirmDeletePreferences? = null

    @Inject
    @JvmField
    var folderManagerOpener: FolderManagerOpener? = null

    @Inject
    @JvmField
    var context: Context? = null

    @Inject
    @JvmField
    var collector: Collector? = null

    @Inject
    lateinit var moduleAdapter: MailViewModuleAdapter

    private var binding: MailViewFragmentBinding? = null

    private val mailViewAttachmentSnackbar = MailViewAttachmentSnackbar()

    lateinit var mailViewModel: MailViewFragmentViewModel

    /**
     * Starts as true. mailDisplayedToUser sets it to false when no smart header fragment exists
     * yet, so that onSmartHeaderLiveData can report page visibility to the header fragment it
     * attaches later.
     */
    private var onSmartHeaderVisibleHandled = true

    /**
     * Makes initMail run its one-time header setup only for the first MailViewItem this fragment
     * instance receives; later emissions do not rebind those views.
     */
    private var isInitialized = false

    /**
     * Set only by fragmentMadeVisible. It gates the onMailLoaded callbacks, showLongSnackBar and
     * the password dialog, so work started while the page is hidden is either skipped or deferred.
     */
    private var fragmentVisible = false

    /**
     * Set once the web view has been forced to light mode, which makes
     * allowForceLightModeMenuOption hide the menu entry from then on.
     */
    private var forceAppliedLightMode = false

    /**
     * Set when a password is requested while the fragment is hidden; fragmentMadeVisible clears it
     * and calls loadMail again so the request is repeated on screen.
     */
    private var loadWhenFragmentBecomesVisible = false

    /**
     * Set by onOptionsItemSelected for any handled item. The one-shot mailLiveData observer in
     * onCreateOptionsMenu reads it so that a menu rebuilt after an action does not run
     * fragmentMadeVisible again.
     */
    private var menuAction = false

    /**
     * Comes from the arguments or the saved state. It is passed to the view model factory and must
     * be non-null when a smart header fragment is created.
     */
    private var folder: Folder? = null

    /**
     * When true, body URIs and inbox ad bodies load as soon as they arrive. When false, loading
     * waits until scheduleWebViewLoadingUrlIfMailBodyNotShown flips it and registers the
     * observers.
     */
    private var mailBodyShown = false

    internal var loadingView: LinearLayout? = null

    internal var loadingTextView: TextView? = null

    private var senderTextView: TextView? = null

    private var replyToView: TextView? = null

    private var replyToViewGroup: ViewGroup? = null

    private var toViewGroup: ViewGroup? = null

    private var toView: TextView? = null

    private var ccViewGroup: ViewGroup? = null

    private var ccView: TextView? = null

    private var bccViewGroup: ViewGroup? = null

    private var bccView: TextView? = null

    private var fromView: TextView? = null

    private var labelSubject: TextView? = null

    private var labelTimestamp: TextView? = null

    private var showDetailsText: TextView? = null

    private lateinit var webView: MessageWebView

    private var detailsView: ViewGroup? = null

    private var contactPicture: QuickContactBadge? = null

    private var trustedSealView: ImageView? = null

    private var showExternalContentView: Button? = null

    private var acceptKeyButton: Button? = null

    private var keyImportRequest: ViewGroup? = null

    private var keyImportLockImage: View? = null

    private var pgpInvitationText: TextView? = null

    private var keyImportProgress: View? = null

    private var showMailRfcHeadersView: View? = null

    private var attachmentsButton: Button? = null

    private var priorityIcon: ImageView? = null

    private var txtMailEmptyText: TextView? = null

    private var pgpIconView: ImageView? = null

    private var txtSignature: TextView? = null

    private var layMVFRoot: RelativeLayout? = null

    internal var signatureDivider: View? = null

    private var scrollView: MessageScrollView? = null

    private lateinit var fragmentRootView: View

    private var attachmentRecyclerView: RecyclerView? = null

    private var attachmentsSeparator: View? = null

    private var attachmentsAdapterWrapper: AttachmentRecyclerViewAdapterWrapper? = null

    private var coordinatorLayout: CoordinatorLayout? = null

    /**
     * Holds the most recent snackbar from showLongSnackBar so the next call can dismiss it first
     * and only one is on screen.
     */
    private var snackbar: Snackbar? = null

    private var replyButton: FloatingActionButton? = null

    /**
     * Looked up in setupMenuItems; stays null until a menu has been prepared, which is why
     * initInboxAdViews checks it before hiding it.
     */
    private var menuItemStar: MenuItem? = null

    /**
     * Kept in the arguments and in saved state; -1 means no value was supplied. It is handed to
     * trackPGAMail when the mail is shown.
     */
    private var pgaMailIdForTrack = -1L

    // Forwards menu visibility changes to the view model.
    private val onMenuVisibilityListener = ActionBar.OnMenuVisibilityListener { isVisible ->
        mailViewModel.onMenuChange(isVisible)
    }

    /**
     * Set in onAttach and used to report the loaded mail or ad to the host activity through
     * onMailLoaded.
     */
    private var activityCallback: MailViewFragmentCallback? = null

    fun getCoordinatorLayout(): CoordinatorLayout? = coordinatorLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection has to happen here, before any lifecycle method touches the
        // injected fields such as moduleAdapter or mailViewWebHelper.
        MailViewModule.mailViewComponent.inject(this)
        setHasOptionsMenu(true)

        // Saved state is preferred over the arguments so that a value restored after recreation
        // wins; if neither bundle has the key, -1 is kept.
        if (savedInstanceState != null) {
            pgaMailIdForTrack = savedInstanceState.getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1L)
        } else if (arguments != null) {
            pgaMailIdForTrack = requireArguments().getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1L)
        }

        // The host activity must extend AccountAwareActivity; any other host fails fast while the
        // fragment is being created.
        if (activity !is AccountAwareActivity) {
            throw IllegalStateException("add this callback to an Activity which extends from AccountAwareActivity!")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MailViewFragmentCallback. The cast is stored once so later
        // onMailLoaded calls need no checks.
        if (activity is MailViewFragmentCallback) {
            activityCallback = activity as MailViewFragmentCallback?
        } else {
            throw IllegalStateException("add this callback to an Activity which implements MailViewFragmentCallback!")
        }
    }


    private fun initializeViewModel(accountId: Long, mailId: Long, openedFrom: OpenedFrom) {
        // folder has to be assigned before this call because the factory captures it.
        // ViewModelProvider returns the same instance across configuration changes, so the view
        // model outlives the view that observes it.
        val viewModelFactory = MailViewFragmentViewModelFactory(mailId, folder)
        mailViewModel = ViewModelProvider(this, viewModelFactory).get(
            MailViewFragmentViewModel::class.java
        )

        // Every observer is bound to viewLifecycleOwner, so this method may only run after the
        // view exists, and the observers stop when onDestroyView runs.
        mailViewModel.mailLiveData.observe(viewLifecycleOwner) { it?.let(::displayMail) }
        mailViewModel.inboxAdLiveData.observe(viewLifecycleOwner) { it?.let(::initInboxAdViews) }
        mailViewModel.keyImportWidgetLiveData.observe(
            viewLifecycleOwner
        ) { it?.let(::handleKeyImportWidget) }
        // Each posted string resource goes to showLongSnackBar, which shows nothing while the
        // fragment is not visible.
        mailViewModel.messageLiveData.observe(viewLifecycleOwner, Observer { stringRes: Int? ->
            showLongSnackBar(stringRes!!)
        })
        mailViewModel.mailBodyItem.observe(viewLifecycleOwner) { it?.let(::displayBody) }
        mailViewModel.pgpSignatureLiveData.observe(viewLifecycleOwner) { it?.let(::displayPgpSignature) }
        mailViewModel.loadExternalContent.observe(
            viewLifecycleOwner
        ) { it?.let(::setLoadExternalContent) }
        // The emitted value is a View visibility constant applied directly to the show external
        // content button.
        mailViewModel.loadExternalContentView.observe(
            viewLifecycleOwner,
            Observer { visibility: Int? ->
                showExternalContentView?.visibility = visibility!!
            })
        mailViewModel.dispositionNotification.observe(
            viewLifecycleOwner
        ) { it?.let(::showDispositionNotification) }
        mailViewModel.dispositionNotificationHandledLiveData.observe(
            viewLifecycleOwner
        ) { it?.let(::showDispositionNotificationHandled) }

        // The observeEvent streams carry one-off actions such as opening a tab, saving a file or
        // importing a key, unlike the state streams above.
        observeEvent(mailViewModel.unsubscribeUriEvent, ::openUnsubscribeChromeTab)
        observeEvent(
            mailViewModel.saveAttachmentToFileStatusLiveData, ::handleSaveAttachmentToFileStatus
        )
        observeEvent(mailViewModel.saveToCloudLiveData, ::openSaveToCloudDialog)
        observeEvent(mailViewModel.attachmentErrorLiveData, ::displayAttachmentErrorMessage)

        mailViewModel.attachmentsLiveData.observe(viewLifecycleOwner) { it?.let(::setupAttachmentRecyclerView) }
        observeEvent(mailViewModel.pgpKeyImportLiveData, ::handlePgpKeyImportEvent)
        observeEvent(mailViewModel.smartHeaderInfoLiveData, ::onSmartHeaderLiveData)
        mailViewModel.currentMailLiveData.observe(viewLifecycleOwner, ::onCurrentMailLiveData)
        // ShowLoadingStateLambda receives the mail id and this fragment and is applied to every
        // non-null loading item.
        mailViewModel.loadingViewLiveData.observe(
            viewLifecycleOwner
        ) { loadingViewItem: LoadingViewItem? ->
            loadingViewItem?.let(ShowLoadingStateLambda(mailId, this))
        }
        // The pair holds the snackbar message first and the HTML shown in the web view second; the
        // indefinite snackbar stays up until it is dismissed.
        mailViewModel.decryptionErrorLiveData.observe(
            viewLifecycleOwner
        ) { item: DecryptionErrorViewItem? ->
            val (first, second) = item ?: return@observe
            ColoredSnackbar.make(
                getCoordinatorLayout()!!, first,
                BaseTransientBottomBar.LENGTH_INDEFINITE
            ).show()
            webView.visibility = View.VISIBLE
            webView.loadDataWithBaseURL("http://", second, CONTENT_TYPE, ENCODING, null)
        }
        mailViewModel.askForPasswordViewItemLiveData.observe(
            viewLifecycleOwner
        ) { viewItem: AskForPasswordViewItem? -> viewItem?.let(::onAskForPrivateKeyPassword) }
        mailViewModel.askForPgpActivationView.observe(viewLifecycleOwner) {
            moduleAdapter.showActivatePGPOnMobileDialogFragment(
                childFragmentManager, accountId, requireContext()
            )
        }

        // Pushes the current visibility to the new view model; after recreation this is false
        // until fragmentMadeVisible runs again.
        mailViewModel.setFragmentVisible(fragmentVisible)
        mailViewModel.folderOfOrigin = openedFrom
        // The helper both configures the web view for this view model and returns the client,
        // which is then installed here; showLongSnackBar is passed so the helper can report
        // errors.
        val webViewClient = mailViewWebHelper.initializeAndReturnWebViewClient(
            webView, mailViewModel, ::showLongSnackBar
        )
        webView.webViewClient = webViewClient
    }

    /**
     * Shows or hides the PGP key import panel and switches between the lock image and the progress
     * indicator. For example, with showKeyWidget true and isKeyLoading true, the panel and
     * progress become visible and the lock is hidden.
     */
    internal fun handleKeyImportWidget(publicKeyImportWidgetItem: PublicKeyImportWidgetItem) {
        keyImportRequest!!.visibility =
            if (publicKeyImportWidgetItem.showKeyWidget) View.VISIBLE else View.INVISIBLE
        if (publicKeyImportWidgetItem.isKeyLoading) {
            keyImportLockImage!!.visibility = View.INVISIBLE
            keyImportProgress!!.visibility = View.VISIBLE
        } else {
            keyImportLockImage!!.visibility = View.VISIBLE
            keyImportProgress!!.visibility = View.INVISIBLE
        }
        // The invitation text is formatted with the key sender's address as the string argument.
        pgpInvitationText!!.text = getString(
            R.string.pgp_invitation_text, publicKeyImportWidgetItem.keySender
        )
    }

    override fun onResume() {
        super.onResume()
        // The web view timer is started here and cancelled in onPause, so it only runs while the
        // fragment is resumed.
        webView.scheduleTimer()
        setupMenuVisibilityListener()
    }

    /**
     * Picks the avatar for the sender: a picture cached by contactBadgeHelper for the from address
     * comes first, otherwise the picture URI carried by the view item if there is one, and
     * otherwise null, which leaves displayContactImage with the generated placeholder.
     */
    private fun updateContactBadge(mailViewItem: MailViewItem) {
        val contactPictureUri = AtomicReference<Uri?>(
            contactBadgeHelper!!.findCachedContactPictureUri(mailViewItem.from)
        )
        var contactPicture = contactPictureUri.get()
        if (contactPicture == null) {
            mailViewItem.contactPictureUri.ifPresentOrElse({ uri: Uri? ->
                contactPictureUri.set(uri)
            }
            ) {
                mailViewItem.contactPictureUri.ifPresent(
                    Consumer { uri: Uri? -> contactPictureUri.set(uri) })
            }
            contactPicture = contactPictureUri.get()
        }
        displayContactImage(mailViewItem.sender, mailViewItem.contactColor, contactPicture)
    }

    /**
     * Clicking the badge opens the contact only when the adapter reports an app that can show or
     * create contacts; otherwise a snackbar says no app was found.
     */
    private fun displayContactImage(sender: String, contactColor: Int, contactPictureUri: Uri?) {
        contactPicture!!.setOverlay(null)
        contactPicture!!.setOnClickListener { view ->
            if (moduleAdapter.canHandleShowOrCreateContact(requireContext())) {
                contactPicture!!.onClick(view)
            } else {
                ColoredSnackbar.make(
                    requireView(), R.string.no_application_found,
                    BaseTransientBottomBar.LENGTH_LONG
                ).show()
            }
        }
        // Reads colorSurface from the current theme, falling back to white, and uses it as a
        // colour input for the placeholder made from the sender and contact colour.
        @SuppressLint("Recycle") val typedArray = requireContext().theme
            .obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorSurface))
        val colorOnSurface = typedArray.getColor(0, Color.WHITE)
        val placeholder =
            contactBadgeHelper!!.generateCharacterDrawable(sender, contactColor, colorOnSurface)

        // Coil loads the URI into the badge with a circle crop. The same placeholder covers both
        // the loading and the error state, so a null or failing URI still shows it, and SVG
        // sources are decoded through SvgDecoder.
        val badge = contactPicture!!
        val imageLoader = Coil.imageLoader(badge.context)
        val request = ImageRequest.Builder(badge.context)
            .data(contactPictureUri)
            .target(badge).apply {
                transformations(CircleCropTransformation())
                error(placeholder)
                placeholder(placeholder)
                decoderFactory(SvgDecoder.Factory())
            }.build()
        imageLoader.enqueue(request)
    }

    override fun onPause() {
        super.onPause()
        // Decryption is cancelled whenever the fragment leaves the foreground, and the timer and
        // menu listener registered in onResume are undone here.
        mailViewModel.cancelDecryption()
        webView.cancelTimer()
        removeMenuVisibilityListener()
    }

    override fun onDestroyView() {
        // The web view is torn down before super.onDestroyView, while the view hierarchy is still
        // attached. The scroll listener added in onCreateView is removed afterwards.
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.clearHistory()
        webView.destroy()
        super.onDestroyView()
        scrollView!!.removeScrollListener(this)
    }

    override fun onNotifierScroll(y: Int) {
        val closeRect = Rect()
        scrollView!!.offsetDescendantRectToMyCoords(layMVFRoot, closeRect)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persist the ids of the displayed mail so it can be restored.
        val mail = mailViewModel.currentMail
        if (mail != null) {
            outState.putLong(MAIL_ID, mail.id)
            outState.putLong(ACCOUNT_ID, mail.accountId)
        } else if (arguments != null) {
            outState.putLong(MAIL_ID, requireArguments().getLong(MAIL_ID))
            outState.putLong(ACCOUNT_ID, requireArguments().getLong(ACCOUNT_ID))
        }
        outState.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown)
        outState.putParcelable(FOLDER_OPENED_KEY, folder)
        // The type, file path and message of the attachment snackbar are saved so onViewCreated
        // can show it again after recreation.
        outState.putSerializable(
            "attachment_snackbar_type",
            mailViewAttachmentSnackbar.type
        )
        outState.putString(
            "attachment_snackbar_action_filepath",
            mailViewAttachmentSnackbar.filePath
        )
        outState.putString(
            "attachment_snackbar_message",
            mailViewAttachmentSnackbar.message
        )
        // Stores the OpenedFrom value as an int; onViewCreated maps it back with
        // getOpenedFromByValue.
        outState.putInt(FOLDER_ORIGIN, mailViewModel.folderOfOrigin.value)
        outState.putLong(PGA_MAIL_ID_FOR_TRACK_KEY, pgaMailIdForTrack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize data now, mail is required in onCreateOptionsMenu().
        if (savedInstanceState != null) {
            mailBodyShown = savedInstanceState.getBoolean(MAIL_BODY_SHOWN_KEY, false)
            folder = savedInstanceState.getParcelable(FOLDER_OPENED_KEY) as Folder?
            val openedFrom = OpenedFrom.getOpenedFromByValue(
                savedInstanceState.getInt(FOLDER_ORIGIN)
            )
            val mailId = savedInstanceState.getLong(MAIL_ID)
            initializeViewModel(savedInstanceState.getLong(ACCOUNT_ID), mailId, openedFrom)
            val attachmentSnackbarType = savedInstanceState.getSerializable(
                "attachment_snackbar_type"
            ) as MailViewAttachmentSnackbar.Type?
            if (attachmentSnackbarType != null) {
                val actionFilePath = savedInstanceState.getString(
                    "attachment_snackbar_action_filepath"
                )
                val message = savedInstanceState.getString(
                    "attachment_snackbar_message"
                )
                // A restored download snackbar gets a duration of 6000; any other snackbar type
                // gets LENGTH_LONG.
                val duration =
                    if (attachmentSnackbarType == MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD) {
                        6000
                    } else {
                        BaseTransientBottomBar.LENGTH_LONG
                    }
                // The restored download snackbar keeps its action: tapping it tracks the event and
                // opens the folder of the saved file.
                mailViewAttachmentSnackbar.showSnackbar(
                    ColoredSnackbar.make(coordinatorLayout!!, message, duration), message,
                    actionFilePath, attachmentSnackbarType, R.string.snackbar_action_attachment_downloaded, { filePath ->
                        mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN)
                        launchExternalFolder(filePath)
                    },
                )
            }
        } else if (arguments != null) {
            mailBodyShown = requireArguments().getBoolean(MAIL_BODY_SHOWN_KEY, false)
            folder = requireArguments().getParcelable(FOLDER_OPENED_KEY) as Folder?
            val openedFrom = OpenedFrom.getOpenedFromByValue(
                requireArguments().getInt(FOLDER_ORIGIN)
            )
            val mailId = requireArguments().getLong(MAIL_ID)
            initializeViewModel(requireArguments().getLong(ACCOUNT_ID), mailId, openedFrom)
        }
        // Runs after the view model has been built on either path, so loading starts on every view
        // creation.
        mailViewModel.loadMail()
    }

    internal fun setupAttachmentRecyclerView(attachmentListItemRepresentation: List<MailViewAttachmentListItemRepresentation>) {
        // Does nothing until the view model has a real account id; -1 and below count as none.
        if (mailViewModel.accountId > -1) {
            if (attachmentsAdapterWrapper == null) {
                // the adapter wrapper is set up once for the initial attachment list
                val enableCloudSave =
                    !mailViewModel.isMailEncrypted && mailViewModel.isCloudFeatureAvailable()
                attachmentsAdapterWrapper = moduleAdapter.getAttachmentRecyclerViewAdapterWrapper(
                    enableCloudSave,
                    mailViewModel.isMailEncrypted,
                    ::onItemClicked,
                    ::onSaveToFileClicked,
                    ::onSaveToCloudClicked
                )
                attachmentRecyclerView!!.adapter = attachmentsAdapterWrapper!!.getAdapter()
            }
            // Later lists are submitted to the same adapter; visibility follows whether the list
            // is non-empty, so an empty list hides both the list and its separator.
            attachmentsAdapterWrapper!!.submitList(attachmentListItemRepresentation)
            updateAttachmentRecyclerviewVisibility(attachmentListItemRepresentation.isNotEmpty())
        }
    }

    /**
     * Reads the attachment at event.uri as a PGP key ring collection. Only a collection with
     * exactly one key ring whose master key type is "public" opens the import dialog; an empty
     * collection reports a failed import, more keys or a non-public key reports the one-key rule,
     * and an IOException reports a read failure.
     */
    internal fun handlePgpKeyImportEvent(event: MailViewPublicKeyAttachmentEvent) {
        var inputStream: FileInputStream? = null
        try {
            val descriptor = requireContext().contentResolver
                .openFileDescriptor(event.uri, "r")
            Objects.requireNonNull(descriptor)
            inputStream = FileInputStream(descriptor!!.fileDescriptor)
            val keyCollection = PGPKeyRingCollectionWrapper.read(inputStream)
            val keyRings = keyCollection.keyRings
            if (keyRings.isEmpty()) {
                showLongSnackBar(com.meltarix.android.pgp.R.string.pgp_public_key_import_failed)
                return
            }
            if (keyRings.size != 1 || "public" != keyRings[0].masterKey.type) {
                showLongSnackBar(R.string.pgp_key_import_only_one_key)
                return
            }
            PublicKeyImportDialogFragment.newInstance(
                event.attachment.accountId, keyRings[0]
            ).show(childFragmentManager, "PublicKeyImportDialogFragment")
        } catch (e: IOException) {
            showLongSnackBar(R.string.pgp_public_key_read_failed)
            Timber.i(e, "Error while trying to read public key")
        } finally {
            // The input stream is closed quietly on every path, including the early returns.
            Io.closeQuietly(inputStream)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initViews has to run before anything else in this method because it assigns the view
        // fields used by the following lines.
        binding = MailViewFragmentBinding.inflate(inflater)
        fragmentRootView = binding!!.root
        initViews(fragmentRootView)
        scrollView!!.addScrollListener(this)
        // The key import panel starts as GONE; handleKeyImportWidget later switches it between
        // VISIBLE and INVISIBLE.
        keyImportRequest!!.visibility = View.GONE
        acceptKeyButton!!.setOnClickListener { mailViewModel.downloadAndImportPublicKey() }
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        setUpWebViewTitleBar()
        configureWebView()
        // The custom scroll view is told which child scrolls internally and which must not
        // intercept touches, so the web view and the header scroll together.
        scrollView!!.setInnerScrollableView(webView)
        scrollView!!.setNonInterceptableView(layMVFRoot!!)
        setExternalContentDescriptionIcon(fragmentRootView)
        return fragmentRootView
    }

    private fun initViews(root: View) {
        webView = root.findViewById(R.id.messageView)
        acceptKeyButton = root.findViewById(R.id.key_found_accept)
        pgpInvitationText = root.findViewById(R.id.pgp_invitation_text)
        keyImportProgress = root.findViewById(R.id.progress)
        keyImportLockImage = root.findViewById(R.id.lock_image)
        labelSubject = root.findViewById(R.id.label_subject)
        labelTimestamp = root.findViewById(R.id.label_timestamp)
        detailsView = root.findViewById(R.id.details)
        fromView = root.findViewById(R.id.txtFrom)
        replyToView = root.findViewById(R.id.txt_reply_to)
        replyToViewGroup = root.findViewById(R.id.reply_to_row)
        toViewGroup = root.findViewById(R.id.to_row)
        toView = root.findViewById(R.id.to)
        ccViewGroup = root.findViewById(R.id.cc_row)
        ccView = root.findViewById(R.id.cc)
        bccViewGroup = root.findViewById(R.id.bcc_row)
        bccView = root.findViewById(R.id.bcc)
        loadingView = root.findViewById(R.id.layLoading)
        loadingTextView = root.findViewById(R.id.txtLoadingProgress)
        trustedSealView = root.findViewById(R.id.trusted_seal)
        senderTextView = root.findViewById(R.id.sender_text)
        keyImportRequest = root.findViewById(R.id.key_import_request)
        showExternalContentView = root.findViewById(R.id.show_external_content)
        attachmentsButton = root.findViewById(R.id.attachmentsButton)
        txtMailEmptyText = root.findViewById(R.id.txtMailEmptyText)
        pgpIconView = root.findViewById(R.id.pgp_icon)
        priorityIcon = root.findViewById(R.id.priority_icon)
        txtSignature = root.findViewById(R.id.txtSignature)
        layMVFRoot = root.findViewById(R.id.layMVFcontainer)
        scrollView = root.findViewById(R.id.scroll_view)
        contactPicture = root.findViewById(R.id.contact_avatar)
        showDetailsText = root.findViewById(R.id.show_details)
        signatureDivider = root.findViewById(R.id.signatureDivider)
        showMailRfcHeadersView = root.findViewById(R.id.layMailRfcHeadersButton)
        attachmentRecyclerView = root.findViewById(R.id.attachmentsRecyclerView)
        attachmentsSeparator = root.findViewById(R.id.attachmentsSeparator)
        replyButton = root.findViewById(R.id.fab_reply)
        coordinatorLayout = root.findViewById(R.id.mail_view_coordinator)

        // Wires click handlers as soon as the views are found. The RFC header dialog opens only
        // once a mail is loaded, because it needs the mail and account ids.
        initAttachmentRecyclerView()
        attachmentsButton?.setOnClickListener { onAttachmentsClipIconClicked() }
        setUpMailDetailsTouchListeners(root)
        showMailRfcHeadersView?.setOnClickListener {
            if (mailViewModel.currentMail != null) {
                RfcHeaderDialogFragment.newInstance(
                    mailViewModel.getMailId(), mailViewModel.accountId
                ).show(childFragmentManager, "RfcHeaderFragment")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpMailDetailsTouchListeners(root: View) {
        // Both the show details text and the whole header area toggle the details. The touch
        // listener also receives scrollView so header touches can be coordinated with scrolling.
        val mailDetails = root.findViewById<View>(R.id.mail_details)
        showDetailsText!!.setOnClickListener { handleDetailsClick() }
        mailDetails.setOnClickListener { handleDetailsClick() }
        mailDetails.setOnTouchListener(
            MailDetailsOnTouchListener(requireContext(), scrollView!!)
        )
    }

    private fun handleDetailsClick() {
        // Toggles between VISIBLE and GONE. For normal mails the RFC header button follows the
        // details, while inbox ads leave it untouched; the label is chosen from the new state, so
        // showing details offers hide.
        val detailsVisibility = if (detailsView!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        detailsView!!.visibility = detailsVisibility
        if (!mailViewModel.isInboxAd) {
            showMailRfcHeadersView!!.visibility = detailsVisibility
        }
        showDetailsText!!.setText(if (detailsView!!.visibility == View.VISIBLE) R.string.hide_details else R.string.show_details)
        mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_EXPAND_HEADER)
    }

    private fun onAttachmentsClipIconClicked() {
        // Scrolls the outer scroll view so the top edge of the attachment list is at the top.
        scrollView!!.smoothScrollTo(0, attachmentRecyclerView!!.top)
        mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_LIST)
    }

    /**
     * Adds one divider decoration when the view is created, using the grey colour, left padding
     * and height dimensions passed here.
     */
    private fun initAttachmentRecyclerView() {
        attachmentRecyclerView!!.addItemDecoration(
            moduleAdapter.getAttachmentItemDecorator(
                requireContext(), com.meltarix.android.pgp.R.color.grey,
                R.dimen.attachment_divider_padding_left,
                R.dimen.attachment_divider_height
            )
        )
    }

    private fun setExternalContentDescriptionIcon(root: View) {
        val imageViewIcon = AppCompatResources.getDrawable(
            root.context, R.drawable.ic_show_images
        )
        showExternalContentView!!.setCompoundDrawablesWithIntrinsicBounds(
            imageViewIcon, null, null, null
        )
    }

    /**
     * Text zoom is derived with integer division before the float font scale. With the default
     * textZoom of 100 and fontScale 1.3: 100*14=1400, 1400/13=107, 107*1.3=139.1, which truncates
     * to 139.
     */
    private fun configureWebView() {
        val settings = webView.settings
        val fontScale = getResources().getConfiguration().fontScale
        val newZoomPercents = ((settings.textZoom * DESIRED_FONT_SIZE) / UNSTYLED_FONT_SIZE * fontScale).toInt()
        // JavaScript stays off for mail content; only loadInboxAdBody turns it on. File and
        // content access are allowed, while file URLs may not reach other origins.
        settings.javaScriptEnabled = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.textZoom  = newZoomPercents
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowContentAccess = true
        // Registering the web view lets onCreateContextMenu build menus for long-pressed links,
        // addresses, numbers and images.
        registerForContextMenu(webView)
        // Day or night rendering of the web view follows the current resource configuration unless
        // enableWebViewLightMode later forces light mode.
        moduleAdapter.getWebViewDayNightHandlerWrapper()
            .applyDayAndNightSettingFromConfiguration(
                getResources(),
                webView.settings
            )
    }

    /**
     * Shows the signature title in the header with a divider; tapping it shows the full title
     * again in a long toast, for titles that do not fit.
     */
    internal fun displayPgpSignature(viewItem: PgpSignatureViewItem) {
        val txtSignature = this.txtSignature!!
        txtSignature.text = viewItem.signatureTitle
        txtSignature.visibility = View.VISIBLE
        txtSignature.setOnClickListener {
            Toast.makeText(
                txtSignature.context, viewItem.signatureTitle,
                Toast.LENGTH_LONG
            ).show()
        }
        signatureDivider!!.visibility = View.VISIBLE
    }

    internal fun setLoadExternalContent(shouldLoad: Boolean) {
        // A single flag drives both settings: loading external content lifts the network block and
        // turns on automatic images, and false does the opposite.
        webView.settings.blockNetworkLoads = !shouldLoad
        webView.settings.loadsImagesAutomatically = shouldLoad
    }

    private fun setUpWebViewTitleBar() {
        // Records the choice in the view model, reloads the page so the new settings apply, hides
        // the button and starts downloading inline attachments before tracking.
        showExternalContentView!!.setOnClickListener {
            mailViewModel.setLoadExternalContentForMail()
            webView.reload()
            showExternalContentView!!.visibility = View.GONE
            mailViewModel.triggerInlineAttachmentDownload()
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Set up default menu items while the current mail is still null.
        if (mailViewModel.currentMail == null) {
            val defaultMenuItems = MailViewMenuItemHelper(
                FolderType.ImapFolder.Unknown, false,
                false, false, false, mailViewModel.currentMail != null
            )
            setupMenuItems(defaultMenuItems, menu)
        }

        // reset the menu state according to the folder type
        mailViewModel.folderTypeLiveData.observe(viewLifecycleOwner) { folderType: FolderType ->
            val menuItems = MailViewMenuItemHelper(
                folderType, mailViewModel.isInboxAd, mailViewModel.isSpamFolderAvailable(),
                mailViewModel.isMailEncrypted, mailViewModel.isUnsubscribeableNewsletter,
                mailViewModel.currentMail != null
            )
            setupMenuItems(menuItems, menu)
        }
    }

    /**
     * The helper sets item visibility first; after that the star icon reflects isStarred and the
     * force light mode item is shown only while allowed.
     */
    internal fun setupMenuItems(menuItemHelper: MailViewMenuItemHelper, menu: Menu) {
        menuItemHelper.setupMenuItems(menu)
        menuItemStar = menu.findItem(R.id.star)
        if (menuItemStar != null) {
            menuItemStar!!.setIcon(
                if (mailViewModel.isStarred) {
                    R.drawable.ic_star_selected
                } else {
                    R.drawable.ic_star_unselected_toolbar
                }
            )
        }

        val forceLightModeMenuItemVisible = allowForceLightModeMenuOption()
        menu.findItem(R.id.force_light_mode).isVisible = forceLightModeMenuItemVisible
    }

    /**
     * True only when the day/night wrapper says light mode can be forced for the current
     * configuration and it has not been forced already.
     */
    fun allowForceLightModeMenuOption(): Boolean {
        return (moduleAdapter
            .getWebViewDayNightHandlerWrapper()
            .canForceLightMode(getResources(), webView.settings)
                && !this.forceAppliedLightMode)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The observer removes itself on its first emission. Unless that emission follows a menu
        // action, it marks the fragment visible, and it reopens the overflow menu if the view
        // model records that it was open before.
        inflater.inflate(R.menu.mail_view_actions, menu)
        mailViewModel.mailLiveData.observe(viewLifecycleOwner, object : Observer<MailViewItem?> {
            override fun onChanged(value: MailViewItem?) {
                // Only one notification is needed, so the observer removes itself.
                mailViewModel.mailLiveData.removeObserver(this)
                if (!menuAction) {
                    fragmentMadeVisible()
                }
                menuAction = false
                if (mailViewModel.wasMenuOpenedBefore()) {
                    requireActivity().openOptionsMenu()
                }
            }
        })
    }

    /**
     * Added in onResume and removed in onPause; if the activity has no support action bar, nothing
     * is registered.
     */
    private fun setupMenuVisibilityListener() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.addOnMenuVisibilityListener(onMenuVisibilityListener)
    }

    private fun removeMenuVisibilityListener() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        val ab = appCompatActivity.supportActionBar
        if (ab != null) {
            ab.removeOnMenuVisibilityListener(onMenuVisibilityListener)
        }
    }

    /**
     * Runs when the mail is first delivered after the menu exists. The order is: set visible,
     * repeat a load that was deferred while hidden, report to the host, allow body loading, show a
     * pending error, mark read and track.
     */
    private fun fragmentMadeVisible() {
        Timber.v("fragmentMadeVisible: For %s", mailViewModel.currentMail)
        fragmentVisible = true
        mailViewModel.setFragmentVisible(true)
        if (loadWhenFragmentBecomesVisible) {
            loadWhenFragmentBecomesVisible = false
            mailViewModel.loadMail()
        }
        updateMailViewActivity()
        scheduleWebViewLoadingUrlIfMailBodyNotShown()
        maybeShowErrorSnackbar()
        mailDisplayedToUser()
        trackMessageView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Set before dispatch so the menu rebuild that some actions cause is not mistaken for the
        // page becoming visible; unhandled ids reset it and return false.
        menuAction = true
        var consumed = true
        val itemId = item.itemId
        if (itemId == R.id.delete) {
            deleteMail()
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_DELETE)
        } else if (itemId == R.id.reply) {
            moduleAdapter.startReplyMessage(requireActivity(), mailViewModel.getMailId())
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_REPLY)
        } else if (itemId == R.id.reply_all) {
            moduleAdapter.startReplyAllMessage(requireActivity(), mailViewModel.getMailId())
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_REPLY_ALL)
        } else if (itemId == R.id.forward) {
            moduleAdapter.startForwardMessage(requireActivity(), mailViewModel.getMailId())
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_FORWARD)
        } else if (itemId == R.id.move) {
            mailViewModel.trackMailAction(MailViewTrackerSections.MOVE_MAIL_CLICK_ACTION_MAIL_VIEW)
            moveMail()
        } else if (itemId == R.id.spam) {
            // A newsletter that can be unsubscribed asks for consent first, and the dialog comes
            // back through markAsSpamAnyway or unsubscribeFromNewsletter. Any other mail is marked
            // as spam and the activity finishes.
            if (mailViewModel.isUnsubscribeableNewsletter) {
                askForUnsubscribeConsent(true)
            } else {
                val messagesMovedToast: String = getResources().getQuantityString(
                    com.meltarix.portal.mail.maillist.R.plurals.messages_moved_toast, 1
                )
                Toast.makeText(context, messagesMovedToast, Toast.LENGTH_SHORT).show()
                mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_MARK_AS_SPAM)
                mailViewModel.markAsSpam()
                requireActivity().finish()
            }
        } else if (itemId == R.id.no_spam) {
            mailViewModel.markAsNoSpam()
            val messagesMovedToast: String = getResources().getQuantityString(
                com.meltarix.portal.mail.maillist.R.plurals.messages_moved_toast, 1
            )
            Toast.makeText(context, messagesMovedToast, Toast.LENGTH_SHORT).show()
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_MARK_AS_NOT_SPAM)
            requireActivity().finish()
        } else if (itemId == R.id.unsubscribe_newsletter) {
            unsubscribeFromNewsletter()
        } else if (itemId == R.id.mark_as_unread) {
            mailViewModel.markAsUnread()
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_MARK_AS_UNREAD)
            requireActivity().finish()
        } else if (itemId == R.id.print_mail) {
            printMail(requireContext())
        } else if (itemId == R.id.star) {
            // The view model flips the star and the menu is invalidated, which makes
            // setupMenuItems pick the matching icon again.
            mailViewModel.toggleStar()
            requireActivity().invalidateOptionsMenu()
        } else if (itemId == R.id.force_light_mode) {
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME)
            enableWebViewLightMode()
        } else if (itemId == R.id.resend) {
            moduleAdapter.startResendMessage(requireActivity(), mailViewModel.getMailId())
            mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_RESEND)
        } else {
            menuAction = false
            consumed = false
        }
        return consumed
    }

    /**
     * Records that light mode was forced before applying it, so allowForceLightModeMenuOption
     * hides the menu item on the next rebuild.
     */
    private fun enableWebViewLightMode() {
        forceAppliedLightMode = true
        moduleAdapter.getWebViewDayNightHandlerWrapper().forceLightMode(webView.settings)
    }

    /**
     * Shows the delete confirmation dialog if confirmation is enabled,
     * otherwise directly deletes the message.
     */
    private fun deleteMail() {
        if (confirmDeletePreferences!!.showDeleteConfirmation) {
            val ft = childFragmentManager.beginTransaction()
            val dialogFragment = ConfirmDeleteMessageDialogFragment.newInstance(false, requireContext())
            ft.addToBackStack(null)
            dialogFragment.show(ft, "ConfirmDeleteMessageDialogFragment")
        } else {
            directlyDeleteSelectedMails()
        }
    }

    /**
     * Called when deletion is not confirmed first, or from the confirmation dialog. For inbox ads
     * a deletion is tracked only when the ad type equals MessageType.EMAIL_AD's text, ignoring
     * case; the activity finishes in every case.
     */
    override fun directlyDeleteSelectedMails() {
        val messagesDeletedToast = resources.getQuantityString(
            com.meltarix.portal.mail.maillist.R.plurals.messages_deleted_toast, 1
        )
        Toast.makeText(context, messagesDeletedToast, Toast.LENGTH_LONG).show()
        mailViewModel.deleteMail()
        if (mailViewModel.isInboxAd) {
            val inboxAdViewItem = mailViewModel.inboxAdLiveData.value
            if (inboxAdViewItem != null
                && MessageType.EMAIL_AD.text.equals(inboxAdViewItem.type, ignoreCase = true)
            ) {
                moduleAdapter.trackAdDeletion(inboxAdViewItem, mailViewModel.accountId)
            }
        }
        requireActivity().finish()
    }

    /**
     * The smart inbox header is requested only when the mail has a smart header type other than
     * NONE; the header fields and the attachment button are then filled from the same item.
     */
    internal fun displayMail(mailViewItem: MailViewItem) {
        if (mailViewItem.smartHeaderType !== SmartHeaderType.NONE) {
            initSmartInboxView(mailViewItem)
        }
        initMail(mailViewItem)
        initMailAttachments(mailViewItem)
    }

    private fun initMail(mailViewItem: MailViewItem) {
        if (!isInitialized) {
            isInitialized = true
            senderTextView!!.text = mailViewItem.sender
            labelTimestamp!!.text = mailViewItem.formattedDate
            labelSubject!!.text = mailViewItem.subject
            setContactClick(mailViewItem.from)
            fromView!!.text = mailViewItem.from
            // Reply-to, CC, BCC, To and priority are made visible only when the optional value is
            // present; absent values leave those rows as they are.
            mailViewItem.replyTo.ifPresent(Consumer { replyTo: String? ->
                replyToViewGroup!!.visibility = View.VISIBLE
                replyToView!!.text = replyTo
            })
            mailViewItem.cc.ifPresent(Consumer { cc: String? ->
                ccViewGroup!!.visibility = View.VISIBLE
                ccView!!.text = cc
            })
            mailViewItem.bcc.ifPresent(Consumer { bcc: String? ->
                bccViewGroup!!.visibility = View.VISIBLE
                bccView!!.text = bcc
            })
            mailViewItem.to.ifPresent(Consumer { to: String? ->
                toViewGroup!!.visibility = View.VISIBLE
                toView!!.text = to
            })
            mailViewItem.priorityIcon.ifPresent(Consumer { resource: Int? ->
                priorityIcon!!.setImageResource(
                    resource!!
                )
                priorityIcon!!.visibility = View.VISIBLE
            })
            // The host is told now only if the page is visible; otherwise updateMailViewActivity
            // reports the mail later from fragmentMadeVisible. The last argument is true only for
            // a newsletter with a non-empty unsubscribe URI.
            if (fragmentVisible) {
                activityCallback!!.onMailLoaded(
                    mailViewItem.hasAttachment,
                    mailViewItem.mailId,
                    mailViewItem.accountId,
                    false,
                    "",
                    mailViewItem.isEncrypted,
                    SmartHeaderType.NEWSLETTER === mailViewItem.smartHeaderType && !StringUtils.isEmpty(
                        mailViewItem.newsletterUnsubscribeUri
                    )
                )
            }
            updateContactBadge(mailViewItem)
            initTrustedMailFields(mailViewItem)
            if (mailViewItem.isEncrypted) {
                pgpIconView!!.visibility = View.VISIBLE
            }
            // The floating button opens reply all or reply depending on the mail's preference, and
            // each choice is tracked as its own event.
            if (mailViewItem.isReplyAllPreferred) {
                replyButton!!.setImageResource(com.meltarix.portal.mail.maillist.R.drawable.ic_action_reply_all_vector)
                replyButton!!.setOnClickListener {
                    moduleAdapter.startReplyAllMessage(
                        requireActivity(), mailViewModel.getMailId()
                    )
                    mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_REPLY_ALL_FAB)
                }
            } else {
                replyButton!!.setImageResource(com.meltarix.portal.mail.maillist.R.drawable.ic_action_reply_vector)
                replyButton!!.setOnClickListener {
                    moduleAdapter.startReplyMessage(
                        requireActivity(), mailViewModel.getMailId()
                    )
                    mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_REPLY_FAB)
                }
            }
            // A one-shot observer shows the reply button once the folder type is known, unless the
            // mail is in the Spam folder.
            mailViewModel.folderTypeLiveData.observe(
                viewLifecycleOwner, object : Observer<FolderType> {
                    override fun onChanged(folderType: FolderType) {
                        // We only need one observe call and should remove it afterwards
                        mailViewModel.folderTypeLiveData.removeObserver(this)
                        if (folderType != FolderType.ImapFolder.Spam) {
                            replyButton!!.show()
                        }
                    }
                })
        }
    }

    /**
     * Handles the result of the SmartDrive activity started in insert mode.
     *
     * @param requestCode identifies the request whose result is handled.
     * @param resultCode indicates whether the upload succeeded or failed.
     * @param data the result intent containing error information
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for SMART_DRIVE_ACTIVITY_MODE_INSERT are handled. RESULT_OK shows the
        // upload snackbar, RESULT_FIRST_USER maps the returned data to an error message, and any
        // other result code is ignored.
        if (requestCode == SMART_DRIVE_ACTIVITY_MODE_INSERT) {
            if (resultCode == Activity.RESULT_OK) {
                mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_SAVED_CLOUD)
                val message = R.string.tus_upload_ok
                mailViewAttachmentSnackbar.showSnackbar(
                    ColoredSnackbar.make(
                        coordinatorLayout!!, getString(message),
                        BaseTransientBottomBar.LENGTH_LONG
                    ), getString(message), null, MailViewAttachmentSnackbar.Type.ATTACHMENT_UPLOAD
                )
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                val errorMessageResourceId = moduleAdapter.getCloudErrorMessage(data!!)
                Toast.makeText(
                    context, getString(errorMessageResourceId), Toast.LENGTH_LONG
                ).show()
                Timber.e("Error while uploading attachment to cloud")
            }
        }
    }

    private fun setContactClick(from: String?) {
        // The badge is bound to the email address from the new-contact bundle built for the
        // sender, and the whole bundle is passed as extras for contact creation.
        val extras = contacts!!.createNewContactBundle(from)
        contactPicture!!.assignContactFromEmail(extras.getString(ContactsContract.Intents.Insert.EMAIL), true, extras)
    }

    internal fun displayBody(mailBodyItem: MailBodyItem) {
        // Inbox ads never use this path; their body comes through loadInboxAdBody.
        if (!mailViewModel.isInboxAd) {
            Timber.d("mailbodyItem %s ", mailBodyItem.toString())
            val bodyPresent = mailBodyItem.isBodyPresent
            // Either the empty mail text or the web view is visible, never both.
            txtMailEmptyText!!.visibility = if (bodyPresent) View.GONE else View.VISIBLE
            webView.visibility = if (!bodyPresent) View.GONE else View.VISIBLE
            mailBodyItem.textBody.ifPresent { textBody: String? ->
                Timber.d("text body %s ", textBody)
                if (!StringUtils.isEmpty(textBody)) {
                    // A non-empty text body is rendered as HTML. If a body URI is also present and
                    // mailBodyShown is true, loadWebViewUrl runs afterwards and that URL is the
                    // last load.
                    webView.loadDataWithBaseURL(
                        "http://", textBody!!, CONTENT_TYPE, ENCODING, null
                    )
                }
            }
            if (mailBodyShown) {
                loadWebViewUrl(mailBodyItem)
            }
        }
    }

    private fun loadWebViewUrl(mailBodyItem: MailBodyItem) {
        mailBodyItem.bodyUri.ifPresent { uri: String? ->
            Timber.d("html body uri %s ", uri)
            webView.loadUrl(uri!!)
        }
    }

    /**
     * Runs once per fragment. Because LiveData hands its latest value to a newly added observer,
     * an ad or body item that already arrived loads immediately.
     */
    fun scheduleWebViewLoadingUrlIfMailBodyNotShown() {
        if (!mailBodyShown) {
            mailBodyShown = true
            mailViewModel.inboxAdLiveData.observe(
                viewLifecycleOwner
            ) { inboxAdViewItem: InboxAdViewItem? -> inboxAdViewItem?.let(::loadInboxAdBody) }
            mailViewModel.mailBodyItem.observe(
                viewLifecycleOwner
            ) { mailBodyItem: MailBodyItem? -> mailBodyItem?.let(::loadWebViewUrl) }
        }
    }

    private fun maybeShowErrorSnackbar() {
        // Regular mails replay the last stored error through the view model; inbox ads instead
        // warn when there is no network connection.
        if (!mailViewModel.isInboxAd && mailViewModel.messageLiveData.value != null) {
            mailViewModel.showLastError()
        } else if (mailViewModel.isInboxAd && !mailViewModel.hasActiveNetworkConnection()) {
            showLongSnackBar(com.meltarix.portal.mail.maillist.R.string.toast_no_connection)
        }
    }

    private fun initSmartInboxView(mailViewItem: MailViewItem) {
        // The tag is built from the mail uid, for example uid 42 gives SMART_VIEW_FRAGMENT_TAG_42,
        // so the teaser is requested only while that mail has no header fragment.
        val tag = SMART_VIEW_FRAGMENT_TAG + mailViewItem.mailUid
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val account = preferences!!.getAccount(mailViewItem.accountId)
            val accountUuid = account?.uuid
            mailViewModel.showSmartInboxTeaser(accountUuid, mailViewItem)
        }
    }

    internal fun onSmartHeaderLiveData(data: SmartHeaderFragmentData) {
        // The adapter may return no fragment for the data, in which case nothing is attached.
        val fragment =
            moduleAdapter.createSmartInboxHeaderFragment(data, folder!!)
        if (fragment != null) {
            // the tag contains the mail uid, so every mail gets its own smart header fragment
            val tag = SMART_VIEW_FRAGMENT_TAG + data.mailViewItem.mailUid
            // A synchronous commit puts the fragment under its tag at once, so mailDisplayedToUser
            // and mailScrolledAway can find it with findFragmentByTag.
            childFragmentManager.beginTransaction().replace(R.id.smart_inbox_view, fragment, tag)
                .commitNowAllowingStateLoss()
            // If the page became visible before the fragment existed, the visibility event is
            // delivered now and the returned flag is stored.
            if (!onSmartHeaderVisibleHandled && fragment is SmartInboxViewTrackingCallback) {
                onSmartHeaderVisibleHandled = fragment.onPageVisible()
            }
        }
    }

    internal fun onCurrentMailLiveData(mail: Mail?) {
        // the loading state is checked after a short delay
        fragmentRootView.postDelayed({
            val loadingFailed = mail == null && mailViewModel.currentMail == null
            binding!!.mailViewLoadingFailedContainer.visibility =
                if (loadingFailed) View.VISIBLE else View.GONE
            binding!!.layMessageHeader.mailDetails.visibility =
                if (loadingFailed) View.GONE else View.VISIBLE
            if (loadingFailed) {
                // On failure the header is hidden and the empty state shows the mail body
                // animation with the loading failed title and text.
                val emptyViewData = EmptyViewData(
                    R.raw.empty_state_mailbody, R.string.mail_view_loading_failed_title,
                    R.string.mail_view_loading_failed_text, ""
                )
                binding!!.mailViewLoadingFailed.setEmptyViewData(emptyViewData, false)
            }
        }, 500)
    }

    internal fun showDispositionNotification(show: Boolean) {
        // The tag lookup keeps a second confirmation dialog from being added while one is already
        // attached.
        if (show && childFragmentManager.findFragmentByTag(
                ASK_TO_SEND_DISPOSITION_CONFIRMATION_DIALOG_FRAGMENT_TAG
            ) == null
        ) {
            val askToSendDispositionConfirmationDialogFragment =
                moduleAdapter.createAskToSendDispositionConfirmationDialogFragment(requireContext())
            childFragmentManager
                .beginTransaction()
                .add(
                    askToSendDispositionConfirmationDialogFragment,
                    ASK_TO_SEND_DISPOSITION_CONFIRMATION_DIALOG_FRAGMENT_TAG
                )
                .commitAllowingStateLoss()
        }
    }

    internal fun showDispositionNotificationHandled(isSent: Boolean) {
        // Only a sent receipt is confirmed with a snackbar; a false value shows nothing.
        if (isSent) {
            ColoredSnackbar.make(
                coordinatorLayout!!, R.string.read_receipt_send_snackbar_text,
                7000
            ).show()
        }
    }

    override fun onDenyDispositionNotification() {
        mailViewModel.denyDispositionNotification()
    }

    override fun onSendDispositionNotification() {
        mailViewModel.sendDispositionNotification()
    }

    /**
     * The button is shown only when the mail flags attachments and its count is above zero, and,
     * for encrypted mail, only after successful decryption. An encrypted mail with 2 attachments
     * that failed to decrypt keeps the button hidden.
     */
    private fun initMailAttachments(mail: MailViewItem) {
        val hasAttachment = (mail.hasAttachment
                && mail.attachmentCount > 0)
        if (normalMailHasAttachments(mail, hasAttachment) || encryptedMailHasAttachments(
                mail,
                hasAttachment
            )
        ) {
            attachmentsButton!!.visibility = View.VISIBLE
            // The count is turned into the button text by concatenating it with an empty string.
            attachmentsButton!!.text = "" + mail.attachmentCount
        } else {
            attachmentsButton!!.visibility = View.GONE
        }
    }

    private fun encryptedMailHasAttachments(mail: MailViewItem, hasAttachment: Boolean): Boolean =
        hasAttachment && mail.isEncrypted && mail.successFullyDecrypted

    private fun normalMailHasAttachments(mail: MailViewItem, hasAttachment: Boolean): Boolean =
        hasAttachment && !mail.isEncrypted

    private fun initTrustedMailFields(mail: MailViewItem) {
        val trustedConfiguration = mail.trustedConfiguration
        if (trustedConfiguration.shouldShowTrustedSeal) {
            loadTrustedSeal(trustedConfiguration.trustedSealUrl)
        }
        senderTextView!!.text = mail.sender
    }

    /**
     * The seal is shown while Glide loads it and hidden again if loading fails. Returning false
     * from both callbacks leaves the normal Glide handling of the target in place.
     */
    private fun loadTrustedSeal(trustedSealURL: String?) {
        trustedSealView!!.visibility = View.VISIBLE
        Glide.with(this).load(Uri.decode(trustedSealURL)).placeholder(android.R.color.transparent)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    trustedSealView!!.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(trustedSealView!!)
    }

    /**
     * Sets the page up for an inbox ad: the web view is forced to light mode, external content is
     * loaded, the recipient rows, star, attachment button and reply button are hidden, and the
     * host is told with the ad flag set to true.
     */
    internal fun initInboxAdViews(inboxAdViewItem: InboxAdViewItem) {
        enableWebViewLightMode()
        val subject = inboxAdViewItem.subject
        if (fragmentVisible) {
            activityCallback!!.onMailLoaded(
                inboxAdViewItem.hasAttachment, inboxAdViewItem.mailId,
                mailViewModel.accountId, true, inboxAdViewItem.type,
                false, false
            )
        }
        labelSubject!!.text = subject
        labelTimestamp!!.text = inboxAdViewItem.promoText
        trustedSealView!!.visibility = View.VISIBLE
        val from = inboxAdViewItem.sender
        senderTextView!!.text = inboxAdViewItem.sender
        fromView!!.text = from
        setLoadExternalContent(true)
        if (menuItemStar != null) {
            menuItemStar!!.isVisible = false
        }
        attachmentsButton!!.visibility = View.GONE
        ccViewGroup!!.visibility = View.GONE
        toViewGroup!!.visibility = View.GONE
        bccViewGroup!!.visibility = View.GONE
        replyToViewGroup!!.visibility = View.GONE
        val contactColor = contactBadgeHelper!!.generateContactColor(from)
        // A missing avatar URL becomes a null URI, which displayContactImage answers with the
        // generated character placeholder.
        val contactPictureUrl =
            inboxAdViewItem.avatarUrl?.let { Uri.parse(it) }
        displayContactImage(from, contactColor, contactPictureUrl)
        if (mailBodyShown) {
            loadInboxAdBody(inboxAdViewItem)
        }
        // The seal follows sealUrl: it loads into the view when present and hides the view
        // otherwise, overriding the visibility set earlier in this method.
        inboxAdViewItem.sealUrl.ifPresentOrElse({ sealUrl: String? ->
            trustedSealView!!.visibility = View.VISIBLE
            Glide.with(this).load(Uri.decode(sealUrl)).fitCenter().dontAnimate().into(
                trustedSealView!!
            )
        }
        ) { trustedSealView!!.visibility = View.GONE }
        replyButton!!.hide()
        // Invalidating rebuilds the menu so the ad-specific item visibility is applied.
        requireActivity().invalidateOptionsMenu()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadInboxAdBody(inboxAdViewItem: InboxAdViewItem) {
        webView.visibility = View.VISIBLE
        // JavaScript is turned on only for ad bodies, and the setting stays on for this web view
        // afterwards.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(inboxAdViewItem.bodyUrl)
    }

    /**
     * Retries decryption through the view model; showPasswordErrorSnackbar calls it with a null
     * password and without saving it.
     */
    fun restartDecrypting(password: String?, shouldSavePassword: Boolean) {
        mailViewModel.startDecrypting(password, shouldSavePassword)
    }

    fun showNoPrivateKeyError() {
        showPasswordErrorSnackbar()
    }

    /**
     * The printed header is taken from the text currently shown in the subject, sender, recipients
     * and date views, not from the mail model.
     */
    private fun printMail(activityContext: Context) {
        val subject = labelSubject!!.text.toString()
        val senderText = fromView!!.text.toString()
        val recipientsText = toView!!.text.toString()
        val receivedDate = labelTimestamp!!.text.toString()
        mailViewModel.printMail(subject, senderText, recipientsText, receivedDate, activityContext)
    }

    /**
     * The dialog gets the account and mail ids; the spam menu path passes true for hasSpamButton.
     */
    private fun askForUnsubscribeConsent(hasSpamButton: Boolean) {
        val unsubscribeNewsletterConsentDialogFragment = moduleAdapter.createUnsubscribeConsentDialogFragment(mailViewModel.accountId, mailViewModel.getMailId(), hasSpamButton)
        unsubscribeNewsletterConsentDialogFragment.show(
            childFragmentManager,
            "UNSUBSCRIBE_CONSENT_DIALOG"
        )
    }

    override fun unsubscribeFromNewsletter() {
        mailViewModel.unsubscribeFromNewsletter()
    }

    /**
     * Called from the consent dialog when the user still wants the mail marked as spam; this
     * repeats the plain spam path of the menu.
     */
    override fun markAsSpamAnyway() {
        mailViewModel.markAsSpam()
        val messagesMovedToast = getResources()
            .getQuantityString(com.meltarix.portal.mail.maillist.R.plurals.messages_moved_toast, 1)
        Toast.makeText(context, messagesMovedToast, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    internal fun openUnsubscribeChromeTab(unsubscribeUri: String) {
        val customTabsLauncher: CustomTabsLauncher =
            moduleAdapter.provideCustomTabsLauncher()
        customTabsLauncher.launch(unsubscribeUri, requireActivity())
    }

    private fun moveMail() {
        // The current folder id is passed to the folder chooser; the chosen folder comes back
        // through onFolderChosen.
        ChooseFolderDialogFragment.newInstance(
            mailViewModel.accountId,
            mailViewModel.folderId
        )
            .show(childFragmentManager, "ChooseFolderDialogFragment")
    }

    /**
     * Moves the mail to the chosen folder, shows a toast for one moved message and closes the
     * activity.
     */
    override fun onFolderChosen(targetFolderId: Long) {
        mailViewModel.trackMailAction(MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER)
        mailViewModel.moveMail(targetFolderId)
        val messagesMovedToast = getResources()
            .getQuantityString(com.meltarix.portal.mail.maillist.R.plurals.messages_moved_toast, 1)
        Toast.makeText(context, messagesMovedToast, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    /**
     * Reports whatever is already loaded. If both a mail and an ad item exist, both are sent and
     * the ad report comes last.
     */
    private fun updateMailViewActivity() {
        if (fragmentVisible && activityCallback != null) {
            val mailViewItem = mailViewModel.mailLiveData.value
            if (mailViewItem != null) {
                activityCallback!!.onMailLoaded(
                    mailViewItem.hasAttachment,
                    mailViewItem.mailId,
                    mailViewItem.accountId,
                    false,
                    "",
                    mailViewItem.isEncrypted,
                    SmartHeaderType.NEWSLETTER === mailViewItem.smartHeaderType && !StringUtils.isEmpty(
                        mailViewItem.newsletterUnsubscribeUri
                    )
                )
            }
            val inboxAdViewItem = mailViewModel.inboxAdLiveData.value
            if (inboxAdViewItem != null) {
                activityCallback!!.onMailLoaded(
                    inboxAdViewItem.hasAttachment, inboxAdViewItem.mailId,
                    mailViewModel.accountId, true, inboxAdViewItem.type,
                    false, false
                )
            }
        }
    }

    /**
     * Triggers the actions to run once the mail has been displayed to the user.
     */
    private fun mailDisplayedToUser() {
        mailViewModel.markMailAsRead()
        mailViewModel.trackTrustedMail()
        mailViewModel.trackPGAMail(pgaMailIdForTrack)
        // Expects a loaded mail. The smart header fragment is looked up under the current mail's
        // uid; without one, the flag is set to false so onSmartHeaderLiveData reports visibility
        // once the header arrives.
        val mailViewItem = mailViewModel.currentMail!!
        val tag = SMART_VIEW_FRAGMENT_TAG + mailViewItem.uid
        val fragment = childFragmentManager.findFragmentByTag(tag)
        onSmartHeaderVisibleHandled = if (fragment is SmartInboxViewTrackingCallback) {
            (fragment as SmartInboxViewTrackingCallback?)!!.onPageVisible()
        } else {
            false
        }
    }

    /**
     * The counterpart of mailDisplayedToUser for paging away: only an existing smart header
     * fragment is told that the page is no longer visible.
     */
    fun mailScrolledAway() {
        val currentMail = mailViewModel.currentMail
        if (currentMail != null) {
            val tag = SMART_VIEW_FRAGMENT_TAG + currentMail.uid
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment is SmartInboxViewTrackingCallback) {
                (fragment as SmartInboxViewTrackingCallback?)!!.onPageInvisible()
            }
        }
    }

    private fun onAskForPrivateKeyPassword(viewItem: AskForPasswordViewItem) {
        // Shows the password dialog only while visible and not already showing; when hidden, it
        // defers the request so fragmentMadeVisible reloads the mail and asks again.
        if (childFragmentManager.findFragmentByTag(
                "EnterPasswordDialogFragment"
            ) == null && fragmentVisible
        ) {
            EnterPasswordDialogFragment.newInstance(
                mailViewModel.accountId, viewItem.showError, false, false, false
            ).show(childFragmentManager, "EnterPasswordDialogFragment")
        } else if (!fragmentVisible) {
            loadWhenFragmentBecomesVisible = true
        }
    }

    private fun showPasswordErrorSnackbar() {
        val snackbar = ColoredSnackbar.make(
            coordinatorLayout!!, R.string.pgp_error_wrong_password,
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        // The retry action restarts decryption with no password and without saving, so the view
        // model decides how to ask again.
        snackbar.setAction(R.string.retry_action) {
            restartDecrypting(null, false)
        }
        snackbar.show()
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // The menu is built from the web view's last hit test; a long press with no extra value
        // shows no menu at all.
        val result = webView.hitTestResult
        val extra = result.extra
        if (TextUtils.isEmpty(extra)) {
            return
        }
        if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_context_menu, menu)
            // Links to local file URIs do not offer opening in a browser; the header shows the
            // sanitised URI and every item routes to onMenuItemClick.
            if (mailViewWebHelper.isFileUri(extra)) {
                menu.findItem(R.id.item_open_in_browser).setVisible(false)
            }
            menu.setHeaderTitle(mailViewWebHelper.sanitizeHitResultUri(extra))
            menu.findItem(R.id.item_open_in_browser).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_copy_url).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_share_link).setOnMenuItemClickListener(this)
        } else if (result.type == WebView.HitTestResult.EMAIL_TYPE) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_email_context_menu, menu)
            menu.setHeaderTitle(extra)
            menu.findItem(R.id.item_copy_mail).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_send_mail).setOnMenuItemClickListener(this)
        } else if (result.type == WebView.HitTestResult.PHONE_TYPE) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_tel_context_menu, menu)
            menu.setHeaderTitle(extra)
            menu.findItem(R.id.item_copy_tel).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_call).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_add_contact).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_send_message).setOnMenuItemClickListener(this)
        } else if (result.type == WebView.HitTestResult.IMAGE_TYPE
            && extra!!.startsWith("content://")
        ) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_inline_image_menu, menu)
            menu.findItem(R.id.item_open_inline_image_in_preview)
                .setOnMenuItemClickListener(this)
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The hit test is read again at click time, and an empty value is treated as handled
        // without doing anything.
        val extra = webView.hitTestResult.extra
        if (TextUtils.isEmpty(extra)) {
            return true
        }
        executeLongPressAction(menuItem, extra!!)
        return true
    }

    /**
     * Copy items for links, mail addresses and phone numbers all pass through
     * sanitizeHitResultUri. Dial, mail, SMS and add-contact actions build a URI from the scheme
     * and the raw text and are launched through startActivitySafely.
     */
    private fun executeLongPressAction(menuItem: MenuItem, hitResultExtra: String) {
        val itemId = menuItem.itemId
        if (itemId == R.id.item_open_in_browser) {
            openExtraInBrowser(hitResultExtra)
        } else if (itemId == R.id.item_copy_url || itemId == R.id.item_copy_mail || itemId == R.id.item_copy_tel) {
            copyExtraToClipboard(hitResultExtra)
        } else if (itemId == R.id.item_share_link) {
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_via))
                .setText(mailViewWebHelper.sanitizeHitResultUri(hitResultExtra))
                .startChooser()
        } else if (itemId == R.id.item_call) {
            // ACTION_DIAL only fills in the dialer and does not place the call.
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", hitResultExtra, null)
            )
            moduleAdapter.startActivitySafely(requireView(), callIntent)
        } else if (itemId == R.id.item_send_mail) {
            val sendMailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", hitResultExtra, null)
            )
            moduleAdapter.startActivitySafely(requireView(), sendMailIntent)
        } else if (itemId == R.id.item_add_contact) {
            val addContactIntent = Intent(
                ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                Uri.fromParts("tel", hitResultExtra, null)
            )
            moduleAdapter.startActivitySafely(requireView(), addContactIntent)
        } else if (itemId == R.id.item_send_message) {
            val messageIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("smsto", hitResultExtra, null)
            )
            moduleAdapter.startActivitySafely(requireView(), messageIntent)
        } else if (itemId == R.id.item_open_inline_image_in_preview) {
            // The last path segment of the content URI is what the gallery intent receives as the
            // image reference.
            val contentUri = Uri.parse(hitResultExtra)
            openAttachmentGalleryForInlineImage(contentUri!!)
        }
    }

    private fun openAttachmentGalleryForInlineImage(contentUri: Uri) {
        val mailId = mailViewModel.getMailId()
        startActivity(
            moduleAdapter.getAttachmentGalleryForInlineImageIntent(
                requireContext(), mailId, mailViewModel.accountId,
                contentUri.lastPathSegment, mailViewModel.isMailEncrypted
            )
        )
    }

    private fun openExtraInBrowser(hitResultExtra: String) {
        // openUrl returns false when the URL could not be opened, and only then is the file URI
        // error shown.
        if (!mailViewWebHelper.openUrl(hitResultExtra)) {
            showLongSnackBar(R.string.error_open_file_uri)
        }
    }

    private fun copyExtraToClipboard(hitResultExtra: String) {
        val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipBoard.setPrimaryClip(
            ClipData.newPlainText(
                "mail_clip_data",
                mailViewWebHelper.sanitizeHitResultUri(hitResultExtra)
            )
        )
        Toast.makeText(
            context, getString(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hands the chosen label's folder back as the activity result, then navigates up. It uses
     * navigateUpTo inside an existing task and otherwise rebuilds the parent stack with
     * TaskStackBuilder.
     */
    override fun onLabelClicked(folder: Folder) {
        val mail = mailViewModel.currentMail!!
        val accountId = mail.accountId
        MailViewActivityResult(accountId, folder).putAsActivityResult(activity)
        val upIntent = createParentActivityIntent(folder, accountId)!!
        if (!requireActivity().shouldUpRecreateTask(upIntent) && !requireActivity().isTaskRoot) {
            requireActivity().navigateUpTo(upIntent)
        } else {
            TaskStackBuilder.create(requireActivity()).addNextIntentWithParentStack(upIntent)
                .startActivities()
        }
    }

    /**
     * Adds the account id and folder to the parent activity intent and turns off the transition
     * animation; returns null when the activity declares no parent.
     */
    private fun createParentActivityIntent(folder: Folder, accountId: Long): Intent? {
        var upIntent = requireActivity().parentActivityIntent
        val parentIntent = upIntent
        if (parentIntent != null) {
            parentIntent.putExtra("MailListFragment.AccountId", accountId)
            parentIntent.putExtra("MailListFragment.Folder", folder)
            parentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        } else {
            upIntent = null
        }
        return upIntent
    }

    /**
     * Opens onboarding for the current account with the category name; nothing happens when the
     * account cannot be found.
     */
    override fun onNewsletterTeaserClicked(pixelSmartCategoryName: String) {
        val account = preferences!!.getAccount(mailViewModel.accountId)
        if (account != null) {
            val context = requireContext()
            val uuid: String = account.uuid
            val intent = moduleAdapter.getOnboardingIntent(context, uuid, pixelSmartCategoryName)
            requireActivity().startActivity(intent)
        }
    }

    internal fun onItemClicked(
        attachmentId: Long, accountId: Long, mailId: Long,
        fileName: String?, contentType: String?
    ) {
        // An attachment is opened as a public key only when it has a file name, a non-empty
        // content type and the view model recognises that pair. Everything else opens in the
        // attachment gallery, and either path is tracked as opened.
        val openAsPublicKey = (fileName != null && !StringUtils.isEmpty(contentType)
                && mailViewModel.isAttachmentPublicKeyFile(contentType!!, fileName))
        if (openAsPublicKey) {
            mailViewModel.openPublicKeyAttachment(attachmentId)
        } else {
            startActivity(
                moduleAdapter.getAttachmentGalleryForInlineImageIntent(
                    requireContext(),
                    mailId,
                    accountId,
                    attachmentId,
                    mailViewModel.isMailEncrypted
                )
            )
        }
        mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_OPENED)
    }

    /**
     * When storage permission is still needed, the attachment id and position are kept in the view
     * model, which survives recreation, and the permission is requested; otherwise the file is
     * saved right away.
     */
    internal fun onSaveToFileClicked(attachmentId: Long, position: Int) {
        if (checkPermissionWriteStorage()) {
            // trigger a dialog asking for permission to access external storage
            mailViewModel.pendingAttachmentDetails = PendingAttachmentDetail(
                attachmentId, position
            )
            requestWriteStoragePermission()
        } else {
            mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL)
            mailViewModel.saveAttachmentOnDevice(attachmentId, position)
        }
    }

    /**
     * True only below Android 10 (Q) when write storage permission is not granted. From Q on this
     * never asks for the permission.
     */
    private fun checkPermissionWriteStorage(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
    }

    private fun requestWriteStoragePermission() {
        // If the system says a rationale should be shown, the explanation snackbar asks first;
        // otherwise the permission dialog is requested directly.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionRequestSnackbar()
        } else {
            // request the permission. onRequestPermissionResult callback should be handeled
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * shows a snackbar with explanation on why the permission is needed and an OK action
     * that requests the permission again.
     *
     * onRequestPermissionResult callback should be handled
     */
    private fun showStoragePermissionRequestSnackbar() {
        val rootView = getView()
        // Nothing is shown once the fragment has no view; the OK action requests the same
        // permission with REQUEST_EXTERNAL_STORAGE.
        if (rootView != null) {
            val message = R.string.mailview_store_attachment_permission_rational
            val snackbar = ColoredSnackbar
                .make(
                    coordinatorLayout!!, message,
                    BaseTransientBottomBar.LENGTH_LONG
                )
                .setAction(android.R.string.ok, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_EXTERNAL_STORAGE
                        )
                    }
                })
            snackbar.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only an explicit denial of the first result counts as denied. Any other result,
            // including an empty array, retries the pending save, which goes through the
            // permission check in onSaveToFileClicked again.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_DENIED
            ) {
                handlePermissionDenied()
            } else {
                val details = mailViewModel.pendingAttachmentDetails
                // A pending entry is retried only when its attachment id is zero or greater.
                if (details != null && details.attachmentId >= 0) {
                    onSaveToFileClicked(details.attachmentId, details.position)
                }
                mailViewModel.trackMailAction(MailViewTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_GRANTED)
            }
        }
    }

    fun onSaveToCloudClicked(
        attachmentId: Long, attachmentUri: String?, attachmentName: String?,
        temporaryUri: String?, position: Int
    ) {
        mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_LIST_SAVED_CLOUD)
        mailViewModel.saveToCloud(attachmentId, attachmentUri, attachmentName, temporaryUri)
    }

    /**
     * Maps the save status to an icon state: IN_PROGRESS to DOWNLOADING, SUCCESS to SUCCESS and
     * FAILURE to ERROR. The adapter is set up from the current attachment list if it does not
     * exist yet, so the row update has a target.
     */
    internal fun handleSaveAttachmentToFileStatus(attachmentStatusAndPosition: AttachmentStatusAndPosition?): Unit? {
        if (attachmentStatusAndPosition == null) {
            return null
        }
        val saveStatus = attachmentStatusAndPosition.statusWrapper.attachmentSaveStatus
        var state: MailViewSaveToFileIconState
        state = when (saveStatus) {
            AttachmentSaveStatus.IN_PROGRESS -> {
                MailViewSaveToFileIconState.DOWNLOADING
            }

            AttachmentSaveStatus.SUCCESS -> {
                MailViewSaveToFileIconState.SUCCESS
            }

            AttachmentSaveStatus.FAILURE -> {
                MailViewSaveToFileIconState.ERROR
            }
        }
        if (attachmentsAdapterWrapper == null) {
            val attachments = mailViewModel.attachmentsLiveData.value
            setupAttachmentRecyclerView(attachments!!)
        }
        attachmentsAdapterWrapper!!.updateItem(attachmentStatusAndPosition.position, state)
        val stringResourceId =
            attachmentStatusAndPosition.statusWrapper.stringResourceId
        val filename = attachmentStatusAndPosition.statusWrapper.filename
        // A snackbar is shown only when the status carries a string resource other than -1 and a
        // non-empty file name, which fills the string; its action opens the folder of the saved
        // file.
        if (stringResourceId != -1 && !StringUtils.isEmpty(filename)) {
            val successString = getString(stringResourceId, filename)
            val filepath = attachmentStatusAndPosition.statusWrapper.filepath
            mailViewAttachmentSnackbar.showSnackbar(
                ColoredSnackbar.make(
                    coordinatorLayout!!,
                    successString, 6000
                ),
                successString, filepath, MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD,
                R.string.snackbar_action_attachment_downloaded, { filePath ->
                    if (filePath != null) {
                        mailViewModel.trackMailAction(MailViewTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN)
                        launchExternalFolder(filepath)
                    }
                },
            )
        }
        return Unit
    }

    /**
     * If a rationale may still be shown, the explanation snackbar is shown again; if not, a short
     * snackbar points to the settings. The denial is tracked in both cases.
     */
    private fun handlePermissionDenied() {
        if (getView() != null) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // show the snackbar again,
                // since the users didn't check the "don't ask again" checkbox the last time they deny the permission request.
                showStoragePermissionRequestSnackbar()
            } else {
                ColoredSnackbar
                    .make(
                        coordinatorLayout!!,
                        R.string.mailview_store_attachment_permission_not_granted_goto_settings,
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                    .show()
            }
        }
        mailViewModel.trackMailAction(MailViewTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_DENIED)
    }

    /**
     * Makes the path end in exactly one separator before opening the folder manager: both "a/b"
     * and "a/b/" become "a/b/".
     */
    private fun launchExternalFolder(downloadFolderPath: String?) {
        // ensure exactly one trailing separator
        val newPath =
            downloadFolderPath!!.removeSuffix(File.separator) + File.separator
        val file = File(newPath)
        folderManagerOpener!!.openFolderManager(file)
    }

    internal fun displayAttachmentErrorMessage(errorMessageResource: Int) {
        Toast.makeText(
            context, getString(errorMessageResource),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The result of the started activity comes back through onActivityResult with
     * SMART_DRIVE_ACTIVITY_MODE_INSERT.
     */
    internal fun openSaveToCloudDialog(eventData: AttachmentSaveToCloudEventData) {
        moduleAdapter.startSmartDriveActivityInInsertMode(this, eventData)
    }

    private fun updateAttachmentRecyclerviewVisibility(filesAdded: Boolean) {
        // The list and its separator are shown only when the adapter exists and there are files;
        // in every other case both are GONE.
        val visibility = if (attachmentsAdapterWrapper != null && filesAdded) View.VISIBLE else View.GONE
        attachmentRecyclerView!!.visibility = visibility
        attachmentsSeparator!!.visibility = visibility
    }

    /**
     * Does nothing while the fragment is hidden, so messages posted before it becomes visible are
     * dropped; otherwise the previous snackbar is dismissed before the new one is shown.
     */
    override fun showLongSnackBar(stringRes: Int) {
        if (fragmentVisible) {
            if (snackbar != null) {
                snackbar!!.dismiss()
            }
            snackbar = ColoredSnackbar.make(
                coordinatorLayout!!, stringRes,
                BaseTransientBottomBar.LENGTH_LONG
            )
            snackbar!!.show()
        }
    }

    /**
     * Wraps the handler in EventObserver on the view lifecycle, so event streams follow the same
     * lifetime as the state observers.
     */
    private fun <T: Any> observeEvent(liveData: LiveData<Event<T>>, dataHandler: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { dataHandler(it) })
    }

    /**
     * Triggers tracking of message view. Should only be triggered if the fragment gets visible.
     */
    fun trackMessageView() {
        // Only mails opened from search get a source tag, "source=FTS" when full-text search is
        // enabled for the account and "source=search" otherwise. This path casts the host to
        // MailViewActivity.
        var source = ""
        if (mailViewModel.folderOfOrigin === OpenedFrom.SEARCH) {
            val viewModel =
                (activity as MailViewActivity).viewModel
            val accountId = viewModel.accountId
            source = if (moduleAdapter.isFullTextSearchFeatureEnabled(accountId)) {
                "source=FTS"
            } else {
                "source=search"
            }
        }
        val currentMail = mailViewModel.currentMail
        // Sends an empty mail list when no mail is loaded yet.
        val mailsList =
            if (currentMail != null) listOf(currentMail.toMailMessageInfo()) else listOf()
        mailViewModel.trackMailAction(MailViewTrackerSections.MESSAGEVIEW, source, mailsList)
    }

    /**
     * Interface to let host Activity know about loaded mails
     */
    interface MailViewFragmentCallback {
        /**
         * Mail reports pass false for isNma and an empty mail type, while inbox ad reports pass
         * true and the ad type.
         */
        fun onMailLoaded(
            hasAttachment: Boolean,
            mailId: Long,
            accountId: Long,
            isNma: Boolean,
            mailType: String,
            isEncrypted: Boolean,
            isUnsubscribeableNewsletter: Boolean
        )
    }


    companion object {
        /**
         * Prefix of the per-mail smart header fragment tag; the mail uid is appended to it.
         */
        private const val SMART_VIEW_FRAGMENT_TAG = "SMART_VIEW_FRAGMENT_TAG_"

        private const val ASK_TO_SEND_DISPOSITION_CONFIRMATION_DIALOG_FRAGMENT_TAG = "AskToSendDispositionConfirmationDialogFragment"

        /**
         * Request code for the cloud save activity, compared in onActivityResult.
         */
        const val SMART_DRIVE_ACTIVITY_MODE_INSERT = 777

        private const val MAIL_ID = "MailViewFragment.MailId"

        private const val ACCOUNT_ID = "MailViewFragment.AccountId"

        private const val MAIL_BODY_SHOWN_KEY = "MailViewFragment.MailBodyShown"

        private const val FOLDER_OPENED_KEY = "MailViewFragment.folderOpened"

        private const val FOLDER_ORIGIN = "MailViewFragment.folderOrigin"

        const val CONTENT_TYPE = "text/html"

        private const val ENCODING = "utf-8"

        /**
         * Together with DESIRED_FONT_SIZE, this sets the text zoom ratio used in configureWebView,
         * for example 14/13 of the default zoom.
         */
        private const val UNSTYLED_FONT_SIZE = 13

        private const val DESIRED_FONT_SIZE = 14

        // request code id for write storage permission
        private const val REQUEST_EXTERNAL_STORAGE = 1

        private const val PGA_MAIL_ID_FOR_TRACK_KEY = "MailViewFragment.pgaMailIdForTrack"

        /**
         * Builds the argument bundle that onCreate and onViewCreated read back, using the same
         * keys that onSaveInstanceState writes later.
         */
        fun newInstance(
            mail: Mail, mailBodyShown: Boolean,
            folder: Folder?, folderOrigin: OpenedFrom, pgaMailIdForTrack: Long
        ): MailViewFragment {
            val fragment = MailViewFragment()
            val args = Bundle()
            args.putLong(MAIL_ID, mail.id)
            args.putLong(ACCOUNT_ID, mail.accountId)
            args.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown)
            args.putParcelable(FOLDER_OPENED_KEY, folder)
            args.putInt(FOLDER_ORIGIN, folderOrigin.value)
            args.putLong(PGA_MAIL_ID_FOR_TRACK_KEY, pgaMailIdForTrack)
            fragment.setArguments(args)
            return fragment
        }
    }
}
