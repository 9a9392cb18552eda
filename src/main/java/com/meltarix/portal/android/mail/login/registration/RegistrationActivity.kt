package com.meltarix.portal.android.mail.login.registration

import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the brand's registration page; the login component injects it.
 */
class RegistrationActivity : AppCompatActivity()
