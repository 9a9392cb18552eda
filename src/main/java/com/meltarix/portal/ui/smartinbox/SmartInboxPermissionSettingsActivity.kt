/*
 * onCreate injects first, closes when the account extra is missing, then builds the layout and a
 * view model for that account. Row taps reach the view model only while online; two coroutines
 * apply its state map and toast each failed change, and the load request comes last, after both
 * have subscribed.
 */
package com.meltarix.portal.ui.smartinbox

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import de.web.mobile.android.mail.R
import kotlinx.coroutines.launch

/**
 * A settings screen with the one smart inbox permission [permissionType] of the account given in
 * [EXTRA_ACCOUNT_UUID]: the row shows the stored permission, a tap gives or withdraws it while
 * online. Without an account there is nothing to set and it closes.
 */
abstract class SmartInboxPermissionSettingsActivity(
    private val permissionType: PermissionType,
    @StringRes private val titleResId: Int,
    @StringRes private val messageResId: Int,
) : AppCompatActivity() {

    abstract var trackerHelper: Tracker

    abstract var connectivityManagerWrapper: ConnectivityManagerWrapper

    /** Injects the concrete screen through the application component. */
    protected abstract fun inject()

    private lateinit var viewModel: SmartInboxSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede any read of the injected fields; it also runs when the screen then closes.
        inject()
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)
        // The early return keeps the rest of onCreate from running after finish, so no view or
        // view model is built.
        if (accountUuid.isNullOrEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.smart_inbox_permission_settings_activity)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(titleResId)

        // After a configuration change the provider returns the model kept for this activity; the
        // uuid factory is used only on first creation.
        viewModel = ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUuid))[SmartInboxSettingsViewModel::class.java]
        val row = findViewById<SmartInboxSettingsView>(R.id.smartInboxPermissionSettingsRow)
        row.findViewById<TextView>(R.id.smartInboxSettingsTitleTextView).setText(titleResId)
        row.setMessage(messageResId, "")
        row.onSettingsViewClicked = object : SmartInboxSettingsView.OnSettingsViewClicked {
            override fun onCheckClicked(settingsView: View, isChecked: Boolean) {
                // Checked at tap time; an offline tap only shows a toast and sends nothing to the
                // view model.
                if (connectivityManagerWrapper.isConnectedToInternet) {
                    viewModel.setPermission(permissionType, isChecked)
                } else {
                    Toast.makeText(this@SmartInboxPermissionSettingsActivity, R.string.smart_inbox_settings_offline, Toast.LENGTH_LONG).show()
                }
            }

            // Link taps do nothing on this screen.
            override fun onLinkClicked(settingsView: View) = Unit
        }
        lifecycleScope.launch {
            // The map may hold several types; only this screen's type is applied, and a map
            // without it leaves the row unchanged.
            viewModel.states.collect { states -> states[permissionType]?.let(row::applyState) }
        }
        lifecycleScope.launch {
            viewModel.changeFailed.collect {
                Toast.makeText(this@SmartInboxPermissionSettingsActivity, R.string.smart_inbox_settings_change_failed, Toast.LENGTH_LONG).show()
            }
        }
        // lifecycleScope dispatches on Main.immediate, so both launches above have reached collect
        // before this single-type load starts.
        viewModel.load(listOf(permissionType))
    }

    /**
     * Up finishes this screen instead of navigating to a parent activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_ACCOUNT_UUID = "SmartInboxSettings.AccountUuid"
    }
}
