package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.StringRes

/**
 * An error the sign-in screen shows as a snackbar, by its message resource.
 */
class NetIdError(@StringRes val messageRes: Int)
