/*
 * Hosts the news web view and keeps the page to show in NewsViewModel.currentPage, so a page set
 * before the view exists still loads when onCreateView runs. The first page comes from the
 * fragment arguments. Later pages come from the drawer's fragment result or from intents
 * NewsIntentResolver accepts, and each goes through open. The WebViewClient keeps links to the
 * news host in the view and hands all others to CustomTabsLauncher. The webView field is cleared
 * together with the view, so later callbacks do nothing.
 */
package com.meltarix.portal.news

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.model.NewsViewModel
import com.meltarix.portal.news.model.NewsViewModelFactory
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The news tab: the news pages (news_base_url) in a web view. A section picked in the news
 * drawer, or an article a news notification points at, opens in it; links leaving the news pages
 * open in a browser tab; back goes back within the pages first.
 */
class NewsFragment : Fragment(), ModuleFragmentApi {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var newsIntentResolver: NewsIntentResolver

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var newsViewModelFactory: NewsViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: NewsViewModel
    private var webView: WebView? = null

    override val fragment: Fragment
        get() = this

    override val navigation: TopLevelNavigation = object : TopLevelNavigation {
        override fun onItemSelected() = Unit
        override fun onItemReselected() {
            // Reselecting the tab scrolls to the top; without a view this does nothing.
            webView?.scrollTo(0, 0)
        }
        override fun onItemUnselected() = Unit
        override fun onNavigationBarHidden() = Unit
        override fun onNavigationBarShown() = Unit
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, which needs newsViewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, newsViewModelFactory.create(this))[NewsViewModel::class.java]
        // Applied only on first creation. After a restore, savedInstanceState is non-null and the
        // view model's page is kept instead of the launch URL.
        arguments?.getString(NewsIntentResolver.EXTRA_NEWS_URL)?.takeIf { savedInstanceState == null }
            ?.let { viewModel.currentPage = it }
        // Bound to this fragment's lifecycle, so results arrive only while the fragment is
        // started, and the listener is removed when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            NewsDrawerFragment.CATEGORY_SELECTED_REQUEST,
            this,
        ) { _, result -> result.getString(NewsIntentResolver.EXTRA_NEWS_URL)?.let(::open) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { view ->
            webView = view
            view.settings.javaScriptEnabled = true
            view.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url
                    // A link on the same host as news_base_url returns false, which lets the web
                    // view load it. Any other host opens in a browser tab, and returning true
                    // cancels the load in the view.
                    if (url.host == Uri.parse(baseUrl).host) return false
                    // Without an activity the link is neither loaded nor launched, because true is
                    // still returned.
                    activity?.let { customTabsLauncher.launch(url, it) }
                    return true
                }
            }
            view.loadUrl(viewModel.resolve(baseUrl, viewModel.currentPage))
        }

    override fun onDestroyView() {
        // Cleared before super, so back, reselect, account changes and open find no destroyed view
        // to touch.
        webView = null
        super.onDestroyView()
    }

    /**
     * Read from resources on each access, which requires the fragment to be attached to a context.
     */
    private val baseUrl: String
        get() = getString(R.string.news_base_url)

    private fun open(relativeUrl: String) {
        // Stored first so the page is not lost when there is no view; onCreateView later loads
        // currentPage.
        viewModel.currentPage = relativeUrl
        webView?.loadUrl(viewModel.resolve(baseUrl, relativeUrl))
    }

    /** A change of account reloads the page shown, so it follows the account's news settings. */
    override fun getAccountEventListener(): AccountUiEvents = AccountUiEvents { webView?.reload() }

    /**
     * True only when a view exists and has history to go back in; false lets the host handle back.
     */
    override fun onBackPressed(): Boolean = webView?.takeIf { it.canGoBack() }?.let { it.goBack(); true } ?: false

    override fun handleIntent(activity: Activity?, intent: Intent): Boolean {
        if (!newsIntentResolver.canHandleIntent(intent)) return false
        // An accepted intent without the URL extra is still reported as handled, with nothing
        // opened.
        intent.getStringExtra(NewsIntentResolver.EXTRA_NEWS_URL)?.let(::open)
        return true
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int,
    ): ModuleActionBarDrawerToggle =
        ModuleActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes)

    companion object {
        fun newInstance(args: Bundle?): NewsFragment = NewsFragment().apply { arguments = args }
    }
}
