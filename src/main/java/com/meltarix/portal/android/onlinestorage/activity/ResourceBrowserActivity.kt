package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Shows one cloud folder on its own (opened from the timeline: a photo's folder, or a found folder) in a
 * [BrowserFragment]; opened with [isPicking]'s action, it lets another screen pick a file from the root on.
 */
class ResourceBrowserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_fragment_host)
        setSupportActionBar(findViewById<Toolbar>(R.id.cloud_fragment_host_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a known name (opened for a file's folder) the title stays empty until the list names it.
        title = intent.getStringExtra(EXTRA_NAME).orEmpty()
        if (isPicking(intent)) {
            // the files of the account that the picking screen names
            intent.getStringExtra(EXTRA_PICK_ACCOUNT_ID)?.let {
                ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectAccount(AccountId(it))
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.cloud_fragment_host_container,
                    browserFragment(),
                    FRAGMENT_TAG
                )
                .commit()
        }
    }

    /**
     * The list starts at the folder of the intent (at the root without one); the file to scroll to rides along
     * in the list's arguments.
     */
    private fun browserFragment(): BrowserFragment {
        val resourceId = intent.getStringExtra(EXTRA_RESOURCE_ID)
        val fragment = if (resourceId != null) {
            BrowserFragment.newInstance(resourceId, intent.getStringExtra(EXTRA_NAME))
        } else {
            BrowserFragment()
        }
        intent.getStringExtra(EXTRA_SCROLL_TO_RESOURCE_ID)?.let { scrollTo ->
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString(EXTRA_SCROLL_TO_RESOURCE_ID, scrollTo) }
        }
        return fragment
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"
        const val EXTRA_NAME = "name"
        const val EXTRA_SCROLL_TO_RESOURCE_ID = "scroll_to_resource_id"

        private const val FRAGMENT_TAG = "BrowserFragment"

        /** Another screen (the mail's compose screen) picks a file: `<package>.action.PICK_FILE_FROM_CLOUD`. */
        private const val ACTION_PICK_FILE = ".action.PICK_FILE_FROM_CLOUD"

        /** The account whose files a picking screen is offered (its uuid). */
        private const val EXTRA_PICK_ACCOUNT_ID = "key_account_id"

        /** Whether the screen was opened to pick a file, which a tap then answers. */
        @JvmStatic
        fun isPicking(intent: Intent): Boolean = intent.action?.endsWith(ACTION_PICK_FILE) == true

        /**
         * Opens the folder [resourceId] (the root when null) titled [name]; with [scrollToResourceId] the list
         * scrolls to that file. Does nothing without an activity.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: Activity?, resourceId: String?, name: String, scrollToResourceId: String? = null) {
            activity ?: return
            activity.startActivity(
                Intent(activity, ResourceBrowserActivity::class.java)
                    .putExtra(EXTRA_RESOURCE_ID, resourceId)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_SCROLL_TO_RESOURCE_ID, scrollToResourceId)
            )
        }
    }
}
