/*
 * Builds the list of UI variant tags sent with tracking, one optional tag per UI state. Each
 * private check returns its tag or null, the public method gathers them in a fixed order, and
 * nulls are dropped at the end. Device-wide checks always run, while account checks run only when
 * an account is given.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import com.meltarix.portal.ui.utils.DayAndNightModeHelper

class UiVariantsGenerator(
    private val featureManager: FeatureManager,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val appWidgetDatabase: AppWidgetDatabase,
) {
    /**
     * The expanded or collapsed tag is reported only when ONE_INBOX is active for the account;
     * otherwise no navigation tag appears.
     */
    private fun categoryNavigationVariant(account: Account) =
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            if (account.isCategoryNavigationExpanded) INLINE_NAV_OPEN else INLINE_NAV_CLOSED
        } else {
            null
        }

    private fun iapUpsellingVariant(account: Account) =
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) IAP else null

    private fun darkModeVariant() =
        if (dayAndNightModeHelper.isInDarkMode()) DARK_MODE else null

    /**
     * The normal and compact widget checks are independent, so both tags can appear together.
     */
    private fun normalWidgetVariant() =
        if (appWidgetDatabase.isUsingNormalWidget()) WIDGET else null

    private fun compactWidgetVariant() =
        if (appWidgetDatabase.isUsingCompactWidget()) WIDGET_COMPACT else null

    private fun autoBackUpVariant(isCloudAutoUploadEnabled: Boolean) =
        if (isCloudAutoUploadEnabled) AUTO_BACKUP_ON else null

    /**
     * With one inbox inactive, no tag is added whether or not it was chosen.
     */
    private fun oneInboxOnVariant(account: Account) =
        when {
            account.isOneInboxActive && account.isOneInboxChosen -> ONEINBOX_ON
            account.isOneInboxActive && !account.isOneInboxChosen -> ONEINBOX_OFF
            else -> null
        }

    /**
     * Order is darkmode, widget, widget_compact, autobackup, then IAP, inline nav and one inbox.
     * For example, dark mode with a compact widget and an account with ONE_INBOX on, navigation
     * expanded and one inbox active and chosen gives darkmode, widget_compact, inlinenav_open,
     * oneinbox_on.
     */
    fun getUiVariantList(currentAccount: Account?, isCloudAutoUploadEnabled: Boolean): List<String> =
        mutableListOf<String?>().apply {
            add(darkModeVariant())
            add(normalWidgetVariant())
            add(compactWidgetVariant())
            add(autoBackUpVariant(isCloudAutoUploadEnabled))
            // A null account skips all three account tags but keeps the device tags.
            currentAccount?.let {
                add(iapUpsellingVariant(currentAccount))
                add(categoryNavigationVariant(currentAccount))
                add(oneInboxOnVariant(currentAccount))
            }
        }.filterNotNull()

    companion object {
        const val INLINE_NAV_OPEN = "inlinenav_open"
        const val INLINE_NAV_CLOSED = "inlinenav_closed"
        const val ONEINBOX_ON = "oneinbox_on"
        const val ONEINBOX_OFF = "oneinbox_off"
        const val IAP = "IAP"
        const val DARK_MODE = "darkmode"
        const val WIDGET = "widget"
        const val WIDGET_COMPACT = "widget_compact"
        const val AUTO_BACKUP_ON = "autobackup_on"
    }
}
