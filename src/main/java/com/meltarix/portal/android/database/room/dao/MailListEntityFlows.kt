package com.meltarix.portal.android.database.room.dao

import android.database.sqlite.SQLiteException
import com.meltarix.portal.android.database.room.entities.MailListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * The mails of a folder that is not (or no longer) in the database: a folder removed by a sync
 * while its list is shown ends the query with an SQLite error; the list then shows no mails
 * instead of ending the flow. Other errors pass on.
 */
fun Flow<List<MailListEntity>>.handleUnknownFolder(): Flow<List<MailListEntity>> =
    catch { throwable ->
        if (throwable is SQLiteException) {
            Timber.w(throwable, "Mails of an unknown folder")
            emit(emptyList())
        } else {
            throw throwable
        }
    }
