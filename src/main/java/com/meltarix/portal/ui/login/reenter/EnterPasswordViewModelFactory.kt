/*
 * Holds the objects the re-login screen's parts are made from. The component fills its lateinit
 * fields through field injection, and the class has no logic of its own. Reading any field before
 * that injection has run throws UninitializedPropertyAccessException. Anything that uses this
 * holder must first let the component inject it.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * What the re-login screen's parts are built from; the component fills it.
 */
class EnterPasswordViewModelFactory {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var enterPasswordNotificationManager: EnterPasswordNotificationManager

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler
}
