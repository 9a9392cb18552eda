package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment
import javax.inject.Inject

/**
 * Opens a share link (the intent's data, ending in the owner's id and the share's hash) in the app, in the
 * selected cloud account. Without a cloud account on the device the link is offered to the browser instead.
 */
class ExternalShareActivity : BaseActivity() {

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    // the component sets these two with the others; the share screens build links and read the user info
    // through their own objects
    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_external_share)
        val shareContext = intent.data?.let(::toShareContext)
        if (shareContext == null) {
            finish()
            return
        }
        if (savedInstanceState != null) {
            return
        }
        val accountId = accountManager.selectedAccountId
        val fragment = if (accountId != null) {
            val path = Uri.Builder().appendPath(shareContext.ownerId).appendPath(shareContext.shareHash).build()
            ExternalShareFragment.newInstance(path, accountId, hostApi.isAllInOne)
        } else {
            OpenShareInBrowserFragment.newInstance(shareContext.ownerId + "/" + shareContext.shareHash)
        }
        supportFragmentManager.beginTransaction().replace(R.id.external_share_container, fragment).commit()
    }

    companion object {

        /**
         * The owner and hash are the link's last two path segments; null for a link with fewer.
         */
        private fun toShareContext(link: Uri): ExternalShareContext? {
            val segments = link.pathSegments
            if (segments.size < 2) {
                return null
            }
            return ExternalShareContext(segments[segments.size - 2], segments[segments.size - 1])
        }

        /**
         * Opens the share again that the user connected before.
         */
        @JvmStatic
        fun createIntent(context: Context, externalShareContext: ExternalShareContext): Intent {
            val base = context.getString(R.string.cloud_share_link_base_url).trimEnd('/')
            val link = Uri.parse(base).buildUpon()
                .appendPath(externalShareContext.ownerId)
                .appendPath(externalShareContext.shareHash)
                .build()
            return Intent(context, ExternalShareActivity::class.java).setData(link)
        }
    }
}
