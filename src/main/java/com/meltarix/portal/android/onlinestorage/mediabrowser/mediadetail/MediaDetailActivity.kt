/*
 * Receives a resource and an account id as intent extras, closes at once if either is missing, and
 * otherwise hosts MediaDetailFragment over the whole content area with those two values. The
 * fragment is added only on a fresh start, because after recreation the fragment manager brings it
 * back by itself.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Shows [MediaDetailFragment] for one file of the media viewer.
 */
class MediaDetailActivity : AccountStateAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // activity's own creation steps run.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        val resource = IntentCompat.getParcelableExtra(intent, EXTRA_RESOURCE, Resource::class.java)
        val accountId = IntentCompat.getParcelableExtra(intent, EXTRA_ACCOUNT_ID, AccountId::class.java)
        // A missing extra ends the screen without showing anything, so the fragment below can rely
        // on both values being present.
        if (resource == null || accountId == null) {
            finish()
            return
        }
        setTitle(R.string.cloud_media_detail_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null state means first creation; after recreation the restored fragment is kept, and
        // replacing it would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MediaDetailFragment.newInstance(resource, accountId), MediaDetailFragment.TAG)
                .commit()
        }
    }

    /**
     * Up simply finishes, so the user returns to whichever screen started this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_RESOURCE = "resource"
        private const val EXTRA_ACCOUNT_ID = "account_id"

        /**
         * The extra keys must match the ones read back in onCreate.
         */
        fun startActivity(context: Context, resource: Resource, accountId: AccountId) {
            context.startActivity(
                Intent(context, MediaDetailActivity::class.java)
                    .putExtra(EXTRA_RESOURCE, resource)
                    .putExtra(EXTRA_ACCOUNT_ID, accountId)
            )
        }
    }
}
