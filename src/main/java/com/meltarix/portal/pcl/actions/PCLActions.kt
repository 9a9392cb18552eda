/*
 * Maps action names to PclAction handlers, building them once per PCLActions object in actionsMap.
 * The notification and activity handlers are inner classes that use the held Context. The in-app
 * purchase handler is created here, while the eSIM handler arrives from the constructor.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * The actions in-app messages (PCL) can run, by the upper-case host of their action URI:
 * notification and app settings, account settings, the post-advice screen, the in-app purchase
 * screen and the eSIM offer.
 */
class PCLActions(
    val context: Context,
    openESimUpsellAction: OpenESimUpsellAction,
) {

    /**
     * The keys are the constants in the companion object. A lookup with any other name returns
     * null from the map, which the caller has to handle.
     */
    val actionsMap: Map<String, PclAction> = mapOf(
        OPEN_NOTIFICATION to OpenNotificationSettingsAction(),
        OPEN_SETTINGS to OpenActivityAction(SETTINGS_ACTIVITY),
        OPEN_ACCOUNT_SETTINGS to OpenActivityAction(ACCOUNT_SETTINGS_ACTIVITY),
        POST_AVISE to PostAviseAction(),
        IAP_LANDING_PAGE to IapLandingPagePclAction(),
        ESIM_UPSELL to openESimUpsellAction,
    )

    /** Opens the app's notification settings, or the channel the URI names. */
    private inner class OpenNotificationSettingsAction : PclAction {
        override fun execute(
            actionUri: Uri,
            pclId: String?,
            addPclId: Boolean,
            callback: MailPCLActionExecutor.PCLActionExecutorCallback,
        ) {
            val channelId = actionUri.getQueryParameter(MailPCLActionExecutor.QUERY_PARAM_CHANNEL_ID)
            // The channel page needs API 26 (O). Older devices, and URIs without a channel id, get
            // the app-wide notification page instead; for example, a channel id on API 25 still
            // opens the app page.
            val intent = if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            } else {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            }
            // EXTRA_APP_PACKAGE is added to both kinds of intent, so either page opens for this
            // app's package.
            callback.startActivityIntent(intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
        }
    }

    /** Opens one of the app's screens, passing the account the URI names and the PCL id if asked. */
    private inner class OpenActivityAction(private val activityClassName: String) : PclAction {
        override fun execute(
            actionUri: Uri,
            pclId: String?,
            addPclId: Boolean,
            callback: MailPCLActionExecutor.PCLActionExecutorCallback,
        ) {
            // The target is named by a class string, so renaming that activity is not caught at
            // compile time and only shows when the intent is started.
            val intent = Intent().setClassName(context, activityClassName)
            actionUri.getQueryParameter(MailPCLActionExecutor.QUERY_PARAM_UUID)?.let {
                intent.putExtra(MailPCLActionExecutor.QUERY_PARAM_UUID, it)
            }
            // The campaign is read under INTENT_CAMPAIGN_KEY but stored in the intent under a
            // different key, INTENT_INFO_LAYER_PCL_CAMPAIGN.
            actionUri.getQueryParameter(MailPCLActionExecutor.INTENT_CAMPAIGN_KEY)?.let {
                intent.putExtra(MailPCLActionExecutor.INTENT_INFO_LAYER_PCL_CAMPAIGN, it)
            }
            // The id is added only when both conditions hold; addPclId with a null pclId adds
            // nothing.
            if (addPclId && pclId != null) intent.putExtra(MailPCLActionExecutor.INTENT_INFO_LAYER_PCL_ID, pclId)
            callback.startActivityIntent(intent)
        }
    }

    /**
     * Passes on only the campaign, which is null when the URI has none. All other query parameters
     * are ignored.
     */
    private class PostAviseAction : PclAction {
        override fun execute(
            actionUri: Uri,
            pclId: String?,
            addPclId: Boolean,
            callback: MailPCLActionExecutor.PCLActionExecutorCallback,
        ) {
            callback.startPostAviseActivity(actionUri.getQueryParameter(MailPCLActionExecutor.INTENT_CAMPAIGN_KEY))
        }
    }

    companion object {
        const val OPEN_NOTIFICATION = "LOCAL_PCL_OPEN_NOTIFICATION"
        const val OPEN_SETTINGS = "OPEN_SETTINGS"
        const val OPEN_ACCOUNT_SETTINGS = "OPEN_ACCOUNT_SETTINGS"
        const val POST_AVISE = "POST_AVISE"
        const val IAP_LANDING_PAGE = "IAP_LANDING_PAGE"
        const val ESIM_UPSELL = "ESIM_UPSELL"
        /**
         * Fully qualified names used by OpenActivityAction. They must match the real packages of
         * these activities, or the started intent finds no target.
         */
        private const val SETTINGS_ACTIVITY = "com.meltarix.portal.ui.settings.SettingsActivity"
        private const val ACCOUNT_SETTINGS_ACTIVITY = "com.meltarix.portal.ui.preferences.AccountSettingsActivity"
    }
}
