/*
 * Checks ContactBadgeHelper against the Robolectric application context in three areas: the color
 * derived from an address, the identifier picked for a mail row's badge, and the picture for a
 * trusted sender. The helper is built once per test instance from fresh AddressWrapper, Contacts
 * and ContactBadgeCharacterExtractor objects. mail() fills every other MailListMailItem field with
 * constants, so only the sender, recipient and trusted logo vary between rows.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Contact badges of mail rows: colors per address, the badge's identifier and trusted logos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactBadgeHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ContactBadgeHelper(AddressWrapper(), Contacts(context, AddressWrapper()), ContactBadgeCharacterExtractor(), context)

    /**
     * Only from, to and trustedLogoId change between rows, and sender always mirrors from; id,
     * date and flags are constants that no assertion reads.
     */
    private fun mail(from: String, to: String, trustedLogoId: String? = null) = MailListMailItem(
        id = 1, accountId = 1, folderId = 1, uuid = "u", mailType = null, from = from, to = to, sender = from,
        subject = "s", preview = "p", internalDate = 0, isUnread = true, isStarred = false, trustedLogoId = trustedLogoId,
    )

    @Test
    fun oneAddressKeepsItsColorWhateverTheCaseOrName() {
        val color = helper.generateContactColor("Anna <anna@example.org>")
        assertEquals(color, helper.generateContactColor("ANNA@example.org"))
        // senders that do not parse share the default color
        assertEquals(helper.generateContactColor(null), helper.generateContactColor(""))
    }

    @Test
    fun theBadgeFollowsSenderOrRecipientUnlessATrustedLogoIsKnown() {
        val plain = mail(from = "a@example.org", to = "b@example.org")
        // Without a trusted logo, the flag alone picks the side: false gives the from address,
        // true gives the to address.
        assertEquals("a@example.org", helper.extractBadgeIdentifier(plain, isRecipientImportant = false))
        assertEquals("b@example.org", helper.extractBadgeIdentifier(plain, isRecipientImportant = true))
        // A trusted logo id wins over both addresses, even with isRecipientImportant false.
        assertEquals("logo-7", helper.extractBadgeIdentifier(mail("a@example.org", "b@example.org", "logo-7"), false))
    }

    @Test
    fun aTrustedSenderGetsItsLogoAndAnUnknownIdentifierNone() {
        val trusted = TrustedConfiguration(trustedAvatarUrl = "https://127.0.0.1/logo.svg")
        assertEquals("https://127.0.0.1/logo.svg", helper.createContactPicture("a@example.org", trusted).toString())
        // A null identifier yields no picture, even when the trusted configuration carries an
        // avatar URL.
        assertNull(helper.createContactPicture(null, trusted))
    }
}
