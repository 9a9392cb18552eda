/*
 * Hosts one queue fragment at a time in a container and switches it through a TabLayout with two
 * tabs. The selected tab position is saved and restored across recreation. The uploads fragment
 * receives the auto-upload-only flag from the launching intent, and the downloads fragment takes
 * no flag. A fragment is created only on a fresh start or when a tab is selected, so after
 * recreation the fragment manager's restored fragment stays.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The transfers screen: the uploads (with [EXTRA_AUTO_UPLOAD_ONLY], only those of auto upload) on the first
 * tab, the downloads on the second.
 */
class UploadQueueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_upload_queue)
        setTitle(R.string.cloud_transfer_queue_title)
        val tabs = findViewById<TabLayout>(R.id.cloud_upload_queue_tabs)
        // On a fresh start the saved state is null, so null != TAB_DOWNLOADS selects uploads. A
        // restored 1 selects downloads instead. Both tabs are added before the listener, so this
        // selection does not call show.
        tabs.addTab(tabs.newTab().setText(R.string.cloud_transfer_queue_tab_uploads), savedInstanceState?.getInt(STATE_TAB) != TAB_DOWNLOADS)
        tabs.addTab(tabs.newTab().setText(R.string.cloud_transfer_queue_tab_downloads), savedInstanceState?.getInt(STATE_TAB) == TAB_DOWNLOADS)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // After recreation the previously shown fragment is restored by the fragment manager, so a
        // new one is created only on a fresh start.
        if (savedInstanceState == null) {
            show(TAB_UPLOADS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position matches TAB_UPLOADS and TAB_DOWNLOADS because the tabs were added in that
        // order.
        outState.putInt(STATE_TAB, findViewById<TabLayout>(R.id.cloud_upload_queue_tabs).selectedTabPosition)
    }

    private fun show(tab: Int) {
        val fragment: Fragment = if (tab == TAB_DOWNLOADS) {
            DownloadQueueFragment.newInstance()
        } else {
            // A missing extra counts as false, meaning the whole upload queue.
            UploadQueueFragment.newInstance(intent.getBooleanExtra(EXTRA_AUTO_UPLOAD_ONLY, false))
        }
        // replace removes the fragment shown before, so only one queue list is ever in the
        // container.
        supportFragmentManager.beginTransaction().replace(R.id.cloud_upload_queue_container, fragment).commit()
    }

    companion object {
        /**
         * Public key that createIntent writes and show reads.
         */
        const val EXTRA_AUTO_UPLOAD_ONLY = "autoUploadOnly"
        private const val STATE_TAB = "tab"
        private const val TAB_UPLOADS = 0
        private const val TAB_DOWNLOADS = 1

        @JvmStatic
        fun createIntent(context: Context, autoUploadOnly: Boolean): Intent =
            Intent(context, UploadQueueActivity::class.java).putExtra(EXTRA_AUTO_UPLOAD_ONLY, autoUploadOnly)

        /** Opens the transfers at the uploads, with [autoUploadOnly] only those of auto upload. */
        @JvmStatic
        fun startActivity(activity: Activity, autoUploadOnly: Boolean) {
            activity.startActivity(createIntent(activity, autoUploadOnly))
        }
    }
}
