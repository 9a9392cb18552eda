/*
 * Enumerated capabilities, each carrying a fixed string value that differs from its constant name.
 */
package com.meltarix.portal.ads.inboxad

enum class Capabilities(val value: String) {
    GOOGLE_PIBA("google_piba"),
    CRITEO_PIBA("criteo_piba"),
    CRITEO_PREBIDDING_PIBA("criteo_piba_prebidding"),
    LEADGEN("upp_iba"),
    PGA("pga_iba")
}
