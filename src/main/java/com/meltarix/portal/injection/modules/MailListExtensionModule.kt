package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

/**
 * The mail list's connectors for the folders that other modules own, keyed by the folder type's
 * value: drafts (draft sync) and outbox (outbox sync). Items there can only be deleted from the
 * list; opening one goes back to its compose screen or its send state.
 */
@Module
class MailListExtensionModule {

    @Provides
    @IntoMap
    @IntKey(FolderType.ImapFolder.DRAFTS_VALUE)
    fun provideDraftsFolderConnector(
        draftsGetter: DraftsGetter,
        draftsDeletionActionHandler: DraftsDeletionActionHandler,
        draftFolderObserver: DraftFolderObserver,
        draftListItemClickExecutor: DraftListItemClickExecutor,
    ): MailListConnector {
        return MailListConnector(
            draftsGetter,
            draftFolderObserver,
            draftsDeletionActionHandler,
            draftListItemClickExecutor,
            // Deleting goes through the connector's DeleteAction; of the list actions only
            // select-all applies (the action mode hides the others for drafts and outbox).
            listOf(MailListAction.SELECT_ALL)
        )
    }

    @Provides
    @IntoMap
    @IntKey(FolderType.ImapFolder.OUTBOX_VALUE)
    fun provideOutboxFolderConnector(
        outboxGetter: OutboxGetter,
        outboxDeletionActionHandler: OutboxDeletionActionHandler,
        outboxFolderObserver: OutboxFolderObserver,
        outboxListItemClickExecutor: OutboxListItemClickExecutor,
    ): MailListConnector {
        return MailListConnector(
            outboxGetter,
            outboxFolderObserver,
            outboxDeletionActionHandler,
            outboxListItemClickExecutor,
            listOf(MailListAction.SELECT_ALL)
        )
    }
}
