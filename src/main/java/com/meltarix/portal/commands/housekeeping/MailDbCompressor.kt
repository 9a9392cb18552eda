package com.meltarix.portal.commands.housekeeping

import com.meltarix.portal.android.database.room.MailDatabase
import javax.inject.Inject
import timber.log.Timber

/**
 * Gives the space of deleted mails back to the file system: VACUUM rebuilds the mail database
 * file. It must not run inside a transaction.
 */
class MailDbCompressor @Inject constructor(private val mailDatabase: MailDatabase) {

    fun compress() {
        val database = mailDatabase.openHelper.writableDatabase
        database.query("PRAGMA wal_checkpoint(TRUNCATE)").close()
        database.execSQL("VACUUM")
        Timber.d("Mail database compressed")
    }
}
