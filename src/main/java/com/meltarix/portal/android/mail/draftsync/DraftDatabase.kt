package com.meltarix.portal.android.mail.draftsync

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision

/**
 * The drafts, their revisions and the revisions' attachments.
 */
@Database(entities = [Draft::class, Revision::class, DraftAttachment::class], version = 2)
@TypeConverters(DraftTypeConverters::class)
abstract class DraftDatabase : RoomDatabase() {
    abstract fun draftDao(): DraftDao

    abstract fun draftAttachmentDao(): DraftAttachmentDao
}

/**
 * Version 2 records where an attachment comes from (local file, cloud or forwarded mail); older
 * attachments keep no source.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `draft_attachment` ADD COLUMN `sourceType` TEXT")
    }
}
