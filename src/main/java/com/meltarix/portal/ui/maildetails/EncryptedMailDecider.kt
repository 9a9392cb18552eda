package com.meltarix.portal.ui.maildetails

import android.net.Uri
import com.meltarix.portal.core.BodyFileHelper
import dagger.Reusable
import java.io.File

/**
 * Tells whether a PGP mail's downloaded body is still encrypted. A PGP/MIME mail always is; an
 * inline PGP mail only when its body file holds a PGP message block (a signed-only inline mail is
 * readable as it is).
 */
@Reusable
class EncryptedMailDecider(private val bodyFileHelper: BodyFileHelper) {

    fun isEncryptedMail(pgpType: String?, bodyUriString: String?): Boolean {
        if (pgpType == null) return false
        if (pgpType.contains("pgp/mime")) return true
        if (!pgpType.contains("pgp/inline") || bodyUriString == null) return false
        val bodyFile = Uri.parse(bodyUriString).path?.let { File(it) } ?: return false
        return bodyFile.isFile && bodyFile.useLines { lines -> lines.any { it.contains(PGP_MESSAGE_HEADER) } }
    }

    private companion object {
        const val PGP_MESSAGE_HEADER = "-----BEGIN PGP MESSAGE-----"
    }
}
