package com.meltarix.portal.authentication.authenticator

import com.meltarix.portal.android.mail.tracking.TrackerSection

internal object AuthTrackerSections {
    /** The authenticator exchanged an account's legacy token for an OAuth2 refresh token. */
    val MIGRATE_LEGACY_TO_OAUTH2 = TrackerSection("event.authenticator.migrate.legacytooauth2")
}
