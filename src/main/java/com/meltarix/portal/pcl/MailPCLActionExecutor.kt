package com.meltarix.portal.pcl

import android.content.Intent
import android.net.Uri

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.pcl.actions.IapLandingPagePclAction
import com.meltarix.portal.pcl.actions.PCLActions
import com.meltarix.portal.tracking.MailTrackerSections

import dagger.Reusable

import de.web.mobile.android.mail.R

import java.util.Locale

/**
 * Routes PCL action URIs. Https links open in custom tabs, and known hosts run their registered
 * PCL action. It also tracks when a PCL is shown, clicked or dismissed.
 */
@Reusable
class MailPCLActionExecutor(
    private val pclActions: PCLActions,
    private val tracker: Tracker,
    private val preferences: Preferences
) : PCLActionExecutor {

    companion object {
        /**
         * Intent that calls an activity via PCL.
         */
        private const val SCHEME_MODULE_INTENT = "module-intent"

        /**
         * Intent that calls an activity via PCL when the host is unknown to mail app
         */
        const val SCHEME_ANDROID_INTENT = "android-intent"

        /**
         * Links to actions inside the application
         */
        const val SCHEME_PCL_ACTION_INTENT = "action"

        /**
         * Intent extra key to identify received intent come from a PCL with new campaign in it.
         */
        const val INTENT_INFO_LAYER_PCL_CAMPAIGN = "info.layer.pcl.campaign"

        /**
         * INTENT_INFO_LAYER_PCL_ID is used to identify pcl id associated with current intent.
         */
        const val INTENT_INFO_LAYER_PCL_ID = "info.layer.pcl.id"

        /**
         * If present in an intent scheme then it is not opened in another app but "intercepted" in Mail
         */
        const val INTENT_DO_NOT_OPEN_TAB = "do.not.open.tab"

        /**
         * notification channel id identifies where app can find notification setting e.g. highlighted setting.
         */
        const val QUERY_PARAM_CHANNEL_ID = "notification_channel_id"
        const val QUERY_PARAM_UUID = "uuid"
        const val INTENT_CAMPAIGN_KEY = "campaign"

        /**
         * Tracker section postfix used for tracking pcl action click.
         */
        private const val TRACKER_SECTION_POSTFIX_ACTION_CLICK = ".start"

        /**
         * Tracker section postfix used for tracking pcl close.
         */
        private const val TRACKER_SECTION_POSTFIX_CLOSE = ".dismiss"

        /**
         * Tracker section postfix used for tracking pcl display.
         */
        private const val TRACKER_SECTION_POSTFIX_DISPLAYED = ".view"
    }

    /**
     * While this is null, executeAction runs nothing and returns false.
     */
    private var pclActionExecutorCallback: PCLActionExecutorCallback? = null

    /**
     * Id of the last PCL loaded by the message provider. Only actions for which
     * actionRequiresPclId is true receive it.
     */
    private var pclId: String? = null

    override fun executeAction(actionUri: Uri): Boolean {

        var actionExecuted = false

        val scheme = actionUri.scheme
        // Hosts are uppercased with Locale.US, so "auto_upload_preference" matches the map key
        // regardless of the device locale. A URI without a host executes nothing.
        val actionName = actionUri.host?.uppercase(Locale.US) ?: return actionExecuted

        val pclAction = pclActions.actionsMap[actionName]
        // Copied to a local so the null check below smart-casts and cannot be undone by a later
        // setPCLActionExecutorCallback(null).
        val pclActionExecutorCallback = this.pclActionExecutorCallback

        // Https links skip the action map entirely. Any host opens in custom tabs, but only while
        // a callback is set.
        if (scheme != null && PCLActionDelegate.PATTERN_SCHEME_INTERNET_INTENT_HTTPS.matcher(scheme)
            .matches() && pclActionExecutorCallback != null
        ) {
            pclActionExecutorCallback.startCustomTabs(actionUri)
            actionExecuted = true
        } else if (isValidIntentScheme(scheme) && isActionAllowed(actionName) && pclAction != null && pclActionExecutorCallback != null) {
            actionExecuted = true
            pclAction.execute(
                actionUri,
                pclId,
                actionRequiresPclId(actionName),
                pclActionExecutorCallback
            )
        }

        return actionExecuted
    }

    private fun isValidIntentScheme(schemaScheme: String?): Boolean {
        // Schemes are matched exactly and case-sensitively, unlike hosts, which are uppercased.
        return schemaScheme == SCHEME_PCL_ACTION_INTENT || schemaScheme == SCHEME_MODULE_INTENT || schemaScheme == SCHEME_ANDROID_INTENT
    }

    /**
     * @return true if the pcl id is to be added as the extra to the intent for the given action
     */
    private fun actionRequiresPclId(action: String): Boolean {
        // Compared against the already uppercased host name.
        return action == "AUTO_UPLOAD_PREFERENCE"
    }

    /**
     * @return true if the action name is not empty and the action is defined, false otherwise
     */
    private fun isActionAllowed(actionName: String): Boolean {
        // The infix "and" does not short-circuit, so the map lookup runs even for an empty name.
        return actionName.isNotEmpty() and pclActions.actionsMap.containsKey(actionName)
    }

    interface PCLActionExecutorCallback {
        fun startActivityIntent(intent: Intent)
        fun startCustomTabs(uri: Uri)
        fun startPostAviseActivity(campaign: String?)
        fun startInAppPurchaseActivity(
            accountId: Long?,
            entrypoint: String?,
            campaign: String?,
            variant: String?,
            activeProductId: String?
        )
    }

    override fun pclClosed(pclMessage: PCLMessage) {
        val trackerSectionPrefix = pclMessage.trackerSectionPrefix
        if (trackerSectionPrefix.isNullOrEmpty()) {
            // Without a prefix, only types 1 and 3 have fixed sections. Every other type is not
            // tracked at all.
            if (pclMessage.type == 1) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_BIG_CLOSE)
            } else if (pclMessage.type == 3) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_LISTITEM_CLOSE)
            }
        } else {
            // The section is prefix plus postfix, e.g. prefix "pcl.promo" gives
            // "pcl.promo.dismiss".
            callTrackerWithLabel(pclMessage, createTrackerSection(pclMessage, TRACKER_SECTION_POSTFIX_CLOSE))
        }
    }

    override fun actionClicked(pclMessage: PCLMessage) {
        val trackerSectionPrefix = pclMessage.trackerSectionPrefix

        if (trackerSectionPrefix.isNullOrEmpty()) {
            if (pclMessage.type == 1) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_BIG_CONFIG_CLICK)
            } else if (pclMessage.type == 3) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_LISTITEM_ACTION_CLICK)
            }
        } else {
            callTrackerWithLabel(pclMessage, createTrackerSection(pclMessage, TRACKER_SECTION_POSTFIX_ACTION_CLICK))
        }
    }

    override fun pclShown(pclMessage: PCLMessage) {
        val trackerSectionPrefix = pclMessage.trackerSectionPrefix

        if (trackerSectionPrefix.isNullOrEmpty()) {
            if (pclMessage.type == 1) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_BIG_DISPLAYED)
            } else if (pclMessage.type == 3) {
                callTrackerWithLabel(pclMessage, MailTrackerSections.PCL_LISTITEM_DISPLAYED)
            }
        } else {
            callTrackerWithLabel(pclMessage, createTrackerSection(pclMessage, TRACKER_SECTION_POSTFIX_DISPLAYED))
        }
    }

    /**
     * @param pclMessage message to be tracked to extract information to be added in the label string
     * @param sectionPostFix string to be appended in the tracker prefix section return by the pcl message
     * @return section by concatenating the pclMessage.getTrackerSectionPrefix() to the given sectionPostFix
     */
    private fun createTrackerSection(pclMessage: PCLMessage, sectionPostFix: String): TrackerSection {
        // A null prefix would become the text "null". The callers only reach this after the
        // null-or-empty check.
        return TrackerSection(pclMessage.trackerSectionPrefix + sectionPostFix)
    }

    /**
     * Tracks with the last entered mail account id, regardless of where the pcl message came from.
     *
     * @param productCommunicationMessage message to be tracked to extract information to be added in the label string
     */
    private fun callTrackerWithLabel(productCommunicationMessage: PCLMessage, section: TrackerSection) {
        // The account id comes from preferences, not from the message, so shared PCLs are
        // attributed to the last used account.
        val lastEnteredAccountId = preferences.getLastEnteredAccountId()

        val labelList = mutableListOf<String>()

        if (!productCommunicationMessage.campaign.isNullOrEmpty()) {
            labelList.add("campaign=" + productCommunicationMessage.campaign)
        }

        if (!productCommunicationMessage.variant.isNullOrEmpty()) {
            labelList.add("variant=" + productCommunicationMessage.variant)
        }
        // The media code is added when either the first or the second action points to an
        // IapLandingPagePclAction.
        if (shouldAddMCCode(productCommunicationMessage)) {
            labelList.add("mc=" + pclActions.context.getString(R.string.iap_media_code))
        }

        // Example: campaign "spring" and variant "b" give "campaign=spring&variant=b". With no
        // parts, the label is an empty string.
        val label = labelList.joinToString(separator = "&")

        tracker.callTracker(lastEnteredAccountId, section, label)
    }

    private fun shouldAddMCCode(pclMessage: PCLMessage): Boolean {
        val primaryAction: String? = pclMessage.getFirstAction()
        val secondaryAction: String? = pclMessage.getSecondAction()
        if (primaryAction != null) {
            val primaryActionUri = Uri.parse(primaryAction)
            if (isInAppPurchaseAction(primaryActionUri)) {
                return true
            }
        }

        if (secondaryAction != null) {
            val secondaryActionUri = Uri.parse(secondaryAction)
            if (isInAppPurchaseAction(secondaryActionUri)) {
                return true
            }
        }

        return false
    }

    private fun isInAppPurchaseAction(actionUri: Uri): Boolean {
        // Uppercased like in executeAction, so both see the same map key. A missing host becomes
        // an empty name.
        val actionName: String = actionUri.host?.uppercase(Locale.US) ?: ""

        return pclActions.actionsMap.containsKey(actionName) && pclActions.actionsMap[actionName] is IapLandingPagePclAction
    }

    fun setAssociatedPclId(pclId: String) {
        this.pclId = pclId
    }

    fun setPCLActionExecutorCallback(pclActionExecutorCallback: PCLActionExecutorCallback?) {
        this.pclActionExecutorCallback = pclActionExecutorCallback
    }
}
