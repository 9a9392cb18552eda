/*
 * Bridges the activity result API and the cloud file picker. createIntent turns an IntentData into
 * an intent whose action comes from the input and whose account details go in as extras.
 * parseResult passes the returned intent through only on success.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PickFileFromCloudActivityContract : ActivityResultContract<IntentData, Intent?>() {

    override fun createIntent(context: Context, input: IntentData): Intent =
        Intent(input.action).apply {
            // The mode extra is a fixed value and does not come from IntentData.
            putExtra("key_mode", 666)
            putExtra("key_account_id", input.accountUuid)
            putExtra("key_android_account", input.account)
            putExtra("key_context_endpoint", input.contextEndpoint)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // Any code other than RESULT_OK yields null, including a cancelled picker.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return intent
    }
}
