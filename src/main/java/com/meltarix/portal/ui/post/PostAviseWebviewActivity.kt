package com.meltarix.portal.ui.post

import android.content.Context
import android.content.Intent
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.ui.BaseActivity
import javax.inject.Inject

/**
 * The letter-announcement web page. The host screen starts it; it holds the members the component
 * gives it.
 */
class PostAviseWebviewActivity : BaseActivity() {

    @Inject
    lateinit var mailAppMonProxy: MailAppMonProxy

    @Inject
    lateinit var viewModelFactory: PostAviseWebviewViewModelFactory

    override val screenName: String = "post_avise"

    companion object {
        private const val EXTRA_ACCOUNT_ID = "PostAviseWebviewActivity.accountId"
        private const val EXTRA_NEWSLETTER_PROMOTION = "PostAviseWebviewActivity.newsletterPromotion"

        @JvmStatic
        fun getIntent(context: Context, accountId: Long, newsletterPromotion: String?): Intent =
            Intent(context, PostAviseWebviewActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_NEWSLETTER_PROMOTION, newsletterPromotion)
    }
}
