/*
 * Builds one account's preference screen in code. onCreate injects, binds the activity-scoped view
 * model and looks up the account by the uuid argument; onCreatePreferences then adds sender name,
 * signature and removal entries, the CardDAV and CalDAV sync switches where offered, a smart-inbox
 * link for smart-inbox accounts and an alert-center entry whose unread count follows a flow. Edits
 * are written to the Account object and saved through Preferences, not to the preference storage,
 * and the sync switches act on the system sync setting.
 */
package com.meltarix.portal.ui.preferences

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.preferences.alert_center.AlertCenterPreference
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The settings of one account: the sender name (stored with the account at once, then given to the
 * account's identities at the account services) and the signature of its mails (stored with the
 * account at once) and removing the account from the device, which the activity confirms and
 * carries out through the shared view model.
 */
class AccountSettingsFragment : PreferenceFragmentCompat() {

    @Inject lateinit var calDavConfigBlock: CalDavConfigBlock
    @Inject lateinit var cardDavConfigBlock: CardDavConfigBlock
    @Inject lateinit var customTabsLauncher: CustomTabsLauncher
    @Inject lateinit var featureManager: FeatureManager
    @Inject lateinit var hostApi: HostApi
    @Inject lateinit var iapEntryPointDataCreator: IAPEntryPointDataCreator
    @Inject lateinit var jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory
    @Inject lateinit var oneInboxPreferences: OneInboxPreferences
    @Inject lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    @Inject lateinit var trackerHelper: Tracker
    @Inject lateinit var viewModelFactory: AccountSettingsViewModelFactory

    private lateinit var viewModel: AccountSettingsViewModel
    private var account: Account? = null
    /**
     * Registered as a property initialiser, before the fragment is created, as
     * registerForActivityResult requires; the empty callback ignores which permissions were
     * granted.
     */
    private val syncPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        MailHostApiComponentProvider.getMailHostApiComponent().inject(this)
        // The activity's view model, so the removal the activity starts and this screen agree.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AccountSettingsViewModel::class.java]
        // A missing uuid argument leaves account null without a lookup.
        account = requireArguments().getString(ARG_ACCOUNT_UUID)?.let { preferences.getAccount(it) }
        // super.onCreate comes last: PreferenceFragmentCompat's onCreate calls
        // onCreatePreferences, which needs the injected fields, viewModel and account set above.
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Copied to a local val so the null check smart-casts it; the var property itself cannot
        // be smart-cast.
        val account = account
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        // Assigned before any entry is added, since addSyncPreference adds to preferenceScreen
        // rather than to screen.
        preferenceScreen = screen
        if (account == null) {
            // The account was removed meanwhile; there is nothing to set.
            activity?.finish()
            return
        }

        screen.addPreference(EditTextPreference(context).apply {
            key = KEY_SENDER_NAME
            // Not persistent: the value lives on the Account, so the preference writes nothing to
            // its own storage.
            isPersistent = false
            setTitle(R.string.account_settings_sender_name)
            setDialogTitle(R.string.account_settings_sender_name)
            text = account.name
            summary = account.name
            setOnPreferenceChangeListener { preference, newValue ->
                val name = (newValue as String).trim()
                account.name = name
                // Saved on the device before the view model is told, so the local name is kept
                // whatever its remote update does.
                account.save(preferences)
                preference.summary = name
                viewModel.changeSenderName(account, name)
                // Returning true lets the preference keep newValue as its text, so the edit field
                // shows the untrimmed input while the summary shows the trimmed name.
                true
            }
        })

        screen.addPreference(EditTextPreference(context).apply {
            key = KEY_SIGNATURE
            isPersistent = false
            setTitle(R.string.account_settings_signature)
            setDialogTitle(R.string.account_settings_signature)
            text = account.signature
            summary = account.signature
            setOnBindEditTextListener {
                // Adds the multi-line flag so the signature can hold line breaks.
                it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            setOnPreferenceChangeListener { preference, newValue ->
                account.signature = newValue as String
                account.save(preferences)
                preference.summary = account.signature
                true
            }
        })

        screen.addPreference(Preference(context).apply {
            setTitle(R.string.account_settings_menu_remove_account)
            setOnPreferenceClickListener {
                // Tracked before the dialog shows, so a removal that is later cancelled still
                // counts.
                trackerHelper.callTracker(account.id, MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT)
                ConfirmRemovalAccountDialogFragment.newInstance(account.uuid, account.email)
                    .show(parentFragmentManager, "dialog_remove_account")
                true
            }
        })

        // the account's sync, smart inbox and alert center settings
        addSyncPreference(account, ContactsContract.AUTHORITY, cardDavConfigBlock.isEnabled, R.string.login_wizard_step_carddav)
        addSyncPreference(account, CalendarContract.AUTHORITY, calDavConfigBlock.isEnabled, R.string.login_wizard_step_caldav)
        if (smartInboxPermissionStore.isSmartInboxAccount(account.uuid)) {
            screen.addPreference(Preference(context).apply {
                setTitle(R.string.smart_inbox_settings_overview_title)
                // With an intent and no click listener, a tap starts the overview activity through
                // the preference's default handling.
                intent = SmartInboxSettingsOverviewActivity.getIntent(context, account.uuid)
            })
        }
        screen.addPreference(AlertCenterPreference(context).apply {
            onAlertPreferenceClick {
                startActivity(
                    Intent(context, AlertCenterAccountNotificationsActivity::class.java)
                        .putExtra(AlertCenterAccountNotificationsActivity.ACCOUNT_KEY, account.toAccountId())
                )
            }
            // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
            // destroyed; every emitted count is passed to the preference's
            // updateNotificationCount.
            lifecycleScope.launch { viewModel.alertCenterUnreadCount(account.toAccountId()).collect(::updateNotificationCount) }
        })
    }

    /**
     * The contacts (CardDAV) or calendar (CalDAV) sync of the account, where the config service offers it and the
     * account's brand syncs the authority: switched on, the system syncs it automatically once its permissions are
     * granted (the sync skips without them).
     */
    private fun addSyncPreference(account: Account, authority: String, offered: Boolean, @StringRes title: Int) {
        // The account's brand number picks the authority config that says which authorities that
        // brand syncs.
        val authorities = jsonAuthorityConfigFactoryFactory.authorityConfigFactory(AccountBrand.getFromInt(account.brand))
        // Both checks must pass: with CalDAV offered but the brand lacking
        // CalendarContract.AUTHORITY, no switch is added.
        if (!offered || !authorities.hasAuthority(authority)) return
        val androidAccount = account.getAndroidAccount(requireContext())
        preferenceScreen.addPreference(SwitchPreferenceCompat(preferenceManager.context).apply {
            isPersistent = false
            setTitle(title)
            // Read from the system each time the screen is built, since the switch stores nothing
            // itself.
            isChecked = ContentResolver.getSyncAutomatically(androidAccount, authority)
            setOnPreferenceChangeListener { _, enabled ->
                if (enabled == true) syncPermissionRequest.launch(authorities.authorityConfig(authority).permissions().toList().toTypedArray())
                // The system setting changes at once, without waiting for the permission answer.
                ContentResolver.setSyncAutomatically(androidAccount, authority, enabled == true)
                true
            }
        })
    }

    companion object {
        private const val ARG_ACCOUNT_UUID = "AccountSettingsFragment.accountUuid"
        private const val KEY_SENDER_NAME = "account_sender_name"
        private const val KEY_SIGNATURE = "account_signature"

        /**
         * A null uuid is stored as is; the screen then finishes the activity when it is built.
         */
        @JvmStatic
        fun newInstance(accountUuid: String?): AccountSettingsFragment =
            AccountSettingsFragment().apply {
                arguments = Bundle().apply { putString(ARG_ACCOUNT_UUID, accountUuid) }
            }
    }
}
