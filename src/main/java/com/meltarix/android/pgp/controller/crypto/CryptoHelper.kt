package com.meltarix.android.pgp.controller.crypto

import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Crypto set-up shared by the PGP code.
 */
object CryptoHelper {
    /**
     * Puts the full Bouncy Castle provider first, replacing the platform's cut-down one of the same name.
     */
    @JvmStatic
    fun installBouncyCastleProvider() {
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME)
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }
}
