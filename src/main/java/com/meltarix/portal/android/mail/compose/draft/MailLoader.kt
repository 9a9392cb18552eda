package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import dagger.Reusable
import io.reactivex.Single
import java.io.File
import java.net.URI

@Reusable
internal class MailLoader(
    private val mailDatabase: MailDatabase,
    private val mailBodyLoader: MailBodyLoader
) {

    fun loadMail(mailId: Long) = loadMailEntity(mailId)

    /**
     * When the stored mail's body file is missing (no bodyUri, or a synced mail's file that its
     * download has not written yet), the body is fetched through mailBodyLoader and its
     * result is emitted instead of the stored entity. Otherwise the stored entity is emitted
     * unchanged.
     */
    private fun loadMailEntity(mailId: Long): Single<MailEntity> =
        Single.fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .flatMap { mail ->
                if (mail.bodyUri?.let { File(URI.create(it.replace("file:///", "file:/"))).exists() } != true) {
                    // body not stored locally yet, load it
                    mailBodyLoader.loadMailBody(mailId)
                } else {
                    Single.fromCallable { mail }
                }
            }
}
