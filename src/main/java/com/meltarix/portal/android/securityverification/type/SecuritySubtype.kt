package com.meltarix.portal.android.securityverification.type

/**
 * The kinds of security push the app subscribes to. The ui variant names the kind in tracking
 * labels.
 */
enum class SecuritySubtype(private val uiVariant: String) {
    SUSPICIOUS_LOGIN("generic"),
    UNVERIFIED_LOGIN("unknownDevice");

    /**
     * The tracking label of this kind when started from [initiatingSource], e.g.
     * "uivariant=unknownDevice_push".
     */
    fun trackingLabel(initiatingSource: SecurityInitiatingSource = SecurityInitiatingSource.PUSH_NOTIFICATION): String =
        "uivariant=${uiVariant}_${initiatingSource.trackingSuffix}"
}
