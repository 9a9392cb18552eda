/*
 * Checks UpdatedCardDavContactChangeSet against test doubles. Recorder logs each editor call in
 * order as text, and device builds a Directory that knows only which ids it contains. Applying the
 * change set's transactions to the recorder shows which entities are put, which are deleted, and
 * in what order.
 */
package com.meltarix.davsync.syncframework.carddav

import com.meltarix.davsync.syncframework.carddav.contacts.UpdatedCardDavContactChangeSet
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter
import com.meltarix.davsync.syncframework.contracts.contacts.Contact
import com.meltarix.davsync.syncframework.contracts.contacts.Phone
import com.meltarix.davsync.syncframework.defaults.StringId
import com.meltarix.davsync.syncframework.model.Directory
import com.meltarix.davsync.syncframework.model.Entity
import com.meltarix.davsync.syncframework.model.HashId
import com.meltarix.davsync.syncframework.model.Id
import com.meltarix.davsync.syncframework.model.OnCommitCallback
import com.meltarix.davsync.syncframework.model.TreeEditor
import com.meltarix.davsync.syncframework.model.TreeTransformation
import com.meltarix.davsync.syncframework.model.Type
import ezvcard.Ezvcard
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A contact changed on the server is diffed against the device's copy: every server entity is put, and what the
 * device has beyond the vCard is deleted, after the puts.
 */
class ContactDiffTest {

    /**
     * Records each call as a tag followed by the id. subtreeEditor throws, so the test fails if
     * the change set edits a nested tree.
     */
    private class Recorder : TreeEditor<Contact> {
        val log = mutableListOf<String>()
        override fun delete() { log += "delete" }
        override fun <V : Any?> deleteEntity(id: Id<V>) { log += "del:$id" }
        override fun deleteEntity(id: HashId) { log += "delhash:${id.value()}" }
        override fun <V : Any?> putEntity(entity: Entity<V>) { log += "put:${entity.id()}" }
        override fun <V : Any?> subtreeEditor(id: Id<V>): TreeEditor<V> = throw UnsupportedOperationException()
        override fun commit(version: String?, callback: OnCommitCallback<Contact>) { log += "commit" }
    }

    /**
     * A device copy of contact c1 that knows only membership: contains and iterator use ids,
     * entity and directory lookups throw, and typed listings are empty.
     */
    private fun device(vararg ids: Id<*>) = object : Directory<Contact> {
        override fun id(): Id<Contact> = StringId(Contact.TYPE, "c1")
        override fun version() = "\"old\""
        override fun <V : Any?> contains(id: Id<V>) = ids.contains(id)
        override fun <V : Any?> entity(id: Id<V>): Entity<V> = throw NoSuchElementException()
        override fun <V : Any?> entities(type: Type<V>): Iterator<Entity<V>> = emptyList<Entity<V>>().iterator()
        override fun <V : Any?> directory(id: Id<V>): Directory<V> = throw NoSuchElementException()
        override fun <V : Any?> directories(type: Type<V>): Iterator<Directory<V>> = emptyList<Directory<V>>().iterator()
        override fun transactions(t: TreeTransformation<Contact>) = emptyList<com.meltarix.davsync.syncframework.model.Transaction>().iterator()
        override fun iterator(): MutableIterator<Id<*>> = ids.toMutableList().iterator()
    }

    @Test
    fun serverEntitiesArePutAndStaleDeviceEntitiesDeletedAfterwards() {
        // The card has a UID, an FN and one TEL, so its entities are expected to be uid, name and
        // phone 0301.
        val card = Ezvcard.parse("BEGIN:VCARD\r\nVERSION:4.0\r\nUID:u1\r\nFN:Anna\r\nTEL:0301\r\nEND:VCARD\r\n").first()
        val keptPhone = StringId(Phone.TYPE, "0301")
        val stalePhone = StringId(Phone.TYPE, "0302")
        // The device holds phone 0301, which is also on the card, and 0302, which the card lacks.
        // The lambda given to the adapter returns an empty byte array for any input.
        val changeSet = UpdatedCardDavContactChangeSet(StringId(Contact.TYPE, "c1"), SimpleVCardAdapter(card) { _ -> ByteArray(0) }, device(keptPhone, stalePhone))
        val editor = Recorder()
        // Applies each transaction of the transformation to the recorder, in order.
        changeSet.treeTransformation().forEach { it.apply(editor) }
        // Only 0302 is deleted. All three card entities are put, including 0301 even though the
        // device already has it, and the delete is the last call.
        assertEquals(listOf("del:0302"), editor.log.filter { it.startsWith("del") })
        assertEquals(setOf("put:uid", "put:0301", "put:name"), editor.log.filter { it.startsWith("put") }.toSet())
        assertEquals("del:0302", editor.log.last())
    }
}
