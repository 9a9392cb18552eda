/*
 * Builds a diagnostics report for user feedback and returns it as one string with HTML line
 * breaks. getFeedbackText appends six sections in a fixed order: app info, device info, accounts,
 * app settings, timestamp and outbox count. Each section is built by its own private method in a
 * StringBuilder and usually trimmed. The accounts and app-settings sections are left out when a
 * stored boolean is false. Only the outbox section suspends, running on the IO dispatcher, and
 * getFeedbackTextBlocking wraps the whole build in runBlocking for callers outside a coroutine.
 */
package com.meltarix.portal.ui.compose

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import de.web.mobile.android.mail.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no mutable state of its own; every call reads current values from the injected
 * collaborators, Build and system services, so two reports can differ.
 */
@Suppress("MagicNumber", "ReturnCount")
class FeedbackBuilder(
    private val context: Context,
    private val crashManager: CrashManager,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider,
    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences,
    private val confirmDeletePreferences: ConfirmDeletePreferences,
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val featureManager: FeatureManager,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
    private val outboxRepo: OutboxRepo
) {

    /**
     * Each section begins with its own newline, so the eight-space padding after every separator
     * lands on a line holding only whitespace and never indents section text.
     */
    suspend fun getFeedbackText(): String {
        // The key is read from a private preferences file; a missing key yields true, so debug
        // details are included unless they were switched off.
        val checkKey = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        // if the feedback settings are set to false
        // the account information and app settings are skipped
        val includeDebugInfo = checkKey.getBoolean(FEEDBACK_SETTINGS, true)

        val builder = StringBuilder()
        builder.apply {
            append("\n\n        ")
            append(getAppInfo())
            append("\n        ")
            append(getDeviceInfo())
            append("\n        ")
            // When debug info is off, an empty string is appended but the surrounding separators
            // stay, leaving only whitespace lines in that slot.
            append(if (includeDebugInfo) getAccountSpecificInformation() else "")
            append("\n        ")
            append(if (includeDebugInfo) getAppSetting() else "")
            append("\n        ")
            append(getTimestamp())
            append("\n        ")
            append(getOutboxMailCount())
            append("\n            ")
        }
        // trimIndent drops the blank first and last lines. Every remaining newline then becomes
        // "<br>", so the text can be shown as HTML.
        return builder.toString()
            .trimIndent()
            .replace("\n", "<br>")
    }

    /**
     * Blocks the calling thread until the IO-dispatched outbox read finishes; runBlocking throws
     * InterruptedException if that thread is interrupted, hence the declaration for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getFeedbackTextBlocking() = runBlocking { getFeedbackText() }

    @Suppress("NoHardcodedStrings")
    private fun getAppInfo(): String {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val history =
            PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context)
        val builder = StringBuilder()
        builder.apply {
            append("\n\n")
            append("----\n")
            append(context.getString(R.string.feedback_version))
            append(": ")
            append("7.60.1")
            append(" (")
            append(versionCodeProvider.provideVersionCode())
            append(") ")
            append(context.getString(R.string.feedback_version_extra))
            append("\n\n")

            append("-- Play Services --")
            append("\n")
            append("PS Status: ")
            // isGooglePlayServicesAvailable returns a ConnectionResult code, and getErrorString
            // turns it into its readable constant name.
            append(
                googleApiAvailability.getErrorString(
                    googleApiAvailability.isGooglePlayServicesAvailable(
                        context
                    )
                )
            )
            append("\n")
            append("FCM: ")
            // A new registrar instance is created on each call just to read this value.
            append(RESTPushRegistrar().firebaseMessagingURN)
            append("\n\n")

            append("-- Subscription --")
            append("\n")
            append("IAP: ")
            // Plain booleans are appended here and print as "true" or "false", unlike the
            // localized enabled/disabled text produced by boolToString elsewhere.
            append(billingUserInventory.hasProduct(BillingProduct.ADFREE))
            append("\n")
            append("SKU: ")
            append(billingUserInventory.purchasedProductId)
            append("\n")
            append("Paymail: ")
            append(payMailManager.isPayMailCustomer)
            append("\n\n")

            append("-- Various --")
            append("\n")
            append("Version History: ")
            append(history.versionHistory())
            append("\n")
            append("Cocos Bucket: ")
            append(cocosBucketProvider.bucket)
            append("\n")
            append("Backoff mail: ")
            // The same three request types are queried twice: once for their waiting time and once
            // for the period until traffic control times out.
            append(trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL_HEADERS))
            append("\n")
            append("Backoff body: ")
            append(trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL_BODY))
            append("\n")
            append("Backoff tracking2: ")
            append(trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.TRACKING2))
            append("\n")
            append("Backoff ends mail: ")
            append(trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_HEADERS))
            append("\n")
            append("Backoff ends body: ")
            append(trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_BODY))
            append("\n")
            append("Backoff ends tracking2: ")
            append(trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.TRACKING2))
            append("\n")
        }
        // trimIndent removes only the first of the two leading newlines, so one blank line still
        // precedes the "----" header.
        return builder.toString().trimIndent()
    }

    private fun getDeviceInfo(): String {
        val builder = StringBuilder()
        builder.apply {
            append("\n\n")
            append("-- Device --")
            append("\n")
            append(context.getString(R.string.feedback_api))
            append(": ")
            append(Build.VERSION.SDK_INT)
            append("\n")
            append(context.getString(R.string.feedback_device))
            append(": ")
            // DEVICE and MODEL are appended with no separator, so a device "abc" with model "X1"
            // prints as "abcX1".
            append(Build.DEVICE)
            append(Build.MODEL)
            append(" (")
            append(Build.PRODUCT)
            append(")")
            append("\n")
            append(context.getString(R.string.feedback_system))
            append(": ")
            append(System.getProperty("os.version"))
            append("(")
            append(Build.VERSION.INCREMENTAL)
            append(")")
            append("\n")
            append(context.getString(R.string.feedback_locale))
            append(": ")
            // This prints the Locale's toString form, for example "de_DE".
            append(context.resources.configuration.locale)
            append("\n")
            append("Webview: ")
            append(getWebViewVersion())
            append("\n")
            append("PowerSaveMode: ")
            append(getPowerSaveModeStatus())
            append("\n")
            append("Notifications enabled: ")
            append(NotificationManagerCompat.from(context).areNotificationsEnabled())
            append("\n")
            append("AFA: ")
            // Prints -1 when the global setting has no stored value.
            append(getAlwaysFinishActivitiesSetting(context))
            append("\n")
            append("Device identifier: ")
            append(crashManager.deviceIdentifier)
        }
        return builder.toString().trimIndent()
    }

    /**
     * Returns an empty string if the lookup throws. If no package is reported, both safe calls
     * yield null and the text becomes "null:null".
     */
    private fun getWebViewVersion(): String {
        var version = ""
        try {
            val currentWebViewPackage = WebView.getCurrentWebViewPackage()
            version = "${currentWebViewPackage?.packageName}:${currentWebViewPackage?.versionName}"
        } catch (e: Exception) {
            Timber.e(e, "Cannot get version of Android System WebView")
        }
        return version
    }

    /**
     * Stays "unknown" if the service lookup, the cast or the query throws.
     */
    private fun getPowerSaveModeStatus(): String {
        var status = "unknown"
        try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            status = if (powerManager.isPowerSaveMode) "on" else "off"
        } catch (e: Exception) {
            Timber.e(e, "Cannot get if power save mode is turned on")
        }
        return status
    }

    private fun getAlwaysFinishActivitiesSetting(context: Context): Int =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, -1)

    /**
     * Unlike the other sections, this result is not trimmed. With no accounts, only the header is
     * returned.
     */
    private fun getAccountSpecificInformation(): String {
        val accounts = preferences.availableAccounts
        val builder = StringBuilder()
        builder.append("\n")
        builder.append("-- Accounts --")
        builder.append("\n")
        accounts.forEach {
            writeSettingsForAccount(builder, it)
        }
        return builder.toString()
    }

    /**
     * The account id is not printed, only the email used as the block label, so accounts are told
     * apart by address.
     */
    private fun writeSettingsForAccount(text: StringBuilder, currentAccount: Account) {
        val testGroup = getTestGroup(currentAccount)

        // trimMargin strips everything up to each "|", and replaceIndent("  ") indents every line
        // by two spaces. The filter then removes blank lines: the leading "|" line, conditional
        // entries that evaluated to "", and the extra newline after a test group. For example,
        // with track-and-trace off, no "Track and Trace" line appears at all. The external-media
        // entry negates isLoadExternalContentEnabled, so it reads enabled when loading is off. A
        // non-empty test group is joined directly onto the ad-categories line with no separator.
        val currentAccountEnhancedSetting = """|
            |Brand: ${currentAccount.euebrand}
            |${context.getString(R.string.account_settings_switch_external_media_title)}: ${(!currentAccount.isLoadExternalContentEnabled).boolToString()}
            |${context.getString(R.string.account_settings_email_sync_label)}: ${currentAccount.isUsingPush.boolToString()}
            |${if (currentAccount.isTrackAndTraceActive) "Track and Trace: ${currentAccount.isTrackAndTraceActive.boolToString()}" else ""}
            |${if (currentAccount.isSmartInboxNewsletterActive) "Newsletter: ${currentAccount.isSmartInboxNewsletterActive.boolToString()}" else ""}
            |${if (currentAccount.obfuscatedUserIdForIAP.isNullOrEmpty()) "" else "IAP Id: ${currentAccount.obfuscatedUserIdForIAP}"}
            |categories to display ads:
            |-- ${smartCategoriesForInboxAdProvider.smartCategoriesAllowedToDisplayAds}${if (testGroup.isNotEmpty()) "$testGroup\n" else ""}
            |OneInbox: ${featureManager.isFeatureActivatedForAccount(currentAccount, FeatureEnum.ONE_INBOX).boolToString()}
        """.trimMargin()
            .replaceIndent("  ")
            .split("\n")
            .filter { it.trim().isNotEmpty() }
            .joinToString("\n")

        // Produces "email: {", the indented settings, "}", then a blank line before the next
        // account.
        text.append("${currentAccount.email}: {\n$currentAccountEnhancedSetting\n}\n\n")
    }

    private fun getAppSetting(): String {
        val builder = StringBuilder()
        builder.apply {
            append("\n\n")
            append("-- App Settings --")
            append("\n")
            // Values go through boolToString, so they appear in the app's language as enabled or
            // disabled.
            append(context.getString((R.string.setting_screenshot_title)))
            append(": ")
            append(MailApplication.isScreenshotsEnabled().boolToString())
            append("\n")
            append(context.getString((R.string.settings_mail_delete_confirmation_title)))
            append(": ")
            append(confirmDeletePreferences.showDeleteConfirmation.boolToString())
            append("\n")
            append(context.getString((R.string.settings_draft_delete_confirmation_title)))
            append(": ")
            append(deleteDraftDialogPreferences.showDeleteDraftDialog.boolToString())
            append("\n")
        }
        return builder.toString().trimIndent()
    }

    /**
     * The formatted text and the epoch milliseconds come from the same Date, so both always
     * describe the same instant. DATE_PATTERN uses dots as time separators.
     */
    private fun getTimestamp(): String {
        val date = Date()
        val formattedDate = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
        val builder = StringBuilder()
        builder.apply {
            append("\n\n")
            append("-- Timestamp --")
            append("\n")
            append(formattedDate)
            append(" - ")
            append(date.time)
            append("\n")
        }
        return builder.toString().trimIndent()
    }

    /**
     * Runs on Dispatchers.IO because the outbox repository is queried here. Only the last-used or
     * default account is counted.
     */
    private suspend fun getOutboxMailCount(): String = withContext(Dispatchers.IO) {
        // With no resolvable account, -1 is passed and the count reflects whatever the repository
        // returns for that id.
        val lastUsedAccountId = getLastOrDefaultAccount()?.id ?: -1L

        val mailCount = outboxRepo.getMails(lastUsedAccountId).size
        val builder = StringBuilder()
        builder.apply {
            append("\n\n")
            append("-- Outbox mail count --")
            append("\n")
            append(mailCount)
            append("\n")
        }
        return@withContext builder.toString().trimIndent()
    }

    private fun getLastOrDefaultAccount(): Account? {
        // -1 is the default when no id is stored. Any other id, for example 42, is looked up
        // directly and may resolve to null.
        val lastUsedAccountId = preferences.getLastUsedAccountId(-1L)
        // these ids fall back to the default account
        return if (lastUsedAccountId == -1L ||
            lastUsedAccountId == -100L
        ) {
            preferences.defaultAccount
        } else {
            preferences.getAccount(lastUsedAccountId)
        }
    }

    /**
     * Localized replacement for Boolean.toString, used for all settings shown to the user.
     */
    private fun Boolean.boolToString() = context.getString(if (this) R.string.enabled else R.string.disabled)

    companion object {
        // Key read in getFeedbackText; absent means debug information is included.
        private const val FEEDBACK_SETTINGS = "feedback_settings"
        private const val PREFERENCES_NAME = "GeneralPreferencePreferences"
        private const val DATE_PATTERN = "dd.MM.yyyy HH.mm.ss"

        // A null test group becomes "", which the account block treats as no test group.
        fun getTestGroup(userAccount: Account): String = userAccount.testgroupString ?: ""
    }
}
