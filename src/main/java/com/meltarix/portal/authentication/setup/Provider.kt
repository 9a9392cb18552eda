package com.meltarix.portal.authentication.setup

import java.net.URI

/**
 * An entry of the bundled provider list (R.raw.providers). [domain] is a mail domain or a
 * "*."-wildcard; the host of the incoming URI template names the account's brand.
 */
data class Provider(
    var domain: String = "",
    var incoming: Incoming = Incoming(),
) {
    data class Incoming(
        var incomingUriTemplate: URI = URI("rest://unknown:80"),
    )

    /** The brand (eue brand) of accounts of this provider. */
    val brand: String get() = incoming.incomingUriTemplate.host
}
