/*
 * Hosts one child fragment below a two-tab strip and swaps it when a tab is picked. onCreate
 * injects the tracker and reads the launch params. onViewCreated builds the tabs and picks the
 * start tab from saved state or the params, and showTab reports a tracker section and replaces the
 * child. The selected tab is kept across recreation through onSaveInstanceState.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * The shares tab of the cloud: the share links the user opened from others (first tab) and the user's own
 * shared files and folders (second tab). The launch params pick the tab; a share notification opens the
 * user's own shares.
 */
class SharesFragment : Fragment(), Tagable {

    override fun getNavigationTag(): String = "SharesFragment"

    @Inject
    lateinit var tracker: Tracker

    private lateinit var launchParams: SharesFragmentLaunchParams

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that tracker is set before any later step, including showTab,
        // can use it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to default params.
        launchParams = readLaunchParams() ?: SharesFragmentLaunchParams()
    }

    /**
     * API 33 offers a typed getParcelable. Older versions use the untyped one, which is deprecated
     * on newer versions.
     */
    private fun readLaunchParams(): SharesFragmentLaunchParams? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_LAUNCH_PARAMS, SharesFragmentLaunchParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_LAUNCH_PARAMS)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_shares, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs: TabLayout = view.findViewById(R.id.shares_tabs)
        tabs.addTab(tabs.newTab().setText(R.string.cloud_shares_tab_external))
        tabs.addTab(tabs.newTab().setText(R.string.cloud_shares_tab_internal))
        val openInternal = launchParams.jumpToInternalTab || launchParams.resourceId != null
        // A saved tab wins over the launch params. The containsKey check matters because getInt
        // would return 0, the first tab, for a missing key.
        val selected = savedInstanceState?.takeIf { it.containsKey(KEY_SELECTED_TAB) }?.getInt(KEY_SELECTED_TAB)
            ?: if (openInternal) TAB_INTERNAL else TAB_EXTERNAL
        // The first addTab already selected tab 0. Selecting here, before the listener is
        // attached, avoids a second showTab.
        tabs.getTabAt(selected)?.select()
        // After recreation the child fragment manager restores the old child, so a new one is made
        // only when none is there.
        if (childFragmentManager.findFragmentById(R.id.shares_content) == null) {
            showTab(selected)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun showTab(position: Int) {
        val fragment = if (position == TAB_INTERNAL) {
            // Each switch builds a fresh child, and replace removes the previous one, so nothing
            // carries over from the other tab.
            tracker.callTracker(TrackerSection.PI_SHARE_LINK)
            InternalSharesFragment.newInstance(launchParams)
        } else {
            tracker.callTracker(TrackerSection.PI_EXTERNAL_SHARE)
            ExternalSharesFragment()
        }
        // commit runs later rather than at once, and it throws if state was already saved.
        childFragmentManager.beginTransaction().replace(R.id.shares_content, fragment).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a view nothing is stored, and the next creation falls back to the launch params.
        view?.findViewById<TabLayout>(R.id.shares_tabs)?.let { outState.putInt(KEY_SELECTED_TAB, it.selectedTabPosition) }
    }

    companion object {
        // SmartDriveFragment reads the params back under this key
        private const val KEY_LAUNCH_PARAMS = "SHARES_FRAGMENT_LAUNCH_PARAMS"
        private const val KEY_SELECTED_TAB = "SHARES_SELECTED_TAB"
        /**
         * These positions match the order of the addTab calls.
         */
        private const val TAB_EXTERNAL = 0
        private const val TAB_INTERNAL = 1

        @JvmStatic
        fun newInstance(params: SharesFragmentLaunchParams) = SharesFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_LAUNCH_PARAMS, params) }
        }
    }
}
