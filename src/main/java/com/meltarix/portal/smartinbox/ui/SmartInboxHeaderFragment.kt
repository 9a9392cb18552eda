/*
 * Base fragment for the smart inbox header shown above a mail: it shows a category label and, when
 * the loaded smart actions contain a "next_best" item, a link that opens a URL or starts a
 * newsletter unsubscribe. newInstance packs the folders, ids, sender and serialized loading state
 * into arguments, and onCreate reads them back after checking the parent callback and injecting
 * dependencies. onViewCreated wires the label click and the permission-driven enabling, then maps
 * the loading state to a HeaderState. onPageVisible and onPageInvisible toggle isDisplayed, so the
 * "shown" event is tracked only when a page becomes visible and not while actions are loading.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.mailsync.response.Content
import com.meltarix.portal.android.mail.mailsync.response.ContractInfo
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.helper.SmartInboxHeaderCallback
import com.meltarix.portal.mailview.ui.UnsubscribeNewsletterConsentCallback
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses pass a fixed folder type, which feeds the smartcategory tracking label, a category
 * name, which is handed to the newsletter teaser callback, and their layout.
 */
abstract class SmartInboxHeaderFragment(
    protected val type: FolderType,
    protected val pixelSmartCategoryName: String,
    contentLayoutId: Int
) : Fragment(contentLayoutId), SmartInboxViewTrackingCallback {

    /**
     * Used as smartdisplaytype in the shown label when no next-best action exists; subclasses may
     * override it.
     */
    protected open var pixelSmartDisplayTypeName: String = "category"

    internal lateinit var smartInboxHeaderViewModel: SmartInboxHeaderViewModel
    @Inject
    internal lateinit var viewModelFactory: SmartInboxHeaderViewModelFactory
    /**
     * Null when the arguments carry no serialized state; it is then rendered as Empty and tracked
     * like a loaded state.
     */
    internal var smartActions: SmartActionsLoadingState? = null
    internal lateinit var folder: Folder
    internal lateinit var callingFolder: Folder
    /**
     * Stays at the -42 sentinel only if the arguments are absent.
     */
    protected var accountId: Long = INVALID_ACCOUNT_ID
    protected var mailId: Long = -1
    internal var mailSender: String? = null

    /**
     * Set by onPageVisible and cleared by onPageInvisible; it keeps repeated visibility calls from
     * tracking twice.
     */
    private var isDisplayed = false
    protected open lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback
    protected var smartInboxHeaderView: SmartInboxHeaderView? = null

    @Inject
    internal lateinit var counter: SmartInboxViewCounter
    @Inject
    internal lateinit var tracker: MailModuleTracker


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type check comes before the cast so a wrong parent fails with a clear message rather
        // than a ClassCastException.
        if (parentFragment !is SmartInboxHeaderCallback) {
            throw IllegalArgumentException("Parent has to implement ${SmartInboxHeaderCallback::class.qualifiedName}")
        }
        smartInboxHeaderCallback = parentFragment as SmartInboxHeaderCallback

        // Injection must run before the ViewModelProvider line, because viewModelFactory is
        // lateinit and only set here.
        ComponentProvider.getApplicationComponent().inject(this)
        smartInboxHeaderViewModel = ViewModelProvider(this, viewModelFactory).get(SmartInboxHeaderViewModel::class.java)

        // requireNotNull throws IllegalArgumentException if either folder is missing; newInstance
        // always sets both.
        arguments?.let {
            folder = requireNotNull(it.getParcelable<Folder>(FOLDER_KEY))
            callingFolder = requireNotNull(it.getParcelable<Folder>(CALLING_FOLDER_KEY))
            // Bundle.getLong returns 0 for a missing key, so absent ids read as 0, not -1 or -42.
            mailId = it.getLong(MAIL_ID_KEY)
            mailSender = it.getString(MAIL_SENDER_KEY)
            accountId = it.getLong(ACCOUNT_ID_KEY)
            smartActions = it.getString(SMART_ACTIONS_KEY)?.let(SmartActionsLoadingState::deserialize)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no smartInboxHeaderView, no listener or observer is attached and later
        // setState calls are skipped by the safe call.
        smartInboxHeaderView = view.findViewById<SmartInboxHeaderView>(R.id.smartInboxHeaderView)?.also {
            it.setOnLabelClickListener {
                // Runs in lifecycleScope so it is cancelled with the fragment; the click is
                // tracked and reported to the view model before the parent callback fires.
                lifecycleScope.launch {
                    val type: FolderType = smartInboxHeaderViewModel.getFolderType(folder)
                    smartInboxHeaderViewModel.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK, folder, mailId, accountId, "")
                    smartInboxHeaderViewModel.onSmartHeaderClicked(type)

                    onLabelClicked()
                }
            }
            // Observed with viewLifecycleOwner so the observer goes away with the view; the label
            // is clickable only while permission is granted.
            smartInboxHeaderViewModel.isSIPermissionsGivenLiveData.observe(viewLifecycleOwner) { isGiven ->
                if (isGiven) {
                    it.enableLabel()
                } else {
                    it.disableLabel()
                }
            }
        }
        setupSmartActionLoadingState(smartActions)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on every resume so a permission change made elsewhere updates the label.
        smartInboxHeaderViewModel.checkSIPermission(accountId)
    }

    @SuppressWarnings("Detekt.UnsafeCast")
    private fun onLabelClicked() {
        // The newsletter teaser subclass reports its category name instead of the folder.
        if (this !is NewsletterTeaserSmartViewFragment) {
            smartInboxHeaderCallback.onLabelClicked(folder)
        } else {
            smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; code that uses it goes through a safe call.
        smartInboxHeaderView = null
    }

    /**
     * Returns true if the event was tracked or nothing is pending. If the first call happens while
     * Loading, it returns false but isDisplayed is already true, so a second call returns true
     * without tracking.
     */
    override fun onPageVisible(): Boolean {
        return if (!isDisplayed) {
            isDisplayed = true
            this.trackSmartHeaderShownIfDisplayedAndNotLoading()
        } else {
            true
        }
    }

    /**
     * Tracks for a response, null or NotLoaded; Loading returns false so the caller knows nothing
     * was sent.
     */
    private fun trackSmartHeaderShownIfDisplayedAndNotLoading() = if (isDisplayed) {
        when (smartActions) {
            is SmartActionsResponse,
            null,
            NotLoaded -> {
                trackSmartHeaderShown()
                true
            }
            Loading -> false
            else -> true
        }
    } else true

    override fun onPageInvisible() {
        isDisplayed = false
    }

    private fun trackSmartHeaderShown() {
        lifecycleScope.launch {
            var hasSmartAction = false
            // Empty unless a response holds a next-best action. In that case hasSmartAction is set
            // and the link label uses trackingtype=view.
            val trackingLabel = (smartActions as? SmartActionsResponse)
                ?.let { smartActions ->
                    getNextBestSmartAction(smartActions)?.let { smartAction ->
                        hasSmartAction = true
                        getLinkClickedTrackingLabel(smartAction, smartActions.contractInfo, "view")
                    } ?: ""
                }.orEmpty()
            smartInboxHeaderViewModel.trackSingleMailAction(
                MailTrackerSections.SMART_SERVICE_SHOWN,
                callingFolder,
                mailId,
                accountId,
                getHeaderShownTrackingLabel(hasSmartAction) + trackingLabel + getSmartCategoryLabel()
            )
            // Counts one view per tracked display, keyed by the mail type mapped from the folder.
            counter.increment(getSmartInboxMailType(folder))
        }
    }

    private fun getSmartInboxMailType(folder: Folder): SmartHeaderType {
        // runBlocking makes this thread wait until the suspend folder-type lookup returns.
        val type = runBlocking {
            smartInboxHeaderViewModel.getFolderType(folder)
        }
        return when (type) {
            FolderType.SmartFolder.Orders -> SmartHeaderType.TNT
            FolderType.SmartFolder.Social -> SmartHeaderType.SOCIAL_MEDIA
            FolderType.SmartFolder.Newsletter -> SmartHeaderType.NEWSLETTER
            else -> SmartHeaderType.NONE
        }
    }

    private fun setupSmartActionLoadingState(smartActions: SmartActionsLoadingState?) {
        // Stores the state so the visibility tracking sees the same value the view shows.
        this.smartActions = smartActions
        smartInboxHeaderView?.setState(smartActions?.let {
            when (it) {
                is SmartActionsResponse -> setupSmartAction(it)
                Loading -> HeaderState.Loading
                NotLoaded -> HeaderState.Empty
            }
        } ?: HeaderState.Empty)
    }

    private fun setupSmartAction(smartActions: SmartActionsResponse): HeaderState {
        return getNextBestSmartAction(smartActions)?.let { nextBestSmartAction ->
            val isUnsubscribeSmartAction = nextBestSmartAction.actionKey.contains("newsletterUnsubscribe")

            HeaderState.LinkText(
                onViewClickListener = {
                    if (isUnsubscribeSmartAction) {
                        (activity as? UnsubscribeNewsletterConsentCallback ?: parentFragment as UnsubscribeNewsletterConsentCallback)
                            .unsubscribeFromNewsletter()
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nextBestSmartAction.url)))
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        val callingFolderAsFolderType = FolderHelper.getFolderType(callingFolder)
                        tracker.trackSingleMailAction(
                            MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                            callingFolderAsFolderType,
                            mailId,
                            accountId,
                            "&smartsource=mail" + getLinkClickedTrackingLabel(nextBestSmartAction, smartActions.contractInfo) + getSmartCategoryLabel()
                        )
                    }
                },
                linkText = nextBestSmartAction.actionText,
                iconUrl = if (isUnsubscribeSmartAction) null else nextBestSmartAction.icon?.iconUrl,
                suppressTinting = nextBestSmartAction.icon?.suppressTinting ?: false
            )
        } ?: HeaderState.Empty
    }

    /**
     * Only the first item whose displayType is "next_best" is used; if none exists the header
     * becomes Empty.
     */
    private fun getNextBestSmartAction(smartActions: SmartActionsResponse) = smartActions.content.firstOrNull {
        it.displayType == "next_best"
    }

    @Suppress("MaxLineLength")
    open fun getHeaderShownTrackingLabel(hasSmartAction: Boolean): String =
        "smartdisplaytype=${if (hasSmartAction) "category_link" else pixelSmartDisplayTypeName}&smartlogo=0"

    internal fun getSmartCategoryLabel(): String =
        "&smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(type, false)}"

    internal open fun getLinkClickedTrackingLabel(
        smartAction: Content,
        contractInfo: ContractInfo?,
        trackingType: String = "click"
    ): String {
        // For example, category A, subCategory B, feature f, no media code, no detail, and type
        // view give
        // "&contractcategory=A&contractsubcategory=B&feature=f&contentposition=smartservicenba&trackingtype=view".
        val contractCategory = contractInfo?.let {
            "&contractcategory=${it.category}&contractsubcategory=${it.subCategory}"
        } ?: ""
        val mediacode = smartAction.mediaCode?.let { "&mc=$it" } ?: ""
        val featureDetail = smartAction.featureDetail?.let { "&featuredetail=$it" } ?: ""
        val feature = "&feature=${smartAction.trackingFeature}"
        return "$contractCategory$feature$featureDetail&contentposition=smartservicenba&trackingtype=$trackingType$mediacode"
    }

    companion object {
        const val MAIL_ID_KEY = "mailId"
        const val CALLING_FOLDER_KEY = "calling_folder"
        const val FOLDER_KEY = "folder"
        const val ACCOUNT_ID_KEY = "accountId"
        /**
         * Sentinel that onCreate overwrites whenever arguments exist.
         */
        const val INVALID_ACCOUNT_ID: Long = -42
        const val MAIL_SENDER_KEY = "mailSender"
        const val SMART_ACTIONS_KEY = "smartActions"
        const val SMART_INBOX_CATEGORY_CLICK_RESULT_CODE: Int = 6903

        @SuppressWarnings("LongParameterList")
        fun newInstance(
            subClass: Class<out SmartInboxHeaderFragment>,
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long,
            smartActionsLoadingState: SmartActionsLoadingState,
            sender: String? = null
        ): SmartInboxHeaderFragment {
            // Reflection needs a public no-argument constructor on the subclass.
            val fragment = subClass.newInstance()
            val args = Bundle()
            args.putParcelable(FOLDER_KEY, folder)
            args.putLong(MAIL_ID_KEY, mailId)
            args.putLong(ACCOUNT_ID_KEY, accountId)
            args.putParcelable(CALLING_FOLDER_KEY, callingFolder)
            args.putString(MAIL_SENDER_KEY, sender)
            // The loading state is stored as a string; onCreate turns it back with
            // SmartActionsLoadingState.deserialize.
            args.putString(SMART_ACTIONS_KEY, smartActionsLoadingState.serialize())
            fragment.arguments = args
            return fragment
        }
    }
}
