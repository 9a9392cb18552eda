/*
 * Checks that mail operation data, including a FolderType field, comes back intact from
 * OperationStore, and how MailOperationQueueDependencyHandler links operations. StoredOperation
 * carries any data with whatever type it is given, and does nothing when run. The anonymous
 * factory maps each stored entity's type back to a data class: EMPTY_FOLDER gives
 * EmptyFolderOperationData and any other type gives ListFoldersAndRefreshOperationData. It then
 * rebuilds a StoredOperation from that data. The test inserts two operations, reloads them in
 * insertion order, and asks the handler about a third operation that is never stored.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MailOperationStoreTest {

    /**
     * getType returns the type passed in, so the store records whichever OperationType the test
     * chooses; onExecute reports success and the other steps do nothing.
     */
    private class StoredOperation(data: OperationData, private val type: OperationType) : Operation<OperationData>(data) {
        override fun getType() = type
        override fun preQueueStep() = Unit
        override fun onExecute(): OperationResult = OperationResult.SUCCESS()
        override fun onError(operationResult: OperationResult) = Unit
    }

    private val factory = object : OperationFactory() {
        override fun createOperation(operationStoreEntity: OperationStoreEntity, operationData: OperationData) =
            StoredOperation(operationData, operationStoreEntity.operationType)

        // The store asks for the class that each entity's stored data is read back as. With only
        // two types inserted here, the else branch serves LIST_FOLDERS_AND_REFRESH.
        override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity) =
            when (operationStoreEntity.operationType) {
                MailOperations.EMPTY_FOLDER -> EmptyFolderOperationData::class.java
                else -> ListFoldersAndRefreshOperationData::class.java
            }
    }

    @Test
    fun `mail operation data with folder types survives the store, and only same-folder operations wait`() {
        val store = OperationStore(RuntimeEnvironment.getApplication(), "mail_test_store", factory)
        val empty = EmptyFolderOperationData(7L, FolderType.ImapFolder.Trash, 30L)
        val refresh = ListFoldersAndRefreshOperationData(Folder.Invalid.folderId, 7L, listOf(Folder.ImapFolder(30L)))
        store.insert(StoredOperation(empty, MailOperations.EMPTY_FOLDER))
        store.insert(StoredOperation(refresh, MailOperations.LIST_FOLDERS_AND_REFRESH))

        val loaded = store.loadOperations()
        // Compared by equals, not identity: the reloaded data must equal the originals, in
        // insertion order.
        assertEquals(listOf(empty, refresh), loaded.map { it.data })
        // assertSame shows that the folder type comes back as the very Trash object, not merely an
        // equal copy.
        assertSame(FolderType.ImapFolder.Trash, (loaded[0].data as EmptyFolderOperationData).folderType)

        val handler = MailOperationQueueDependencyHandler()
        // The copy differs from the stored emptying only in its account id (8 instead of 7), so a
        // dependency found cannot come from the account.
        val sameFolder = StoredOperation(empty.copy(accountId = 8L), MailOperations.EMPTY_FOLDER)
        // The new operation must wait for the stored empty-folder operation but not for the stored
        // refresh.
        assertTrue(handler.dependsOn(sameFolder, loaded[0]))
        assertFalse(handler.dependsOn(sameFolder, loaded[1]))
    }
}
