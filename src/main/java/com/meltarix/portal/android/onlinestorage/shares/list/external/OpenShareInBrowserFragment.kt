/*
 * Shown when a share link cannot be opened in the app. It makes a tracking call and offers a
 * button that opens the link in a browser. The share id comes from the arguments set by
 * newInstance, and ShareUrlConstructor turns it into a URL. When the browser starts, the hosting
 * activity finishes; when no browser is found, a toast says so and the screen stays open.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * Says that a share link cannot be shown in the app (no cloud account here) and opens it in the browser.
 */
class OpenShareInBrowserFragment : Fragment() {

    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so both fields are set before any later callback
        // reads them.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_open_share_in_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracking call runs each time the view is created, for example again after a
        // configuration change.
        tracker.callTracker(TrackerSection.PI_EXTERNAL_SHARE)
        view.findViewById<Button>(R.id.open_share_in_browser).setOnClickListener { openInBrowser() }
    }

    private fun openInBrowser() {
        // requireArguments throws if the fragment was built without arguments. When no URL can be
        // built, the tap does nothing.
        val url = shareUrlConstructor.getShareUrl(requireArguments().getString(KEY_SHARE_ID)) ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // a browser, not this app, which may handle share links itself
        intent.selector = Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE)
        try {
            // The activity finishes only after a successful start; if startActivity throws, finish
            // is skipped and the toast is shown instead.
            startActivity(intent)
            requireActivity().finish()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.cloud_shares_no_browser, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val KEY_SHARE_ID = "SHARE_ID"

        /**
         * @param shareId the share's id in its link: the owner's id and the share's hash, slash separated
         */
        @JvmStatic
        fun newInstance(shareId: String) = OpenShareInBrowserFragment().apply {
            // The id is kept in the arguments, so it is still there after the fragment is
            // recreated.
            arguments = Bundle().apply { putString(KEY_SHARE_ID, shareId) }
        }
    }
}
