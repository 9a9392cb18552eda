package com.meltarix.portal.android.onlinestorage.developer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs developer actions sent over adb, e.g.
 * `adb shell am broadcast -a <package>.CLOUD_DEBUG_ACTION --es action RESET_ONBOARDING` or
 * `--es push '<cloudData json>'`. [DeveloperActions] refuses them unless the developer settings are open.
 */
class AdbDebugBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var developerActions: DeveloperActions

    override fun onReceive(context: Context, intent: Intent) {
        ComponentProvider.getApplicationComponent().inject(this)
        val pendingResult = goAsync()
        // the reloads go to the network
        Thread {
            try {
                val push = intent.getStringExtra(EXTRA_PUSH)
                val actionName = intent.getStringExtra(EXTRA_ACTION)
                when {
                    push != null -> developerActions.simulatePush(push)
                    actionName != null -> {
                        val action = DeveloperActions.Action.entries.firstOrNull { it.name == actionName }
                        if (action == null) {
                            Timber.w("Unknown developer action %s", actionName)
                        } else {
                            developerActions.perform(action)
                        }
                    }
                    else -> Timber.w("Developer broadcast without %s or %s", EXTRA_ACTION, EXTRA_PUSH)
                }
            } finally {
                pendingResult.finish()
            }
        }.start()
    }

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_PUSH = "push"
    }
}
