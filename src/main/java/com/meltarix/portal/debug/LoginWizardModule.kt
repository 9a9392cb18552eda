package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.manager.LoginWizardConfigBlock
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module showing the onboarding wizard's configuration as the config service sent it:
 * whether the reminder is on, the wizard's and the reminder's timeouts and how often the wizard
 * may be shown. Refreshed on every opening.
 */
class LoginWizardModule(
    private val loginWizardConfigBlock: LoginWizardConfigBlock
) : DebugModuleAdapter() {

    private lateinit var configText: TextView

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_login_wizard, parent, false)
        configText = view.findViewById(R.id.debug_login_wizard_config)
        showConfig()
        return view
    }

    override fun onOpened() {
        showConfig()
    }

    private fun showConfig() {
        configText.text = configText.context.getString(
            R.string.debug_login_wizard_config,
            loginWizardConfigBlock.isReminderEnabled().toString(),
            loginWizardConfigBlock.wizardShownTimeout.toString(),
            loginWizardConfigBlock.reminderShownTimeout.toString(),
            loginWizardConfigBlock.wizardMaxShowCount.toString()
        )
    }
}
