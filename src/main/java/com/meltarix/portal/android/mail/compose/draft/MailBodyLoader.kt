package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.ComposeModule
import dagger.Reusable
import io.reactivex.Single

@Reusable
class MailBodyLoader(
    private val mailDatabase: MailDatabase,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
) {
    /**
     * Downloads the body of the mail with the given id and returns the stored mail as [Single].
     * Fails with a [BodyDownloadException] if the download did not succeed.
     */
    fun loadMailBody(mailId: Long): Single<MailEntity> {
        // An upstream that completes without an item counts as a failure through the false
        // default, and more than one item is an error. The database read blocks the thread the
        // Single runs on.
        return composeModulePlugin.downloadBody(mailId)
            .single(false)
            .map { success ->
                if (!success) {
                    throw BodyDownloadException("Downloading the body to quote from remote failed")
                } else {
                    mailDatabase.mailDao().getMailBlocking(mailId)
                }
            }
    }
}
