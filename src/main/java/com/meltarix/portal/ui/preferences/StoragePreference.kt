/*
 * Shows an account's details, its mail storage usage and an optional upgrade offer as three
 * Compose sections inside a settings preference layout. Each setup method stores its composable
 * content and pushes it into the matching ComposeView if one is already bound. Binding fetches the
 * views again and reapplies whatever content is stored, so setup calls may come before or after
 * the first bind. The status field is shared: composing the storage section writes it, and the
 * upgrade section reads it when shown and when clicked. The listener hears about the first bind
 * and about clicks.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.util.FileSizeFormatter
import de.web.mobile.android.mail.R

/**
 * A preference for showing quota details of storage, user's account and upgrades
 */
class StoragePreference : Preference {

    /**
     * Starts as GREEN in every constructor and changes only while the storage content is composed,
     * so it stays GREEN until that section has rendered at least once.
     */
    private var status: Status
    /**
     * These three hold the views from the latest bind; they are null before the first bind or if
     * the layout has no view with that id.
     */
    private var accountInfoView: ComposeView? = null
    private var storageInfoView: ComposeView? = null
    private var upgradeInfoView: ComposeView? = null
    /**
     * Kept so that each later bind can reapply the content to newly fetched views.
     */
    private var accountContent: (@Composable () -> Unit)? = null
    private var storageContent: (@Composable () -> Unit)? = null
    private var upgradeContent: (@Composable () -> Unit)? = null
    /**
     * Never reset, so onUpgradePreferenceLoaded fires at most once per instance; a listener set
     * after the first bind never receives it.
     */
    private var loaded: Boolean = false
    private var listener: Listener? = null

    /**
     * Chosen in setupStorageInfo by percent full: up to 90 is GREEN, above 90 up to 97 is YELLOW,
     * and above 97 is RED.
     */
    enum class Status {
        GREEN, YELLOW, RED
    }

    constructor(context: Context) : super(context) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutResource = R.layout.account_settings_storage_view
        status = Status.GREEN
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Looked up again on every bind because the holder can differ between binds; the setup
        // methods only record their content while these are still null.
        accountInfoView = holder.findViewById(R.id.account_settings_account_info) as ComposeView?
        storageInfoView = holder.findViewById(R.id.account_settings_storage_info) as ComposeView?
        upgradeInfoView = holder.findViewById(R.id.account_settings_upgrade_info) as ComposeView?
        accountContent?.let { accountInfoView?.setContent(it) }
        storageContent?.let { storageInfoView?.setContent(it) }
        upgradeContent?.let { upgradeInfoView?.setContent(it) }

        // Content is applied before the listener is told, so a listener that calls the setup
        // methods here finds the views already assigned.
        if (!loaded) {
            listener?.onUpgradePreferenceLoaded(this)
            loaded = true
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A null name or email becomes an empty string, and the name has surrounding whitespace
     * trimmed.
     */
    fun setupAccountInfo(account: Account) {
        val content: @Composable () -> Unit = {
            LooksTheme {
                AccountInfo(
                    fullName = account.name.orEmpty().trim(),
                    email = account.email ?: "",
                    onAccountDeleteClicked = { listener?.onDeleteAccountClicked() },
                    onAccountRemoveClicked = { listener?.onRemoveAccountClicked() }
                )
            }
        }
        accountContent = content
        accountInfoView?.setContent(content)
    }

    fun setupStorageInfo(quota: MailAccountQuota) {
        val content: @Composable () -> Unit = {
            LooksTheme {
                val totalStorage = context.getString(
                    R.string.account_settings_storage_total_space,
                    FileSizeFormatter.formatSize(quota.maxSize.toFloat(), true)
                )
                // Free space is maxSize minus currentSize, so a max of 1000 and a current size of
                // 250 formats 750.
                val spaceLeft = context.getString(
                    R.string.account_settings_storage_space_available,
                    FileSizeFormatter.formatSize((quota.maxSize - quota.currentSize).toFloat(), true)
                )
                // A null percentage counts as 0, which shows the bar empty and GREEN.
                val percentage = quota.mailStorageFullPercentageFormatted ?: 0.0f
                // Status and colour follow how full the mailbox is
                val progressColor = when {
                    // Bounds are inclusive: 90.0 stays GREEN, 92.5 gives YELLOW, 97.0 stays YELLOW
                    // and 97.1 gives RED.
                    percentage <= 90.0f -> {
                        status = Status.GREEN
                        LooksTheme.colors.success
                    }
                    percentage <= 97.0f -> {
                        status = Status.YELLOW
                        LooksTheme.colors.warning
                    }
                    else -> {
                        status = Status.RED
                        LooksTheme.colors.error
                    }
                }
                // toInt truncates, so 92.9 percent shows as 92.
                StorageInfo(
                    totalStorage = totalStorage,
                    availableStorage = spaceLeft,
                    usedStoragePercent = percentage.toInt(),
                    storageUsageColor = progressColor
                )
            }
        }
        storageContent = content
        storageInfoView?.setContent(content)
    }

    /**
     * Passing false does nothing. Upgrade content set by an earlier call stays stored and is
     * reapplied on later binds.
     */
    fun setupUpgradeInfo(show: Boolean) {
        if (show) {
            // Status is read at call time, so it reflects the storage section's last composition,
            // or GREEN if that section has not composed yet.
            listener?.onUpgradeOptionsShown(status)
            val content: @Composable () -> Unit = {
                LooksTheme {
                    UpgradeInfo(
                        title = context.getString(R.string.account_settings_storage_upgrade_title),
                        description = context.getString(R.string.account_settings_storage_upgrade_description),
                        upgradeButtonStr = context.getString(R.string.account_settings_storage_upgrade_action),
                        performUpgrade = { listener?.onUpgradeClicked(status) }
                    )
                }
            }
            upgradeContent = content
            upgradeInfoView?.setContent(content)
        }
    }

    /**
     * Receives the one-time load notice, the upgrade display and click events with the current
     * status, and the account delete and remove clicks.
     */
    interface Listener {
        fun onUpgradePreferenceLoaded(preference: StoragePreference)
        fun onUpgradeClicked(status: Status)
        fun onUpgradeOptionsShown(status: Status)
        fun onDeleteAccountClicked()
        fun onRemoveAccountClicked()
    }

}
