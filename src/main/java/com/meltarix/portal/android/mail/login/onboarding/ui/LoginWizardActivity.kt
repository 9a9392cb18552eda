package com.meltarix.portal.android.mail.login.onboarding.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the login wizard's steps after a login; the login component injects it.
 */
class LoginWizardActivity : AppCompatActivity()
