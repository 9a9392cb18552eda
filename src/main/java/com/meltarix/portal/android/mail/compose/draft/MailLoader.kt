package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import dagger.Reusable
import io.reactivex.Single

@Reusable
internal class MailLoader(
    private val mailDatabase: MailDatabase,
    private val mailBodyLoader: MailBodyLoader
) {

    fun loadMail(mailId: Long) = loadMailEntity(mailId)

    /**
     * When the stored mail has no bodyUri, the body is fetched through mailBodyLoader and its
     * result is emitted instead of the stored entity. Otherwise the stored entity is emitted
     * unchanged.
     */
    private fun loadMailEntity(mailId: Long): Single<MailEntity> =
        Single.fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .flatMap { mail ->
                if (mail.bodyUri == null) {
                    // body not stored locally yet, load it
                    mailBodyLoader.loadMailBody(mailId)
                } else {
                    Single.fromCallable { mail }
                }
            }
}
