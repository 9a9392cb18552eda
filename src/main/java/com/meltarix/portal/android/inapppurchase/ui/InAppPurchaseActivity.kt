/*
 * Hosts the purchase screen: a pager of product pages with a toolbar and a page indicator, driven
 * by InAppPurchaseViewModel. onCreate reads an IapLaunchRequest from the intent and connects the
 * view model's LiveData to the adapter, the activity result and snackbars. It then starts billing
 * and loads products either through loadProducts or loadProductsFromIAPS, depending on the request
 * kind. Purchase clicks go back to the view model, which reports success, already-owned items or
 * error codes through LiveData. Results reach the caller through setResult before finish.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.looksui.LooksTheme
import androidx.compose.ui.platform.ComposeView
import java.lang.ref.WeakReference

private const val ARG_IAPFS_DATA = "facade_data"

private const val ARG_COCOS_DATA = "entry_point_data"

class InAppPurchaseActivity : AppCompatActivity(), ProductCallback {

    /**
     * Views are found lazily on first access, so none may be touched before setContentView in
     * onCreate.
     */
    private val pager: ViewPager2 by lazy { findViewById(R.id.viewPager) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val toolbarTitle: TextView by lazy { findViewById(R.id.toolbar_title) }
    private val toolbarSubtitle: TextView by lazy { findViewById(R.id.toolbar_subtitle) }
    private val pagerIndicator: ComposeView by lazy { findViewById(R.id.viewPagerIndicator) }

    private lateinit var obfuscatedAccountId: String
    /**
     * The viewModels delegate creates the view model through InAppPurchaseViewModelFactory on
     * first access and keeps it across configuration changes.
     */
    internal val viewModel: InAppPurchaseViewModel by viewModels { InAppPurchaseViewModelFactory() }
    private lateinit var productsAdapter: ProductDataAdapter

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_purchase)

        val launchData = parseIntentData()
        // An empty account id asks the activity to finish. Otherwise the id is stored for later
        // purchase calls from onPurchaseClick.
        if (launchData.obfuscatedAccountId.isEmpty()) {
            finish()
        } else {
            obfuscatedAccountId = launchData.obfuscatedAccountId
        }

        // The orientation is read only once here; a rotation recreates the activity, and with it
        // the adapter.
        productsAdapter = ProductDataAdapter(
            this,
            launchData.brandName,
            isLandscape()
        )
        viewModel.products.observe(this) { data ->
            pager.offscreenPageLimit = when (val size = data.productDataList.size) {
                in 1..5 -> size
                else -> 5
            }
            productsAdapter.setProducts(data.isPlaceHolderData, data.productDataList)
            viewModel.pageCount.value = data.productDataList.size
            // The preselected page is only jumped to on a fresh start, so a recreated activity
            // keeps the page the user was on. indexOfFirst yields -1 when no product is
            // preselected.
            if (savedInstanceState == null) {
                val position = data.productDataList.indexOfFirst { it.isPreselected }
                pager.setCurrentItem(position, false)
            }
            // Reapplies the page transformer so that the newly bound pages get their margin and
            // offset.
            pager.requestTransform()
        }
        // The emitted value's code becomes the activity result before finishing.
        viewModel.closeActivity.observe(this) {
            setResult(it.value)
            finish()
        }

        viewModel.purchaseSuccessLiveData.observe(this) {
            onPurchaseSuccess()
        }
        viewModel.alreadyPurchasedLiveData.observe(this) {
            onItemAlreadyPurchased()
        }
        viewModel.errorLiveData.observe(this) {
            onPurchaseError(it)
        }

        // setupPager attaches productsAdapter, so it must run after the adapter is created above.
        // initBillingClient runs before either load call.
        setupToolbar(launchData.displayName)
        setupPager()
        viewModel.initBillingClient(applicationContext)

        // Cocos requests load on every creation and pass a flag for a fresh start; Facade requests
        // load only when there is no saved state.
        if (launchData is IapLaunchRequest.Cocos) {
            loadDataFromLocalDB(savedInstanceState, launchData)
        } else if (launchData is IapLaunchRequest.Facade) {
            loadDataFromIAPFS(savedInstanceState, launchData)
        }
    }

    /**
     * Requires intent extras. The entry_point_data key is checked before facade_data, so a Cocos
     * request wins if both are present. A missing key or a null parcelable throws
     * IllegalArgumentException.
     */
    private fun parseIntentData(): IapLaunchRequest {
        val arguments = intent.extras
            ?: throw IllegalArgumentException("Entry point intent data must be provided")

        val iapLaunchRequest =
            when {
                arguments.containsKey("entry_point_data") ->
                    IntentCompat.getParcelableExtra(
                        intent,
                        "entry_point_data",
                        IapLaunchRequest.Cocos::class.java
                    )

                arguments.containsKey("facade_data") ->
                    IntentCompat.getParcelableExtra(
                        intent,
                        "facade_data",
                        IapLaunchRequest.Facade::class.java
                    )

                else -> null
            }

        return iapLaunchRequest
            ?: throw IllegalArgumentException("Entry point intent data must be provided")
    }

    /**
     * The toolbar's up button records an exit and finishes, just like back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            viewModel.track(TrackAction.ACTION_EXIT)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Use OnBackInvokedCallback or androidx. activity. OnBackPressedCallback to handle back navigation instead.")
    override fun onBackPressed() {
        viewModel.track(TrackAction.ACTION_EXIT)
        super.onBackPressed()
    }

    /**
     * The activity is wrapped in a WeakReference so that the longer-lived view model does not keep
     * it alive.
     */
    override fun onPurchaseClick(productId: String) {
        viewModel.onPurchaseClicked(WeakReference(this), productId, obfuscatedAccountId)
    }

    override fun onOpenContractClick(url: String) {
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened viewer out of the back stack once the user
        // leaves it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    private fun loadDataFromIAPFS(
        savedInstanceState: Bundle?,
        data: IapLaunchRequest.Facade
    ) {
        // On recreation the retained view model still holds the loaded products, so no new request
        // is made.
        if (savedInstanceState == null) {
            viewModel.loadProductsFromIAPS(
                data.accountUuid,
                data.entryPointId,
                data.activeProductId,
                data.campaign,
                data.variant
            )
        }
    }

    private fun loadDataFromLocalDB(
        savedInstanceState: Bundle?,
        data: IapLaunchRequest.Cocos
    ) {
        viewModel.loadProducts(
            data.entryPointId,
            data.activeProductId,
            data.campaign,
            data.variant,
            savedInstanceState == null
        )
    }

    private fun setupToolbar(displayName: String) {
        setSupportActionBar(toolbar)
        toolbarTitle.text = getString(R.string.iap_premium_upgrade)
        toolbarSubtitle.text = getString(R.string.iap_toolbar_subtitle, displayName)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Turning off clipToPadding and clipChildren lets neighbouring pages draw into the pager's
     * padding, beside the current page.
     */
    private fun setupPager() {
        pager.adapter = productsAdapter
        pager.clipToPadding = false
        pager.clipChildren = false
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.pageMargin)
        val offset = resources.getDimensionPixelOffset(R.dimen.offset)
        pager.setPageTransformer(ProductPageMarginTransformer(pageMargin, offset))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change stores the position, records a landing-page view and tells the
            // adapter which product is selected.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectedPage.value = position
                viewModel.track(TrackAction.VIEW_LANDING_PAGE)
                productsAdapter.onProductSelected(position)
            }
        })
        // The indicator reads the view model's page count and selected page, which the observer
        // and page callback above update.
        pagerIndicator.setContent {
            LooksTheme {
                ViewPagerIndicator(viewModel.pageCount.value, viewModel.selectedPage.value)
            }
        }
    }

    private fun showSnackBar(
        text: String,
        snackBarAction: SnackBarAction? = null
    ) {
        // The snackbar is anchored on the indicator view; Snackbar.make finds a suitable parent
        // from it.
        val snackBarView = findViewById<View>(R.id.viewPagerIndicator)
        val bar = Snackbar.make(snackBarView, text, Snackbar.LENGTH_SHORT)
        styleSnackBar(bar)
        if (snackBarAction != null) {
            bar.setAction(snackBarAction.actionText, snackBarAction.actionBtnClick)
        }
        bar.show()
    }

    private fun styleSnackBar(snackbar: Snackbar) {
        val snackbarView = snackbar.view
        val textView =
            snackbarView.findViewById<TextView>(
                R.id.snackbar_text
            )
        val actionView =
            snackbarView.findViewById<TextView>(
                R.id.snackbar_action
            )
        // White text wraps to at most 4 lines, and the action text takes the theme's
        // colorSecondary.
        textView.setTextColor(Color.WHITE)
        textView.maxLines = 4
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        actionView.setTextColor(typedValue.data)
    }

    private fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Results and messages are only acted on while the activity is at least STARTED; otherwise
     * they are dropped.
     */
    private fun onPurchaseSuccess() {
        if (isStarted()) {
            setResult(InAppPurchaseActivityResult.PURCHASE_SUCCESS.value)
            finish()
        }
    }

    private fun onItemAlreadyPurchased() {
        if (isStarted()) {
            val alreadyPurchasedError = getString(R.string.iap_error_already_purchased)
            showSnackBar(alreadyPurchasedError)
        }
    }

    private fun openNetworkSettings() {
        val panelIntent = Intent()
        val action =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Settings.Panel.ACTION_INTERNET_CONNECTIVITY
            } else {
                Settings.ACTION_WIFI_SETTINGS
            }
        panelIntent.setAction(action)
        if (panelIntent.resolveActivity(packageManager) != null) {
            startActivity(panelIntent)
        }
    }

    private fun onPurchaseError(errorCode: Int) {
        if (isStarted()) {
            // Code 100 shows the facade request error with a close action that returns
            // ERROR_EXCEPTION_THROWN. Code 12 shows the network message with a settings action.
            // Any other code is formatted into the generic purchasing error.
            when (errorCode) {
                100 -> {
                    val errorMessage = getString(R.string.iap_facades_request_error_message)
                    val actionText = getString(R.string.action_close)
                    val actionBtnClick = View.OnClickListener {
                        setResult(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN.value)
                        finish()
                    }
                    showSnackBar(errorMessage, SnackBarAction(actionText, actionBtnClick))
                }

                12 -> {
                    val errorMessage = getString(R.string.iap_error_network_connection)
                    val actionText = getString(R.string.action_go_to_settings)
                    val actionBtnClick = View.OnClickListener { openNetworkSettings() }
                    showSnackBar(errorMessage, SnackBarAction(actionText, actionBtnClick))
                }

                else -> {
                    val errorMessage = getString(R.string.iap_error_purchasing, errorCode)
                    showSnackBar(errorMessage)
                }
            }
        }
    }

    private fun isStarted(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Pairs the action label with its click handler for showSnackBar.
     */
    private data class SnackBarAction(
        val actionText: String,
        val actionBtnClick: View.OnClickListener
    )

    companion object {
        // The extra key matches the one parseIntentData checks for each request kind, and the when
        // expression covers both kinds.
        @JvmStatic
        fun newInstance(
            context: Context,
            request: IapLaunchRequest
        ): Intent {
            val arguments =
                when (request) {
                    is IapLaunchRequest.Cocos ->
                        bundleOf(
                            "entry_point_data" to request
                        )

                    is IapLaunchRequest.Facade ->
                        bundleOf(
                            "facade_data" to request
                        )
                }

            return Intent(context, InAppPurchaseActivity::class.java).apply {
                putExtras(arguments)
            }
        }
    }
}
