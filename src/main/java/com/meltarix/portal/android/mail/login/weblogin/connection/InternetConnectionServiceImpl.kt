package com.meltarix.portal.android.mail.login.weblogin.connection

import android.net.ConnectivityManager

/**
 * Answers from the system's ConnectivityManager.
 */
class InternetConnectionServiceImpl(
    private val connectivityManager: ConnectivityManager,
) : InternetConnectionService
