package com.meltarix.portal.android.onlinestorage.modules

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment

/**
 * Claims the intents that open the cloud tab: the notifications and links that switch to it (optionally
 * naming the screen to show, see [SmartDriveFragment]).
 */
class OnlineStorageIntentResolver : IntentResolver {

    override fun canHandleIntent(intent: Intent): Boolean =
        SmartDriveFragment.SWITCH_TO_ONLINE_STORAGE_TAB == intent.action
}
