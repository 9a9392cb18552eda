/*
 * Declares the outbox's Room database with its two tables and its Date converter;
 * OutboxDatabase_Impl creates the schema and hands out the two DAOs.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail

/**
 * The queued mails and their attachments, apart from the mail database.
 */
@Database(entities = [OutboxMail::class, OutboxAttachment::class], version = 1)
@TypeConverters(OutboxTypeConverters::class)
abstract class OutboxDatabase : RoomDatabase() {
    /**
     * Returns the same OutboxDao for the life of one database instance.
     */
    abstract fun outboxDao(): OutboxDao

    /**
     * Likewise created once and reused for the attachment table.
     */
    abstract fun outboxAttachmentDao(): OutboxAttachmentDao
}
