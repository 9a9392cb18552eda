/*
 * Checks SimpleVCardAdapter, which presents a vCard as an iterable of contact entities and writes
 * entities back into it. Every test starts from the same sample card. Adapters built on the same
 * VCard object share it, so an update or delete through one adapter shows in a new adapter on that
 * card.
 */
package com.meltarix.davsync.syncframework.carddav

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday
import com.meltarix.davsync.syncframework.contracts.contacts.Im
import com.meltarix.davsync.syncframework.contracts.contacts.Name
import com.meltarix.davsync.syncframework.contracts.contacts.Phone
import com.meltarix.davsync.syncframework.model.Entity
import com.meltarix.davsync.syncframework.model.Id
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VCardConversionTest {

    /**
     * trimIndent strips the margin, and replace turns the line ends into CRLF. One more CRLF
     * follows END:VCARD.
     */
    private val card = """
        BEGIN:VCARD
        VERSION:4.0
        UID:abc-1
        N:Muster;Anna;;;
        FN:Anna Muster
        TEL;TYPE=WORK,CELL:+49 170 1234567
        TEL;TYPE=HOME,FAX:030 111
        BDAY:--0415
        item1.IMPP:xmpp:anna@example.org
        item1.X-ABLabel:Chat
        CATEGORIES:Friends,Family
        END:VCARD
    """.trimIndent().replace("\n", "\r\n") + "\r\n"

    /**
     * The lambda passed as the second argument returns an empty byte array for any input.
     */
    private fun adapter(vcard: VCard = Ezvcard.parse(card).first()) = SimpleVCardAdapter(vcard) { _ -> ByteArray(0) }

    /**
     * Picks the adapter's entities of one Kotlin type.
     */
    private inline fun <reified T> SimpleVCardAdapter.all(): List<T> = filterIsInstance<T>()

    @Test
    fun vCardPropertiesBecomeContactEntities() {
        val adapter = adapter()
        val phones = adapter.all<Phone>().associate { it.number() to it.getType() }
        // TYPE=WORK,CELL is Android's work mobile (17), HOME,FAX is home fax (5)
        assertEquals(mapOf("+49 170 1234567" to 17, "030 111" to 5), phones)
        val birthday = adapter.all<Birthday>().single()
        // BDAY --0415 has no year, so year is absent while month is 4 and day is 15.
        assertFalse(birthday.year().isPresent)
        assertEquals(4 to 15, birthday.month() to birthday.day())
        // the IMPP's label is the X-ABLabel of its group
        assertEquals("Chat", adapter.all<Im>().single().label())
        assertEquals("Anna", adapter.all<Name>().single().givenName())
        // Each category becomes its own groupmembership entity, and the text of its id is the
        // category name.
        assertEquals(setOf("Friends", "Family"), adapter.filter { it.id().type().toString() == "groupmembership" }.map { it.id().toString() }.toSet())
    }

    @Test
    fun updatingAMultiValuedEntityReplacesItInsteadOfAddingADuplicate() {
        val vcard = Ezvcard.parse(card).first()
        // Putting the work mobile back into the same card must replace the matching TEL: the card
        // still has two numbers, and that number appears once.
        val phone = adapter(vcard).all<Phone>().first { it.getType() == 17 }
        adapter(vcard).update(phone)
        assertEquals(2, vcard.telephoneNumbers.size)
        assertEquals(1, vcard.telephoneNumbers.count { it.text == "+49 170 1234567" })
    }

    @Test
    fun deletingByHashRemovesThePropertyAndItsGroup() {
        val vcard = Ezvcard.parse(card).first()
        val im = adapter(vcard).all<Im>().single()
        // Deleting by the IM entity's hash id removes the IMPP property.
        adapter(vcard).delete(im.id().hashId())
        assertTrue(vcard.impps.isEmpty())
        // the X-ABLabel of the same group went with it
        assertTrue(vcard.getExtendedProperties("X-ABLabel").isEmpty())
        // A new adapter on the same card no longer contains the IM's id.
        assertFalse(adapter(vcard).contains(im.id() as Id<*>))
    }

    @Test(expected = UnsupportedOperationException::class)
    fun theNameCannotBeDeleted() {
        // Deleting the Name entity by its fixed id throws UnsupportedOperationException.
        adapter().delete(Name.ID)
    }

    @Test
    fun entitiesWrittenIntoAnEmptyCardReadBackTheSame() {
        val source = adapter()
        val target = VCard(VCardVersion.V4_0)
        val written = SimpleVCardAdapter(target) { _ -> ByteArray(0) }
        // Writes every entity of the sample into an empty 4.0 card. The card is then serialised
        // and parsed again, so the checks cover the written text as well as the in-memory object.
        source.forEach { entity: Entity<*> -> written.update(entity) }
        val reread = adapter(Ezvcard.parse(Ezvcard.write(target).go()).first())
        // Phone ids, UID, FN and the birthday month survive the round trip.
        assertEquals(source.all<Phone>().map { it.id() }.toSet(), reread.all<Phone>().map { it.id() }.toSet())
        assertEquals("abc-1", target.uid.value)
        assertEquals("Anna Muster", target.formattedName.value)
        assertEquals(4, reread.all<Birthday>().single().month())
    }
}
