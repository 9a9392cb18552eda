/*
 * Pairs a domain string with a mutable flag marking it trusted.
 */
package com.meltarix.portal.android.mail.emig.room

data class Domain(
    var domain: String,
    var isTrusted: Boolean
)
