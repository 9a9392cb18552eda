package com.meltarix.portal.consents

/**
 * A consent flag of the account's TRACO consent record; value is the key under which the consent
 * service sends it (for example TGP or BRAIN_TRACKING).
 */
enum class TracoFlag(val value: String) {
    FULL_CONSENT("FULL_CONSENT"),
    TGP("TGP"),
    BRAIN_TRACKING("BRAIN_TRACKING"),
    AGOF_TRACKING("AGOF_TRACKING"),
    OEWA_TRACKING("OEWA_TRACKING"),
    UIMSERV_TRACKING("UIMSERV_TRACKING"),
    ADITION_ADS("ADITION_ADS"),
    APPMON_PERFORMANCE_TRACING("APPMON_PERFORMANCE_TRACING")
}
