package com.meltarix.portal.android.mail.login.weblogin.connection

/**
 * Tells the web login whether the device is online.
 */
interface InternetConnectionService
