package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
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
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import de.web.mobile.android.mail.R
import javax.inject.Inject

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

    override fun onCreate(savedInstanceState: Bundle?) {
        MailHostApiComponentProvider.getMailHostApiComponent().inject(this)
        // The activity's view model, so the removal the activity starts and this screen agree.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AccountSettingsViewModel::class.java]
        account = requireArguments().getString(ARG_ACCOUNT_UUID)?.let { preferences.getAccount(it) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val account = account
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        preferenceScreen = screen
        if (account == null) {
            // The account was removed meanwhile; there is nothing to set.
            activity?.finish()
            return
        }

        screen.addPreference(EditTextPreference(context).apply {
            key = KEY_SENDER_NAME
            isPersistent = false
            setTitle(R.string.account_settings_sender_name)
            setDialogTitle(R.string.account_settings_sender_name)
            text = account.name
            summary = account.name
            setOnPreferenceChangeListener { preference, newValue ->
                val name = (newValue as String).trim()
                account.name = name
                account.save(preferences)
                preference.summary = name
                viewModel.changeSenderName(account, name)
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
                trackerHelper.callTracker(account.id, MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT)
                ConfirmRemovalAccountDialogFragment.newInstance(account.uuid, account.email)
                    .show(parentFragmentManager, "dialog_remove_account")
                true
            }
        })
    }

    companion object {
        private const val ARG_ACCOUNT_UUID = "AccountSettingsFragment.accountUuid"
        private const val KEY_SENDER_NAME = "account_sender_name"
        private const val KEY_SIGNATURE = "account_signature"

        @JvmStatic
        fun newInstance(accountUuid: String?): AccountSettingsFragment =
            AccountSettingsFragment().apply {
                arguments = Bundle().apply { putString(ARG_ACCOUNT_UUID, accountUuid) }
            }
    }
}
