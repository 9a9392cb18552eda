/*
 * Builds runnable mail operations from stored queue records by their operation type.
 * mapOperationDataClass names the data class that a stored entity's type needs, and
 * createOperation uses the same type to pick a builder and cast the data to that class, so the two
 * when blocks must list the same types with matching classes. Each builder takes its collaborators
 * from dagger Lazy providers only when it runs, so collaborators that a type does not use are
 * never created for it. The list-and-refresh builder calls the list-folders builder to make its
 * inner operation. A type missing from either block makes that method throw
 * IllegalArgumentException.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.queue.clearnew.ClearNewOperation
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperation
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperation
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperation
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperation
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperation
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperation
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperation
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.ui.SpinnerStateManager

import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject

/**
 * Because every dependency is a Lazy, constructing the factory creates none of them; each one is
 * created on its first get() inside a builder, and later get() calls on the same Lazy return that
 * same instance, so operations built by one factory instance share their collaborators.
 */
@Reusable
class MailOperationFactory @Inject constructor(
    private val folderRepository: Lazy<FolderRepository>,
    private val mailRepository: Lazy<MailRepository>,
    private val mailProviderClient: Lazy<MailProviderClient>,
    private val commandsProvider: Lazy<CommandsProvider>,
    private val inboxAdDeleter: Lazy<InboxAdDeleter>,
    private val preferences: Lazy<Preferences>,
    private val mailSyncer: Lazy<MailSyncer>,
    private val messageDispatcher: Lazy<AppMessageDispatcher>,
    private val virtualFolderCountHelper: Lazy<VirtualFolderCountHelper>,
    private val restUiController: Lazy<RestUiController>,
    private val spinnerStateManager: Lazy<SpinnerStateManager>,
    private val smartFolderOperation: Lazy<ListSmartFolderOperation>,
    private val emptySpamOrTrashFolderUseCase: Lazy<EmptySpamOrTrashFolderUseCase>,
    private val widgetNotifier: Lazy<WidgetNotifier>,
    private val virtualFolderRepository: Lazy<VirtualFolderRepository>,
    private val trackAndTraceRepo: Lazy<TrackAndTraceRepo>,
    private val folderCountsUpdater: Lazy<FolderCountsUpdater>,
) : OperationFactory() {

    /**
     * Picks the builder from the entity's operationType, then casts operationData to that
     * builder's data class; if the data is of another class the cast throws ClassCastException,
     * and an unknown type throws IllegalArgumentException naming the type.
     */
    @Suppress("LongMethod")
    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> {
        return when (operationStoreEntity.operationType) {
            // For a SET_FLAG entity, mapOperationDataClass returns SetFlagOperationData, so data
            // decoded with that class passes this cast.
            MailOperations.SET_FLAG -> createSetFlagOperation(operationData as SetFlagOperationData)
            MailOperations.MOVE -> createMoveMailsOperation(operationData as MoveMailsOperationData)
            MailOperations.LIST_FOLDERS -> createListFolderOperation(operationData as ListFoldersOperationData)
            // The combined list-and-refresh type has its own data class, separate from the plain
            // list-folders data it is later turned into.
            MailOperations.LIST_FOLDERS_AND_REFRESH -> createListFolderAndRefreshOperation(
                operationData as ListFoldersAndRefreshOperationData
            )
            MailOperations.REFRESH_FOLDER -> createRefreshFolderOperation(
                operationData as RefreshFolderOperationData
            )
            MailOperations.EMPTY_FOLDER -> createEmptyFolderOperation(operationData as EmptyFolderOperationData)
            MailOperations.DELETE -> createDeleteMailOperation(operationData as DeleteMailsOperationData)
            MailOperations.SET_SPAM -> createSetSpamOperation(operationData as SetSpamOperationData)
            MailOperations.CLEAR_NEW -> createClearNewOperation(operationData as ClearNewOperationData)
            else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
        }
    }

    /**
     * Gives the concrete data class for each type, which is the class createOperation casts to for
     * that type; adding a type means adding it here and in createOperation, otherwise one of the
     * two throws IllegalArgumentException for it.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> {
        return when (operationStoreEntity.operationType) {
            MailOperations.SET_FLAG -> SetFlagOperationData::class.java
            MailOperations.MOVE -> MoveMailsOperationData::class.java
            MailOperations.LIST_FOLDERS -> ListFoldersOperationData::class.java
            MailOperations.LIST_FOLDERS_AND_REFRESH -> ListFoldersAndRefreshOperationData::class.java
            MailOperations.REFRESH_FOLDER -> RefreshFolderOperationData::class.java
            MailOperations.EMPTY_FOLDER -> EmptyFolderOperationData::class.java
            MailOperations.DELETE -> DeleteMailsOperationData::class.java
            MailOperations.SET_SPAM -> SetSpamOperationData::class.java
            MailOperations.CLEAR_NEW -> ClearNewOperationData::class.java
            else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
        }
    }

    /**
     * Uses named arguments, so the order of SetFlagOperation's parameters does not matter here;
     * this builder passes the widest set of collaborators, and it alone resolves widgetNotifier,
     * virtualFolderCountHelper, virtualFolderRepository and trackAndTraceRepo.
     */
    fun createSetFlagOperation(data: SetFlagOperationData): SetFlagOperation {
        return SetFlagOperation(
            widgetNotifier = widgetNotifier.get(),
            setFlagOperationData = data,
            messageDispatcher = messageDispatcher.get(),
            mailProviderClient = mailProviderClient.get(),
            folderRepository = folderRepository.get(),
            commandsProvider = commandsProvider.get(),
            preferences = preferences.get(),
            virtualFolderCountHelper = virtualFolderCountHelper.get(),
            mailRepository = mailRepository.get(),
            virtualFolderRepository = virtualFolderRepository.get(),
            trackAndTraceRepo = trackAndTraceRepo.get(),
            folderCountsUpdater = folderCountsUpdater.get()
        )
    }

    /**
     * Arguments are positional, so they must stay in the order of RefreshFolderOperation's
     * constructor; mailSyncer is resolved only here and in the list-and-refresh builder.
     */
    fun createRefreshFolderOperation(data: RefreshFolderOperationData):
        RefreshFolderOperation {
        return RefreshFolderOperation(
            data,
            preferences.get(),
            mailSyncer.get()
        )
    }

    /**
     * Only builder that resolves restUiController, spinnerStateManager and smartFolderOperation,
     * so creating a list-folders or list-and-refresh operation is what brings those into being.
     */
    fun createListFolderOperation(data: ListFoldersOperationData): ListFoldersOperation {
        return ListFoldersOperation(
            data,
            preferences.get(),
            restUiController.get(),
            spinnerStateManager.get(),
            smartFolderOperation.get(),
            mailRepository.get()
        )
    }

    /**
     * Builds the inner ListFoldersOperation through createListFolderOperation, the same builder
     * used for LIST_FOLDERS, so both paths get identical collaborators.
     */
    fun createListFolderAndRefreshOperation(
        data: ListFoldersAndRefreshOperationData
    ): ListFoldersAndRefreshOperation {
        // The inner operation's data carries only the outer data's sourceFolderId and accountId;
        // any other field of the outer data is not passed to it.
        return ListFoldersAndRefreshOperation(
            data,
            createListFolderOperation(
                ListFoldersOperationData(
                    data.sourceFolderId,
                    data.accountId
                )
            ),
            preferences.get(),
            mailSyncer.get(),
            folderRepository.get()
        )
    }

    /**
     * Takes the same collaborators as the set-spam builder, passed by name.
     */
    fun createMoveMailsOperation(data: MoveMailsOperationData): MoveMailsOperation {
        return MoveMailsOperation(
            moveMailsOperationData = data,
            messageDispatcher = messageDispatcher.get(),
            commandsProvider = commandsProvider.get(),
            mailProviderClient = mailProviderClient.get(),
            folderRepository = folderRepository.get(),
            mailRepository = mailRepository.get(),
            preferences = preferences.get(),
            folderCountsUpdater = folderCountsUpdater.get()
        )
    }

    /**
     * Same collaborators as the move builder plus inboxAdDeleter, which no other builder resolves,
     * so that provider is created only once a delete operation is built.
     */
    fun createDeleteMailOperation(data: DeleteMailsOperationData): DeleteMailsOperation {
        return DeleteMailsOperation(
            deleteMailsOperationData = data,
            messageDispatcher = messageDispatcher.get(),
            folderRepository = folderRepository.get(),
            mailRepository = mailRepository.get(),
            mailProviderClient = mailProviderClient.get(),
            commandsProvider = commandsProvider.get(),
            inboxAdDeleter = inboxAdDeleter.get(),
            preferences = preferences.get(),
            folderCountsUpdater = folderCountsUpdater.get()
        )
    }

    /**
     * Only builder that resolves emptySpamOrTrashFolderUseCase; its arguments are positional and
     * must follow EmptyFolderOperation's constructor order.
     */
    fun createEmptyFolderOperation(data: EmptyFolderOperationData): EmptyFolderOperation {
        return EmptyFolderOperation(
            data,
            messageDispatcher.get(),
            emptySpamOrTrashFolderUseCase.get(),
            mailProviderClient.get()
        )
    }

    /**
     * Takes the same collaborators as the move builder, passed by name in a different order.
     */
    fun createSetSpamOperation(data: SetSpamOperationData): SetSpamOperation {
        return SetSpamOperation(
            setSpamOperationData = data,
            messageDispatcher = messageDispatcher.get(),
            folderRepository = folderRepository.get(),
            mailRepository = mailRepository.get(),
            mailProviderClient = mailProviderClient.get(),
            preferences = preferences.get(),
            commandsProvider = commandsProvider.get(),
            folderCountsUpdater = folderCountsUpdater.get()
        )
    }

    /**
     * Resolves only commandsProvider, so building a clear-new operation creates no repository,
     * client or preference collaborators.
     */
    fun createClearNewOperation(commandData: ClearNewOperationData): ClearNewOperation {
        return ClearNewOperation(
            commandData,
            commandsProvider.get()
        )
    }
}
