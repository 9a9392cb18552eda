/*
 * Takes one mail from its stored body file to a decrypted HTML file. A missing mail or body throws
 * CommandException; every later failure returns a DecryptionResult with a code. In between, the
 * steps are: cut out the armored block, pick the first encrypted packet whose key the account
 * holds, and unlock that key. Then unwrap optional compression and a one-pass signature list, read
 * the literal data, check integrity and the signature, and write the file. armoredMessage prepares
 * the input text, toHtml and MimePart shape the output, and cancel is looked at once, after the
 * data is read.
 */
package com.meltarix.portal.commands.mail

import android.net.Uri
import android.text.Html
import android.text.TextUtils
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.mailview.helper.CancelableCommand
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import org.bouncycastle.openpgp.PGPCompressedData
import org.bouncycastle.openpgp.PGPEncryptedDataList
import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPOnePassSignatureList
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData
import org.bouncycastle.openpgp.PGPSignatureList
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import timber.log.Timber

/**
 * Decrypts the downloaded body of a PGP mail (the armored message in it, inline or PGP/MIME) with
 * the account's secret key. Without a password given, the account's kept password is tried. The
 * clear text (the HTML or plain part of a decrypted MIME entity) is written to a cache file
 * ("inlined_body_decrypted_<mail>.html", removed when the mail view closes); a valid signature
 * by a known public key names its signer.
 */
class DecryptMailCommand(
    private val mailId: Long,
    private val privateKeyPassword: String?,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
) : CancelableCommand<DecryptionResult> {

    /**
     * Written by cancel on another thread and read once in doCommand after all clear text is read.
     * A cancel arriving after that point has no effect, and a canceled run reports RESULT_ERROR.
     */
    @Volatile
    private var canceled = false

    override fun cancel() {
        canceled = true
    }

    @Throws(CommandException::class)
    override fun doCommand(): DecryptionResult {
        val mail = mailProviderClient.getMail(mailId) ?: throw CommandException("Mail $mailId not found")
        val context = preferences.context
        // A missing URI, a URI without a path, or a path that is not an existing regular file all
        // lead to the exception below.
        val body = mail.localBodyUri?.let { Uri.parse(it).path }?.let(::File)?.takeIf { it.isFile }
            ?: throw CommandException("Body of mail $mailId is not downloaded")
        // An account without a key manager counts as having no private key, and the body is not
        // read at all.
        val keyManager = KeyManager.fromAccountId(mail.accountId) ?: return result(RESULT_NO_PRIVATE_KEY)
        return try {
            val armored = armoredMessage(body.readText()) ?: return result(RESULT_ERROR)
            // getDecoderStream strips the ASCII armor. firstObject skips packets before the
            // encrypted data list, and a stream without such a list is an error.
            val encrypted = PGPObjectFactory(PGPUtil.getDecoderStream(armored.byteInputStream()), BcKeyFingerprintCalculator())
                .firstObject { it is PGPEncryptedDataList } as? PGPEncryptedDataList ?: return result(RESULT_ERROR)
            // Packets are tried in the order they appear, and password-based ones are skipped. The
            // first public-key packet whose key ID has a secret key decides, so a message for
            // several recipients decrypts with whichever of the account's keys comes first.
            val (data, secretKey) = encrypted.encryptedDataObjects.asSequence()
                .filterIsInstance<PGPPublicKeyEncryptedData>()
                .mapNotNull { data -> keyManager.getSecretKey(context, data.keyID)?.let { data to it } }
                .firstOrNull() ?: return result(RESULT_NO_PRIVATE_KEY)
            // An empty given password counts as none, so the kept one is used. When neither
            // exists, a wrong-password result is returned without trying the key.
            val password = privateKeyPassword?.takeIf { it.isNotEmpty() }
                ?: PrivateKeyPasswordDelegate(context, mail.accountId).privateKeyPassword
                ?: return result(RESULT_WRONG_PASSWORD)
            val privateKey = try {
                // A PGPException while unlocking is reported as a wrong password rather than as a
                // general error.
                secretKey.extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(password.toCharArray()))
            } catch (e: PGPException) {
                return result(RESULT_WRONG_PASSWORD)
            }
            var factory = PGPObjectFactory(data.getDataStream(BcPublicKeyDataDecryptorFactory(privateKey)), BcKeyFingerprintCalculator())
            var next = factory.nextObject()
            // Only one compression layer is unwrapped; later objects come from the inner factory.
            if (next is PGPCompressedData) {
                factory = PGPObjectFactory(next.dataStream, BcKeyFingerprintCalculator())
                next = factory.nextObject()
            }
            val onePass = next as? PGPOnePassSignatureList
            if (onePass != null) next = factory.nextObject()
            val literal = next as? PGPLiteralData ?: return result(RESULT_ERROR)
            // The whole clear text is held in memory, because it is needed both for the signature
            // check and for the file.
            val clear = ByteArrayOutputStream().also { literal.inputStream.copyTo(it) }.toByteArray()
            // the signature follows the text; it is read before the integrity check consumes the rest
            val signatures = if (onePass != null && !onePass.isEmpty) factory.nextObject() as? PGPSignatureList else null
            // verify checks the integrity packet, which can only be done once the data stream has
            // been read to its end; that is why it follows the literal and signature reads. Data
            // without integrity protection is refused.
            if (canceled || !data.isIntegrityProtected || !data.verify()) return result(RESULT_ERROR)
            var signedBy: String? = null
            // Only the first one-pass signature is checked, against the first trailing signature.
            // An unknown signer key leaves signedBy null, just as a failed check does, and the
            // mail still decrypts.
            if (onePass != null && !onePass.isEmpty) {
                val signature = onePass[0]
                keyManager.getPublicKey(context, signature.keyID)?.let { signer ->
                    signature.init(BcPGPContentVerifierBuilderProvider(), signer)
                    signature.update(clear)
                    if (signatures != null && !signatures.isEmpty && signature.verify(signatures[0])) {
                        signedBy = signer.userIDs.asSequence().firstOrNull()
                    }
                }
            }
            // There is one file per mail id, and it is overwritten on each successful decryption.
            val out = File(context.cacheDir, "inlined_body_decrypted_$mailId.html")
            out.writeText(toHtml(String(clear, Charsets.UTF_8)))
            DecryptionResult(Uri.fromFile(out), DecryptionResult.RESULT_OK, signedBy)
        } catch (e: IOException) {
            Timber.w(e, "Mail %d not decrypted", mailId)
            result(RESULT_ERROR)
        } catch (e: PGPException) {
            Timber.w(e, "Mail %d not decrypted", mailId)
            result(RESULT_ERROR)
        }
    }

    private fun result(code: Int) = DecryptionResult(null, code)

    /**
     * Reads and discards objects until one matches; the end of the stream gives null.
     */
    private fun PGPObjectFactory.firstObject(predicate: (Any) -> Boolean): Any? {
        while (true) {
            val next = nextObject() ?: return null
            if (predicate(next)) return next
        }
    }

    /** The armored PGP message in the body; an HTML body is read as its text first. */
    private fun armoredMessage(body: String): String? {
        val text = if (body.contains(BEGIN)) body else return null
        // A body containing <br or <p in any case is treated as HTML and turned into text first.
        // This converts line breaks to newlines and unescapes entities before the armor is cut
        // out.
        val plain = if (text.contains("<br", ignoreCase = true) || text.contains("<p", ignoreCase = true)) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            text
        }
        // BEGIN may not survive the conversion, so start can be -1. indexOf with a negative start
        // searches from 0, and the check below then returns null.
        val start = plain.indexOf(BEGIN)
        val end = plain.indexOf(END, start)
        // The substring runs from BEGIN through the whole END marker, so "abc" + armor + "xyz"
        // leaves only the armor.
        return if (start < 0 || end < 0) null else plain.substring(start, end + END.length)
    }

    /** The decrypted text as HTML: a MIME entity's HTML part, else its plain part, escaped. */
    private fun toHtml(clear: String): String {
        val part = MimePart.parse(clear)
        return when {
            part.isHtml -> part.text
            // A MIME part that is not HTML, or any text not starting with "<", is escaped and
            // wrapped in a pre block that keeps its line breaks. Other non-MIME text is kept as
            // HTML.
            part.isMime || !clear.trimStart().startsWith("<") ->
                "<pre style=\"white-space: pre-wrap\">${TextUtils.htmlEncode(part.text)}</pre>"
            else -> clear
        }
    }

    /** A decrypted PGP/MIME entity: headers, and the text of its first HTML or plain part. */
    private class MimePart(val isMime: Boolean, val isHtml: Boolean, val text: String) {
        companion object {
            fun parse(entity: String): MimePart {
                // Line endings are normalized so the first blank line separates headers from
                // content; a text without a blank line is all headers and has empty content.
                val split = entity.replace("\r\n", "\n").split("\n\n", limit = 2)
                // Folded lines are joined first. Header names are trimmed and lowercased, and
                // lines with no colon after the first character are dropped. For a repeated name,
                // toMap keeps the last value.
                val headers = split[0].replace(Regex("\n[ \t]+"), " ").lines()
                    .mapNotNull { line -> line.indexOf(':').takeIf { it > 0 }?.let { line.substring(0, it).trim().lowercase() to line.substring(it + 1).trim() } }
                    .toMap()
                val contentType = headers["content-type"] ?: return MimePart(false, false, entity)
                val content = split.getOrElse(1) { "" }
                // Takes the boundary with or without quotes, up to a quote or a semicolon:
                // boundary="b1"; charset gives b1.
                val boundary = Regex("boundary=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(contentType)?.groupValues?.get(1)
                if (contentType.startsWith("multipart/", ignoreCase = true) && boundary != null) {
                    // Splitting "x\n--b\nA\n--b--\n" on --b gives "x\n", "\nA\n" and "--\n".
                    // Dropping the preamble and the piece after the closing delimiter leaves
                    // "\nA\n", which is trimmed and parsed as a part.
                    val parts = content.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.map { parse(it.trimStart('\n')) }
                    // Nested multiparts are parsed the same way. The first HTML part wins, then
                    // the first MIME part; if there is neither, the result is an empty MIME part.
                    return parts.firstOrNull { it.isHtml } ?: parts.firstOrNull { it.isMime } ?: MimePart(true, false, "")
                }
                // Decoded bytes are always read as UTF-8, whatever charset the part names. The
                // MIME Base64 decoder ignores line breaks.
                val decoded = when (headers["content-transfer-encoding"]?.lowercase()) {
                    "base64" -> String(java.util.Base64.getMimeDecoder().decode(content.trim()), Charsets.UTF_8)
                    "quoted-printable" -> decodeQuotedPrintable(content)
                    else -> content
                }
                return MimePart(true, contentType.startsWith("text/html", ignoreCase = true), decoded)
            }

            /**
             * Soft line breaks are removed first. =XX with two hex digits becomes that byte, and
             * any other character is written as its UTF-8 bytes: caf=C3=A9 gives café.
             */
            private fun decodeQuotedPrintable(text: String): String {
                val bytes = ByteArrayOutputStream()
                val joined = text.replace("=\n", "")
                var index = 0
                while (index < joined.length) {
                    val char = joined[index]
                    // An = too close to the end, or not followed by hex digits, is kept literally.
                    if (char == '=' && index + 2 < joined.length) {
                        joined.substring(index + 1, index + 3).toIntOrNull(16)?.let {
                            bytes.write(it)
                            index += 3
                            continue
                        }
                    }
                    bytes.write(char.toString().toByteArray(Charsets.UTF_8))
                    index++
                }
                return String(bytes.toByteArray(), Charsets.UTF_8)
            }
        }
    }

    private companion object {
        const val BEGIN = "-----BEGIN PGP MESSAGE-----"
        const val END = "-----END PGP MESSAGE-----"
        /**
         * Failure codes passed to result(); success uses DecryptionResult.RESULT_OK.
         */
        const val RESULT_ERROR = 2
        const val RESULT_WRONG_PASSWORD = 8
        const val RESULT_NO_PRIVATE_KEY = 9
    }
}
