package com.meltarix.portal.news

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import javax.inject.Inject

/**
 * Claims for the news module the intents that carry a news article's address, as a news push's
 * notification does; the news screen then opens that article.
 */
class NewsIntentResolver @Inject constructor() : IntentResolver {

    override fun canHandleIntent(intent: Intent): Boolean = !intent.getStringExtra(EXTRA_NEWS_URL).isNullOrBlank()

    companion object {
        /** The extra under which the mail list's news inbox ad (MailListClickExecutor) names the article. */
        const val EXTRA_NEWS_URL = "URL_EXTRA"
    }
}
