package com.meltarix.portal.modules

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import javax.inject.Inject

/**
 * The mail module opens intents that name a mail list: those carrying the account (and usually the
 * folder) of the list, as mail notifications and the search screen send them.
 */
class MailIntentResolver @Inject constructor() : IntentResolver {

    override fun canHandleIntent(intent: Intent): Boolean = intent.hasExtra(EXTRA_ACCOUNT_ID)

    private companion object {
        const val EXTRA_ACCOUNT_ID = "MailListFragment.AccountId"
    }
}
