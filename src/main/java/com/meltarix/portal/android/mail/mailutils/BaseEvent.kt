package com.meltarix.portal.android.mail.mailutils

/**
 * Common base of the events the mail modules hand to the app's screens.
 */
abstract class BaseEvent
