package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.utils.LoginHelper
import javax.inject.Inject

/**
 * A cloud screen listing one account's files. Subclasses inject themselves before super.onCreate, which sets
 * [loginHelper] along with the account manager of [AccountStateAwareActivity].
 */
abstract class BaseFileListActivity : AccountStateAwareActivity() {

    @Inject
    open lateinit var loginHelper: LoginHelper
}
