/*
 * Walks the user through the login wizard's steps for one account, which the login component's
 * helper supplies already sorted. Each "next" tap suspends on the current step's activate in the
 * lifecycle coroutine scope and then advances, while "not now" advances without activating.
 * current indexes steps and survives recreation through the saved state, and moving past the last
 * index finishes the activity. The activating flag keeps both buttons idle while an activation
 * runs.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.tracking.Source
import de.web.mobile.android.mail.R
import kotlinx.coroutines.launch

/**
 * Shows the login wizard's steps after a login, one page each in the helper's order: "next"
 * switches on what the step offers, "not now" leaves it off; after the last step the wizard
 * closes. The login component injects it.
 */
class LoginWizardActivity : AppCompatActivity(), LoginWizardHostCallback {

    private lateinit var steps: List<LoginWizardStep>
    private var current = 0
    private var activating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        val helper = LoginModule.getLoginComponent().loginWizardHelper
        // A missing account extra is passed on as an empty string.
        steps = helper.getSortedLoginWizardSteps(intent.getStringExtra(EXTRA_ACCOUNT_UUID).orEmpty(), this)
        // savedInstanceState is null only on a fresh start, not after recreation. A missing source
        // extra counts as SNACKBAR, while an unknown name makes Source.valueOf throw.
        if (savedInstanceState == null) {
            // counted once per opening, so the reminder's timeout and show count hold
            helper.updateTargetGroup(Source.valueOf(intent.getStringExtra(EXTRA_SOURCE) ?: Source.SNACKBAR.name))
            helper.updateWizardShownTime()
            helper.updateWizardShownCount()
        }
        current = savedInstanceState?.getInt(STATE_STEP) ?: 0
        setContentView(R.layout.activity_login_wizard)
        findViewById<Button>(R.id.login_wizard_next).setOnClickListener {
            // Checked before launching, so a second tap during a running activation, or a tap
            // after the last step, starts nothing.
            if (activating || current >= steps.size) return@setOnClickListener
            activating = true
            lifecycleScope.launch {
                try {
                    steps[current].activate()
                } finally {
                    activating = false
                }
                nextStep()
            }
        }
        findViewById<Button>(R.id.login_wizard_skip).setOnClickListener {
            if (!activating && current < steps.size) nextStep()
        }
        showStep()
    }

    private fun nextStep() {
        // With three steps, a tap on index 2 raises current to 3, which is not below 3, so the
        // activity finishes.
        if (++current < steps.size) showStep() else finish()
    }

    override fun requestPermissions(vararg permissions: String) {
        // The request returns before the user answers, so a step's activate goes on at once. The
        // request code is fixed at 0.
        ActivityCompat.requestPermissions(this, arrayOf(*permissions), 0)
    }

    private fun showStep() {
        findViewById<TextView>(R.id.login_wizard_step_title).setText(steps[current].title)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the page index across rotation; onCreate reads it back under STATE_STEP.
        outState.putInt(STATE_STEP, current)
    }

    companion object {
        const val EXTRA_SOURCE = "LoginWizardActivity.source"
        const val EXTRA_ACCOUNT_UUID = "LoginWizardActivity.accountUuid"
        private const val STATE_STEP = "LoginWizardActivity.step"

        /** Opens the wizard for the account [accountUuid], started from [source]. */
        @JvmStatic
        fun getIntent(context: Context, source: Source, accountUuid: String): Intent =
            Intent(context, LoginWizardActivity::class.java)
                .putExtra(EXTRA_SOURCE, source.name)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
