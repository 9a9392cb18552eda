/*
 * Builds a version-1 drafts database by hand with raw SQLite, holding one draft, one revision and
 * one attachment, then opens it through Room with MIGRATION_1_2. The test checks that the old
 * attachment survives with a null sourceType, that the migrated table accepts a sourceType holding
 * an enum name, and that the draft's latest revision is still found for account 3.
 */
package com.meltarix.portal.android.mail.draftsync

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Drafts stored by version 1 survive the upgrade; their attachments have no source yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftDatabaseMigrationTest {

    @Test
    fun version1AttachmentsAreKeptWithoutSource() {
        val context = RuntimeEnvironment.getApplication()
        // The file must be named drafts, the name Room opens below; parent directories are made
        // first so SQLite can create the file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("drafts").apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `remoteUid` TEXT)")
            db.execSQL(
                "CREATE TABLE `revision` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftId` INTEGER NOT NULL, " +
                    "`timeSaved` INTEGER NOT NULL, `syncState` TEXT NOT NULL, `bodyUri` TEXT, `quotedMailUri` TEXT, " +
                    "`subject` TEXT NOT NULL, `senderRealName` TEXT NOT NULL, `senderMail` TEXT NOT NULL, " +
                    "`searchSnippet` TEXT NOT NULL, `to` TEXT NOT NULL, `cc` TEXT NOT NULL, `bcc` TEXT NOT NULL, " +
                    "`priority` TEXT NOT NULL, `dispositionNotificationRequested` INTEGER NOT NULL)"
            )
            db.execSQL(
                "CREATE TABLE `draft_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `revisionId` INTEGER NOT NULL, " +
                    "`attachmentUri` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUri` TEXT, `size` INTEGER, `contentType` TEXT)"
            )
            // AUTOINCREMENT gives this draft id 1, which the revision's draftId relies on;
            // accountId 3 is what getLatestRevisions asks for later.
            db.execSQL("INSERT INTO draft (accountId) VALUES (?)", arrayOf(3))
            db.execSQL(
                "INSERT INTO revision (draftId, timeSaved, syncState, subject, senderRealName, senderMail, searchSnippet, " +
                    "`to`, cc, bcc, priority, dispositionNotificationRequested) VALUES (1, 0, 'SYNCED', 's', '', '', '', '', '', '', 'NORMAL', 0)"
            )
            // Linked to revision 1; the version-1 table has no sourceType column.
            db.execSQL("INSERT INTO draft_attachment (revisionId, attachmentUri, name, size) VALUES (1, 'file:/a.pdf', 'a.pdf', 5)")
            // Sets the database's user version to 1, so Room migrates from it with MIGRATION_1_2
            // when it opens the file.
            db.version = 1
        }

        // allowMainThreadQueries lets the DAO calls below run on the test thread.
        val database = Room.databaseBuilder(context, DraftDatabase::class.java, "drafts")
            .addMigrations(MIGRATION_1_2).allowMainThreadQueries().build()
        val attachment = database.draftAttachmentDao().getAttachmentsForRevision(1).single()
        assertEquals("a.pdf", attachment.name)
        assertNull(attachment.sourceType)

        // Raw insert into the migrated table: it needs the new sourceType column, and the stored
        // enum name has to read back as the enum.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO draft_attachment (revisionId, attachmentUri, name, sourceType) VALUES (?, ?, ?, ?)",
            arrayOf(1, "../../Mail/1/Attachment/2", "b.txt", DraftAttachmentSourceType.FORWARDED.name)
        )
        // Index 1 is the second attachment of revision 1, the one just inserted.
        assertEquals(DraftAttachmentSourceType.FORWARDED, database.draftAttachmentDao().getAttachmentsForRevision(1)[1].sourceType)
        // The single revision of account 3's draft is still found after the upgrade.
        assertEquals(1, database.draftDao().getLatestRevisions(3).size)
        database.close()
    }
}
