/*
 * Shows a permission layer, loaded from a configured URL into a WebView, as a fragment and removes
 * it again on a timeout, a close click, a back press or a request from the page. newInstance packs
 * settings, account and usecase into the arguments, and onCreate reads them back. onViewCreated
 * sets up three countdown timers: a deadline for the page to report that it is shown, an overall
 * display limit and a close-button delay. It then loads the page. The page calls back through a
 * JavaScript interface named "MaM_Mail_App", which reveals the layer or closes it. Remaining timer
 * values are saved with the instance state and reused as starting values when the view is
 * re-created.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.worker.PacsRequestWorker
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker
import com.meltarix.portal.worker.TracoUpdateWorker
import de.web.mobile.android.mail.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the layer and keeps the timers, the WebView and the close button in step; most removal
 * paths end in removeFromFragmentManager, which also notifies the activity-scoped shared view
 * model.
 */
class PermissionPlayOutDialogFragment : Fragment() {

    companion object {
        const val TAG = "PermissionPlayOutDialogFragment"

        /**
         * Saved-state keys holding the milliseconds left on each of the three timers, so a
         * re-created view continues rather than restarts them.
         */
        private const val STATE_REMAINING_DISPLAY_TIME = "state:remainingDisplayTime"
        private const val STATE_REMAINING_PPP_SHOW_TIME = "state:remainingPPPShowTime"
        private const val STATE_REMAINING_CLOSE_BUTTON_TIME = "state:remainingPPPCloseButtonTime"
        private const val EXTRA_PPP_SETTINGS = "extra:pppSettings"
        private const val EXTRA_ACCOUNT_ID = "extra:accountId"
        private const val EXTRA_ACCOUNT_UUID = "extra:accountUuid"
        private const val EXTRA_USECASE = "extra:usecase"

        /**
         * Builds the fragment with its arguments; the settings must be Serializable and the
         * usecase Parcelable, because they go into the Bundle that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            pppSettings: PPPSettings,
            accountId: Long,
            accountUuid: String?,
            usecase: Usecase,
        ) = PermissionPlayOutDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_PPP_SETTINGS, pppSettings)
                putLong(EXTRA_ACCOUNT_ID, accountId)
                putString(EXTRA_ACCOUNT_UUID, accountUuid)
                putParcelable(EXTRA_USECASE, usecase)
            }
        }
    }

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    @Inject
    internal lateinit var timeTracker: TimeTracker

    private lateinit var pppSettings: PPPSettings

    @Inject
    internal lateinit var permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock

    @Inject
    lateinit var fakePermissionPlayout: FakePermissionPlayout

    @Inject
    lateinit var accountCapabilities: AccountCapabilities

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var onDataChangedParser: OnDataChangedParser

    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Milliseconds left for the page to report that it is shown; showWebViewActions sets it to 0,
     * and onSaveInstanceState then leaves it out of the saved state.
     */
    private var untilShowTimeLeft: Long = 0
    /**
     * Milliseconds left of the overall display limit, refreshed about once per second by
     * showCounter's ticks and always written to the saved state.
     */
    private var showTimeLeft: Long = 0
    /**
     * Created in initShowTimeoutCounter during onViewCreated and cancelled in onDestroyView.
     */
    private lateinit var showCounter: CountDownTimer
    private lateinit var webView: WebView
    private var mainView: CoordinatorLayout? = null
    /**
     * Created in onViewCreated, but started only by initWebView for the forced mode.
     */
    private var maxDurationSinceInitTimeCounter: CountDownTimer? = null
    /**
     * Stays null when the close delay is already 0; otherwise it is created in onViewCreated and
     * started only once the layer becomes visible.
     */
    private var closeButtonCounter: CountDownTimer? = null
    private lateinit var closeButtonView: ImageButton

    // Remaining delay before the close button becomes usable, kept across view re-creation.
    // A value of 0 means the layer may be closed.
    private var closeButtonDelayLeft: Long? = null

    /**
     * Holds -1 until onCreate reads the argument, and it labels every tracking call.
     */
    private var accountId: Long = -1
    private lateinit var accountUuid: String
    private var usecase: Usecase = Usecase.Appstart

    /**
     * Injection must run first, because the tracker is needed right away when the settings
     * argument is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)

        // A missing or wrongly typed argument yields null through the safe cast instead of
        // throwing.
        val settings = arguments?.getSerializable(EXTRA_PPP_SETTINGS) as? PPPSettings

        // Without settings the fragment tracks the error and asks to be removed, and it skips
        // reading the remaining arguments.
        if (settings == null) {
            tracker.callTracker(
                accountId = accountId,
                trackerSection = MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR,
                label = "errtype=pppSettingsIsNull&permmode=forced",
            )

            removeFromFragmentManager()
            return
        } else {
            pppSettings = settings
        }

        accountUuid = arguments?.getString(EXTRA_ACCOUNT_UUID) ?: ""
        accountId = arguments?.getLong(EXTRA_ACCOUNT_ID) ?: -1
        usecase = arguments?.getParcelable(EXTRA_USECASE) ?: Usecase.Appstart
    }

    /**
     * Inflates the layout and keeps references to the close button, the WebView and the main
     * container for the timers and callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_play_out, container, false)
        view.findViewById<ImageButton>(R.id.permission_play_out_close).apply {
            setOnClickListener {
                // Passes the application context, which reloadSmartInboxPermissions uses to
                // enqueue the workers.
                onCloseClicked(context.applicationContext)
            }
            // The button starts out not clickable; the fade-in animation or
            // showCloseButtonAndAllowBackActionImmediately makes it usable.
            isClickable = false
            closeButtonView = this
        }
        webView = view.findViewById(R.id.permission_play_out_web_view)
        mainView = view.findViewById(R.id.permission_play_out_main)
        return view
    }

    /**
     * The order matters: the show-callback timer has to exist before initWebView, because
     * initWebView starts it in forced mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDurationSinceInitTimeOutCounter(savedInstanceState)

        // show the close button immediately when no delay is left,
        // otherwise count down the remaining delay
        val closeActionTimer = permissionPlayOutHelper.getCloseActionTimer(usecase)
        // On re-creation the saved remaining delay replaces the configured one, so rotating the
        // screen does not restart the close delay.
        val closeButtonRemainingTime = savedInstanceState.getLongWithDefaultIfNull(
            key = STATE_REMAINING_CLOSE_BUTTON_TIME,
            fallback = closeActionTimer,
        )
        closeButtonDelayLeft = closeButtonRemainingTime
        // For example, a saved value of 0 shows the button at once, while a saved 4000 creates a
        // 4000 ms counter that starts when the layer becomes visible.
        if (closeButtonRemainingTime == 0L) {
            showCloseButtonAndAllowBackActionImmediately()
        } else {
            initCloseButtonCounter(closeButtonRemainingTime)
        }

        // a saved state means the view is being re-created
        val savedFragmentStatePexForWebViewClient = if (savedInstanceState == null) {
            false
        } else {
            true
        }

        // The re-creation flag reaches showWebViewActions, which then skips the show-request
        // timing tracking so a re-created view does not report it twice.
        initWebView(pppSettings, savedFragmentStatePexForWebViewClient)
        initShowTimeoutCounter(savedInstanceState)

        // With the debug bypass active, the display limit never runs and the layer stays until it
        // is closed in some other way.
        if (!permissionPlayOutConfigBlock.isDebugTimeoutBypassActive()) {
            showCounter.start()
        }
    }

    /**
     * Counts down the overall display limit in 1 s steps; for example, a view re-created with
     * 45000 ms saved gets a new 45000 ms timer instead of the full configured time.
     */
    private fun initShowTimeoutCounter(savedInstanceState: Bundle?) {
        val millisInFuture = savedInstanceState.getLongWithDefaultIfNull(
            key = STATE_REMAINING_DISPLAY_TIME,
            fallback = permissionPlayOutHelper.getMaxPPPValidityTime(),
        )

        showCounter = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTimeLeft = millisUntilFinished
            }

            // Removes the layer when time runs out, whether or not the page has asked to close.
            override fun onFinish() {
                Timber.v("Remove PermissionPlayOutDialogFragment counter finished")

                tracker.callTracker(
                    accountId = accountId,
                    trackerSection = MailTrackerSections.PPP_LAYER_MAX_SHOW_TIME_REACHED,
                    label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}",
                )
                Timber.v("show timeout reached for PPP triggered by $usecase")
                showToastIfDebug("show timeout reached")

                removeFromFragmentManager()
            }
        }
    }

    /**
     * Ticks every 100 ms so that the saved remaining value stays close to the real one.
     */
    private fun initDurationSinceInitTimeOutCounter(savedInstanceState: Bundle?) {
        // time the loaded layer has to report that it is shown before it gets removed
        val millisInFuture = savedInstanceState.getLongWithDefaultIfNull(
            key = STATE_REMAINING_PPP_SHOW_TIME,
            fallback = permissionPlayOutHelper.getMaxTimeForPPPShowCallback(),
        )

        maxDurationSinceInitTimeCounter = object : CountDownTimer(millisInFuture, 100) {
            override fun onTick(millisUntilFinished: Long) {
                untilShowTimeLeft = millisUntilFinished
                Timber.v("PPP show counter ticking - %s ms remaining", millisUntilFinished)
            }

            // Reached only if the page never called showWebView, because showWebViewActions
            // cancels this timer.
            override fun onFinish() {
                Timber.v("PPP show counter finished")

                // The active network type goes into the tracking label, lowercased with the
                // default locale.
                val durationSinceInitTimeOutWebView =
                    connectivityManagerWrapper.getActiveNetworkTypeName()
                        .lowercase(Locale.getDefault())

                tracker.callTracker(
                    accountId = accountId,
                    trackerSection = MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                    label = "pppstep=pppshow&permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}&connectionType=$durationSinceInitTimeOutWebView",
                )

                // Removes the blocking progress fragment before this fragment, so the user is not
                // left behind a progress overlay.
                hidePPPForceModeBlockingProgress()

                Timber.v("durationSinceInit timeout reached for PPP triggered by $usecase")
                showToastIfDebug("durationSinceInit timeout reached")

                removeFromFragmentManager()
            }
        }
    }

    /**
     * While the layer is visible, back is allowed by configuration or once the close delay has
     * reached 0; before it is visible, only the campaign mode counts as closeable, read fresh from
     * the arguments.
     */
    internal fun isCloseable() = if (mainView?.visibility == View.VISIBLE) {
        // allow back button action when closeButtonDelayLeft reaches 0
        if (permissionPlayOutHelper.isBackButtonAllowed()) {
            true
        } else {
            closeButtonDelayLeft == 0L
        }
    } else {
        (arguments?.getSerializable(EXTRA_PPP_SETTINGS) as? PPPSettings)?.pppMode == "campaign"
    }

    /**
     * Returns true when the back press was handled here and false to let the caller handle it.
     */
    fun onBackPressed(): Boolean {
        if (isCloseable()) {
            // When the layer is visible, this path only tracks and notifies the shared view model;
            // it does not call removeFromFragmentManager itself.
            if (mainView?.visibility == View.VISIBLE) {
                tracker.callTracker(
                    accountId = accountId,
                    trackerSection = MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_BACK_PRESS,
                    label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}",
                )
                fragmentsSharedViewModel.onPPPClosed()
            } else {
                removeFromFragmentManager()
            }
            return true
        } else {
            Timber.wtf("NO, NO, NO not yet allowed")
        }
        return false
    }

    /**
     * The counter is created here but not started; updateViewVisibilities starts it, so the delay
     * counts from when the layer becomes visible.
     */
    private fun initCloseButtonCounter(closeDelay: Long) {
        closeButtonCounter = object : CountDownTimer(closeDelay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                closeButtonDelayLeft = millisUntilFinished
            }

            // Setting the delay to 0 is what makes isCloseable accept a back press while the layer
            // is visible.
            override fun onFinish() {
                closeButtonDelayLeft = 0L
                startCloseButtonAnimation(closeButtonView)
            }
        }
    }

    /**
     * Fades the button to full opacity over 3 s and makes it clickable as soon as the fade starts,
     * not when it ends.
     */
    private fun startCloseButtonAnimation(closeButtonView: ImageButton) {
        val animation = closeButtonView.animate()
        animation.alpha(1f)
        animation.duration = 3000L
        animation.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                Timber.v("Start fading in PPP close button - clickable from now on  (usecase: $usecase)")
                closeButtonView.isClickable = true
            }
        })
        animation.start()
    }

    /**
     * The layout listener is attached only while the fragment is resumed, which matches its
     * removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        webView.addOnLayoutChangeListener(listener)
        if (isVisible) {
            tracker.callTracker(
                accountId = accountId,
                trackerSection = MailTrackerSections.PPP_LAYER_SHOW_RESUMED,
                label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}",
            )
        }
    }

    override fun onPause() {
        super.onPause()
        webView.removeOnLayoutChangeListener(listener)
    }

    /**
     * Runs on each layout change of the WebView while the fragment is visible, so it can track and
     * notify the page more than once.
     */
    private val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (isVisible) {
            tracker.callTracker(
                accountId = accountId,
                trackerSection = MailTrackerSections.PPP_LAYER_SHOWN,
                label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}",
            )
            // The last-shown time is recorded only for the app-start usecase.
            if (usecase is Usecase.Appstart) {
                permissionPlayOutHelper.setLastShown(accountUuid)
            }

            // Tells the page's connector script that the layer is displayed; the result is only
            // logged.
            webView.evaluateJavascript("window.PermissionClientConnector._layerDisplayed();") { result ->
                Timber.v("result %s", result)
            }
        }
    }

    /**
     * Stores the remaining times that onViewCreated uses as starting values after re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(STATE_REMAINING_DISPLAY_TIME, showTimeLeft)
        // Once the page has reported that it is shown the value is 0 and is skipped, so a
        // re-created view falls back to the configured maximum for this timer.
        if (untilShowTimeLeft > 0) {
            outState.putLong(STATE_REMAINING_PPP_SHOW_TIME, untilShowTimeLeft)
        }
        // The close delay is null only before onViewCreated has run, and in that case nothing is
        // stored.
        closeButtonDelayLeft?.let { timeLeft ->
            outState.putLong(STATE_REMAINING_CLOSE_BUTTON_TIME, timeLeft)
        }
    }

    /**
     * Cancels every timer so that none of their onFinish callbacks run against a destroyed view,
     * then detaches the JavaScript bridge before destroying the WebView.
     */
    override fun onDestroyView() {
        stopCloseButtonAnimation()
        mainView?.removeAllViews()
        mainView = null
        showCounter.cancel()
        maxDurationSinceInitTimeCounter?.cancel()
        closeButtonCounter?.cancel()
        webView.removeJavascriptInterface("MaM_Mail_App")
        webView.destroy()
        super.onDestroyView()
    }

    private fun stopCloseButtonAnimation() {
        closeButtonView.animate().cancel()
    }

    /**
     * A tap on the cross tracks the close, enqueues the permission reload workers and removes the
     * layer.
     */
    private fun onCloseClicked(applicationContext: Context) {
        tracker.callTracker(
            accountId = accountId,
            trackerSection = MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_CROSS,
            label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}",
        )
        reloadSmartInboxPermissions(applicationContext)
        removeFromFragmentManager()
    }

    /**
     * The hosting activity must implement TrackFreeInterceptionListener, or the cast throws.
     */
    private fun onIapPurchaseClicked(accountId: Long) {
        removeFromFragmentManager()
        (requireActivity() as TrackFreeInterceptionListener).onRedirectToTrackFreeProduct(accountId)
    }

    /**
     * Shows an indefinite snackbar whose action opens the app's store page for the account's
     * brand.
     */
    private fun showIAPUnavailableSnackbar(accountId: Long) {
        val root = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
        val snackbar: Snackbar = ColoredSnackbar.make(
            root,
            R.string.trackfree_iap_unavailable_message,
            Snackbar.LENGTH_INDEFINITE,
        )
        snackbar.setAction(R.string.trackfree_iap_unavailable_action) {
            // Brands without a package name leave the action without effect.
            val packageName = accountToPackageName(accountId) ?: return@setAction
            // Tries the market scheme first and falls back to the web store URL when no activity
            // can handle it.
            try {
                root.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName"),
                    ),
                )
            } catch (e: ActivityNotFoundException) {
                root.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                    ),
                )
            }
        }
        snackbar.show()
    }

    /**
     * The when is exhaustive over the brand enum, so adding a brand requires a mapping here;
     * brands mapped to null get no store link.
     */
    private fun accountToPackageName(accountId: Long): String? {
        val account = accountManager.getAccount(accountId)
        return when (account.brand) {
            AccountBrand.GMX -> "de.gmx.mobile.android.mail"
            AccountBrand.WEBDE -> "de.web.mobile.android.mail"
            AccountBrand.MAILCOM -> "com.mail.mobile.android.mail"
            AccountBrand.EUE -> null
            AccountBrand.UNKNOWN -> null
            AccountBrand.GMXCOM -> "de.gmx.mobile.android.mail"
            AccountBrand.GMXNET -> "de.gmx.mobile.android.mail"
        }
    }

    /**
     * Reads the account id from the arguments again and enqueues the two workers; without
     * arguments, nothing is enqueued.
     */
    private fun reloadSmartInboxPermissions(applicationContext: Context) {
        arguments?.let {
            val accountId = it.getLong(EXTRA_ACCOUNT_ID)
            PacsRequestWorker.Enqueuer(applicationContext).enqueue(accountId)
            SmartInboxPermissionsReloadWorker.Enqueuer(applicationContext).enqueue(accountId)
        }
    }

    /**
     * Sets up the WebView, registers the JavaScript bridge, loads the layer URL and starts the
     * show-callback timer in forced mode.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(
        pppSettings: PPPSettings,
        isReCreated: Boolean,
    ) {
        // When the fake playout takes over the WebView, none of the setup below runs: no bridge,
        // no timer and no client.
        if (fakePermissionPlayout.initWebView(webView)) return

        WebView.setWebContentsDebuggingEnabled(false)
        webView.apply {
            with(settings) {
                // JavaScript and DOM storage are needed by the layer page, while file and content
                // access stay off.
                javaScriptEnabled = true
                domStorageEnabled = true
                setVerticalScrollBarEnabled(true)

                // JS shouldn't have access to anything security relevant
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = false

                setSupportMultipleWindows(true)

                allowContentAccess = false
            }
            setWebChromeClient(object : WebChromeClient() {})
            // The bridge is registered before loadUrl so that the page can reach it as soon as it
            // loads.
            addJavascriptInterface(
                createPermissionPlayOutWebInterface(
                    pppSettings = pppSettings,
                    isReCreated = isReCreated,
                ),
                "MaM_Mail_App",
            )
            loadUrl(pppSettings.url)
            // Only the forced mode gives the page a deadline to report that it is shown.
            if (pppSettings.pppMode == "forced" &&
                !permissionPlayOutConfigBlock.isDebugTimeoutBypassActive()
            ) {
                maxDurationSinceInitTimeCounter?.start()
            }
            tracker.callTracker(
                accountId = accountId,
                trackerSection = MailTrackerSections.PPP_LAYER_INIT,
                label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}",
            )

            // Starts the timing measurement that permissionPlayOutHelper.trackTimings reports
            // later.
            timeTracker.trackStart("durationsinceinit")

            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    tracker.callTracker(
                        accountId = accountId,
                        trackerSection = MailTrackerSections.PPP_LAYER_ERROR_LOADING,
                        label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}&errtype=$errorCode${webView.getLayerNameTag()}",
                    )
                }

                /*
                Intercepts the mobile app purchase URL: starts the in-app purchase when it is
                available, otherwise tells the user that the product is not available in the app.
                 */
                override fun onLoadResource(view: WebView?, url: String?) {
                    // Matches a resource load against the configured purchase URL; the purchase
                    // flag decides between the in-app purchase and the unavailable hint, and for
                    // the hint the load is stopped.
                    if (url == pppSettings.consentParameters.mobileAppPurchaseUrl) {
                        if (pppSettings.consentParameters.mobileAppPurchase == true) {
                            onIapPurchaseClicked(accountId)
                        } else {
                            showIAPUnavailableSnackbar(accountId)
                            view?.stopLoading()
                        }
                    }
                    super.onLoadResource(view, url)
                }

                // Returning true keeps the WebView from navigating to any link the page opens.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    return true
                }
            }
            // The container stays hidden until the page calls showWebView, and isCloseable depends
            // on this visibility.
            mainView?.visibility = View.GONE
        }
    }

    /**
     * JavaScript bridge callbacks arrive off the main thread, which is why the view work in these
     * handlers goes through runOnUiThread.
     */
    private fun createPermissionPlayOutWebInterface(
        pppSettings: PPPSettings,
        isReCreated: Boolean,
    ): PermissionPlayOutWebInterface {
        return PermissionPlayOutWebInterface(
            pppSettings,
            object : PermissionPlayOutWebInterface.PermissionPlayOutWebInterfaceListener {
                override fun closeWebView() {
                    closeWebViewActions()
                }

                // The tracking data is stored as a tag on the WebView, and getLayerNameTag appends
                // it to later tracking labels.
                override fun closeWebView(layerTrackingData: String) {
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    closeWebViewActions(layerTrackingData)
                }

                override fun showWebView() {
                    showWebViewActions()
                }

                override fun showWebView(layerTrackingData: String) {
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    showWebViewActions(layerTrackingData)
                }

                override fun permissionClientReady() {
                    timeTracker.trackStart("durationsinceready")
                }

                // Parses the page's data-change message in the lifecycle scope and handles only
                // mailbox user settings.
                override fun onDataChanged(data: String) {
                    lifecycleScope.launch {
                        val changedProperties = onDataChangedParser.parse(data)
                        changedProperties?.filter {
                            it.type == "MAILBOX_USER_SETTING"
                        }?.forEach {
                            val propertyName = it.details?.name

                            // Only the first known setting name is handled; return@launch skips
                            // the rest, so a list containing both "@spam" and "oneinbox-active"
                            // triggers only whichever comes first.
                            when (propertyName) {
                                "oneinbox-active" -> {
                                    fragmentsSharedViewModel.onOneInboxActivation(
                                        event = FragmentsSharedViewModel.ExternalOneInboxActivationState(
                                            accountUUID = accountUuid,
                                            source = FragmentsSharedViewModel.ExternalOneInboxActivationSource.UPP,
                                        ),
                                    )
                                    showToastIfDebug("ONE INBOX ACTIVE RECEIVED")
                                    return@launch
                                }
                                "@spam" -> {
                                    fragmentsSharedViewModel.onThreeWaySpamRemoved(accountUuid = accountUuid)
                                    tracker.callTracker(
                                        accountId = accountId,
                                        trackerSection = MailListTrackerSections.THREE_WAY_SPAM_REMOVAL_BY_UPP_EVENT,
                                    )
                                    showToastIfDebug("3 WAY SPAM REMOVAL HINT RECEIVED")
                                    return@launch
                                }
                            }
                        }
                    }
                }

                // Cancels the show deadline and zeroes its remaining time so it is not saved, then
                // reveals the layer.
                private fun showWebViewActions(layerTrackingData: String? = null) {
                    maxDurationSinceInitTimeCounter?.cancel()
                    untilShowTimeLeft = 0

                    activity?.runOnUiThread { hidePPPForceModeBlockingProgress() }

                    // Re-created views skip the show-request timing so it is reported only once.
                    if (!isReCreated) {
                        permissionPlayOutHelper.trackTimings(
                            trackerSection = MailTrackerSections.PPP_LAYER_SHOW_REQUEST,
                            pppSettings = pppSettings,
                            accountId = accountId,
                            layerName = layerTrackingData,
                        )
                    }

                    // With no activity the layer cannot be shown, so only an error is tracked.
                    if (activity != null) {
                        updateViewVisibilities()
                        Timber.v("PPP triggered by $usecase is visible to user")
                    } else {
                        Timber.w("Activity to show PPP is null")
                        tracker.callTracker(
                            accountId = accountId,
                            trackerSection = MailTrackerSections.PPP_LAYER_ERROR_WHEN_SHOW,
                            label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${getActivityLabelToAdd(layerTrackingData)}",
                        )
                    }
                }

                // Does nothing when the fragment has no activity.
                private fun closeWebViewActions(layerTrackingData: String? = null) {
                    activity?.let { theActivity ->
                        if (!isVisible) {
                            trackCloseTimings(layerTrackingData)
                        } else {
                            tracker.callTracker(
                                accountId = accountId,
                                trackerSection = MailTrackerSections.PPP_LAYER_CLOSE_REQUEST,
                                label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${getActivityLabelToAdd(layerTrackingData)}",
                            )

                            val appContext = theActivity.applicationContext
                            reloadSmartInboxPermissions(appContext)
                            scheduleTraCoUpdated(appContext)
                        }

                        // Hides the progress overlay and removes the fragment on the main thread,
                        // because this is called from the bridge thread.
                        theActivity.runOnUiThread {
                            hidePPPForceModeBlockingProgress()
                            removeFromFragmentManager()
                        }
                    }
                }
            },
        )
    }

    /**
     * Reveals the container, notifies the shared view model while still added and starts the
     * close-button delay; the counter is null when no delay was needed.
     */
    private fun updateViewVisibilities() {
        requireActivity().runOnUiThread {
            mainView?.visibility = View.VISIBLE
            if (isAdded) {
                fragmentsSharedViewModel.onPPPVisible()
            }
            closeButtonCounter?.start()
        }
    }

    /**
     * Setting the delay to 0 makes isCloseable treat the close delay as elapsed.
     */
    private fun showCloseButtonAndAllowBackActionImmediately() {
        closeButtonDelayLeft = 0L
        closeButtonView.apply {
            isClickable = true
            alpha = 1f
        }
    }

    /**
     * Enqueues the update worker only for accounts whose capabilities report it as available.
     */
    private fun scheduleTraCoUpdated(appContext: Context) {
        arguments?.let {
            val accountId = it.getLong(EXTRA_ACCOUNT_ID)
            if (accountCapabilities.isTracoAvailable(accountId)) {
                TracoUpdateWorker.Enqueuer(appContext).enqueue(accountId)
            }
        }
    }

    /**
     * Tracking errors are logged and swallowed so that closing continues.
     */
    private fun trackCloseTimings(layerName: String? = null) {
        try {
            permissionPlayOutHelper.trackTimings(
                trackerSection = MailTrackerSections.PPP_LAYER_CLOSE_REQUEST,
                pppSettings = pppSettings,
                accountId = accountId,
                layerName = layerName,
            )
        } catch (exception: Exception) {
            Timber.w(exception, "Something bad happend when we wanted to track the timing.")
        }
    }

    /**
     * Does nothing once the fragment is no longer added, so repeated calls from timers, callbacks
     * and clicks do not act twice.
     */
    fun removeFromFragmentManager(isCancelledByUserClick: Boolean = false) {
        if (isAdded) {
            // A user cancel also resets the account's last-checked and last-shown state.
            if (isCancelledByUserClick) {
                tracker.callTracker(
                    accountId = accountId,
                    trackerSection = MailTrackerSections.PPP_LAYER_CANCELLED,
                    label = "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}",
                )
                permissionPlayOutHelper.resetAccountLastCheckedAndLastShown(accountUuid)
            }

            fragmentsSharedViewModel.onPPPClosed()

            // Looks up the fragment by TAG and removes it with commitAllowingStateLoss, so removal
            // also works after the state has been saved.
            val removeFragment = parentFragmentManager.findFragmentByTag(TAG)
            removeFragment?.let {
                parentFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
            // The back stack is popped only while the state is not saved, since FragmentManager
            // rejects popping after that.
            if (!parentFragmentManager.isStateSaved) {
                parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * Removes the progress fragment by its tag unless the activity is already finishing.
     */
    private fun hidePPPForceModeBlockingProgress() {
        if (isAdded) {
            parentFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment")
                ?.takeIf { !requireActivity().isFinishing }?.let {
                    Timber.d("Hide PermissionPlayOutProgressFragment")
                    parentFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
        }
    }

    private fun showToastIfDebug(message: String) {}
}
