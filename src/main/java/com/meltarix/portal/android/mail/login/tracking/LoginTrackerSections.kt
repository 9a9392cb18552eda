/*
 * Defines the login and account-setup tracking keys as shared TrackerSection constants, each
 * wrapping one dotted string. Keys start with pi, click or event, and most sit under
 * setup.accountadd, so callers pass these objects rather than raw strings and a changed key needs
 * editing only here.
 */
package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * As an object, every constant is created once on first access and reused by all callers.
 */
internal object LoginTrackerSections {
    internal val PI_LOGIN_SCREEN_IS_SHOWN = TrackerSection("pi.setup.accountadd.start")
    internal val CLICK_FORGOT_PASSWORD = TrackerSection("click.setup.accountadd.start.passwordforgotten")
    internal val PI_LOGIN_LANDING_PAGE_SHOWN = TrackerSection("pi.loginLandingPage.view")
    internal val EVENT_WEB_LOGIN_START = TrackerSection("event.weblogin.start")
    internal val EVENT_WEB_LOGIN_SUCCESS = TrackerSection("event.weblogin.success")
    internal val LOGIN_CLICKED = TrackerSection("click.loginLandingPage.login")
    /**
     * These module entries share the setup.accountadd.module prefix, keeping their view, enable
     * and skip keys grouped.
     */
    internal val PI_MODULE_IS_SHOWN = TrackerSection("pi.setup.accountadd.module.view")
    internal val EVENT_MODULE_ENABLE = TrackerSection("click.setup.accountadd.module.enable")
    internal val CLICK_MODULE_SKIP = TrackerSection("click.setup.accountadd.module.skip")
    internal val PI_MODULE_ACCOUNT_ADDED = TrackerSection("pi.setup.accountadd.success")
    internal val REGISTRATION_CLICKED = TrackerSection("click.setup.accountadd.start.registration")
    internal val REGISTRATION_CANCELED = TrackerSection("click.setup.accountadd.start.cancel")
    internal val REGISTRATION_FINISHED = TrackerSection("click.setup.accountadd.start.finish")
    internal val REGISTRATION_THIRD_PARTY_LANDING_PAGE =
        TrackerSection("click.setup.accountadd.start.mailcollector.help")
    internal val PERMISSION_GRANTED = TrackerSection("event.setup.accountadd.module.permission.granted")
    internal val PERMISSION_DENIED = TrackerSection("event.setup.accountadd.module.permission.denied")
    /**
     * The two flow events differ only in their last segment, authorizationcodeflow versus
     * passwordflow.
     */
    internal val EVENT_AUTHORIZATION_CODE_FLOW =
        TrackerSection("event.setup.accountadd.authorizationcodeflow")
    internal val EVENT_PASSWORD_FLOW = TrackerSection("event.setup.accountadd.passwordflow")
    /**
     * The notification permission keys sit outside setup.accountadd, apart from the setup keys.
     */
    internal val EVENT_NOTIFICATION_PERMISSION_ASKED =
        TrackerSection("event.notificationpermission.view")
    internal val EVENT_NOTIFICATION_PERMISSION_ALLOWED =
        TrackerSection("click.notificationpermission.allow")
    internal val EVENT_NOTIFICATION_PERMISSION_NOT_ALLOWED =
        TrackerSection("click.notificationpermission.dontallow")
}
