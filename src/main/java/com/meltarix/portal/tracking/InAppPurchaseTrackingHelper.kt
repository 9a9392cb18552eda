/*
 * Turns in-app purchase flow events into tracker calls. The listener maps each TrackAction to a
 * tracker section. Structured tracking info is first flattened into an "&"-joined label. Every
 * call is sent under the last used account, or without an account if none is known. A successful
 * purchase also sets the pay mail status for that account.
 */
package com.meltarix.portal.tracking

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.manager.PayMailManager
import de.web.mobile.android.mail.R
import timber.log.Timber

class InAppPurchaseTrackingHelper(
    private val context: Context,
    private val tracker: Tracker,
    private val preferences: Preferences,
    private val payMailManager: PayMailManager
) {

    companion object {
        private const val UI_VARIANT_FREEMAIL = "FreeMail"
    }

    /**
     * The getter builds a new listener object on every access.
     */
    val inAppPurchaseTrackerListener: TrackIapActionListener
        get() = object : TrackIapActionListener {
            override fun trackAction(
                action: TrackAction,
                trackingInfo: ExtendedTrackingInfo
            ) {
                // Flattens the structured info into a label string, then uses the string overload
                // so both paths share the same section mapping.
                val trackingLabel = buildLabel(trackingInfo)
                trackAction(action, trackingLabel)
            }

            override fun trackAction(action: TrackAction, label: String) {
                when (action) {
                    TrackAction.VIEW_LANDING_PAGE -> track(MailTrackerSections.IAP_LANDINGPAGE_VIEW, label)
                    TrackAction.ACTION_EXIT -> track(MailTrackerSections.IAP_LANDINGPAGE_BACK, label)
                    TrackAction.ACTION_PURCHASE -> track(MailTrackerSections.IAP_API_PURCHASE, label)
                    TrackAction.EVENT_PURCHASE_SUCCESS -> {
                        track(MailTrackerSections.IAP_API_SUCCESS, label)
                        // When no account id is known, -1 is passed to getAccount.
                        payMailManager.setPayMailStatus(
                            status = 1,
                            account = preferences.getAccount(
                                getLastUsedAccountId() ?: -1
                            )
                        )
                    }

                    TrackAction.EVENT_PURCHASE_CANCELED_BY_USER -> track(
                        MailTrackerSections.IAP_USER_CANCELLED,
                        label
                    )

                    TrackAction.EVENT_PURCHASE_FAILED -> track(MailTrackerSections.IAP_API_ERROR, label)
                    TrackAction.EVENT_FACADE_ERROR -> track(MailTrackerSections.IAP_FACADE_ERROR, label)
                    TrackAction.EVENT_SKU_ERROR -> track(MailTrackerSections.IAP_FACADE_SKU_ERROR, label)
                    else -> Timber.e("Missing IAP Tracking section handling: %s", action)
                }
            }
        }

    private fun track(section: TrackerSection, label: String) {
        // also returns the non-null id it receives, so the run branch runs only when
        // getLastUsedAccountId returns null.
        getLastUsedAccountId()?.also { lastUsedAccountId ->
            tracker.callTracker(
                lastUsedAccountId,
                section,
                label
            )
        } ?: run {
            // no account known, so track independently of any account
            tracker.callAccountIndependentTracker(section, label)
        }
    }

    private fun getLastUsedAccountId(): Long? {
        // -1 marks that no account was entered, so the default account's id is used instead; this
        // can still be null.
        return if (preferences.lastEnteredAccountId == -1L) {
            preferences.defaultAccount?.id
        } else {
            preferences.lastEnteredAccountId
        }
    }

    /**
     * Null parts are dropped, and count needs both totalPages and selectedPage. For example,
     * campaign "spring", totalPages 3, selectedPage 2 and an empty uiVariant give
     * "campaign=spring&count=2|3&uivariant=FreeMail" after the media code.
     */
    private fun buildLabel(trackingInfo: ExtendedTrackingInfo): String {
        val trackingLabels = trackingInfo.run {
            listOfNotNull(
                mediaCode,
                campaign?.let { "campaign=$it" },
                variant?.let { "variant=$it" },
                totalPages?.let { totalPages ->
                    selectedPage?.let { "count=$it|$totalPages" }
                },
                uiVariant?.let {
                    "uivariant=${it.ifEmpty { UI_VARIANT_FREEMAIL }}"
                },
                errorType?.let { "errtype=$it" }
            )
        }
        return trackingLabels.joinToString("&")
    }

    /**
     * Reads the media code from string resources on each access and prefixes it with "mc=".
     */
    private val mediaCode: String
        get() = "mc=" + context.getString(R.string.iap_media_code)
}
