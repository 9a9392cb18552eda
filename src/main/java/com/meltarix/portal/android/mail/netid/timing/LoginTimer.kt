package com.meltarix.portal.android.mail.netid.timing

import com.meltarix.portal.TimeRetriever

/**
 * Times a partner sign-in, on the app's clock.
 */
class LoginTimer(private val timeProvider: TimeRetriever)
