package com.meltarix.portal.android.mail.login.login.ui

import androidx.fragment.app.Fragment

/**
 * The password login form as a fragment; the login component injects it.
 */
class LoginFragment : Fragment()
