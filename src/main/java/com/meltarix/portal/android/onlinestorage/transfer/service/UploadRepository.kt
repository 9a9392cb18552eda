package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateUploadOperation
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

/**
 * Where an upload goes: the upload address for a new file, from the account's own storage or, for a folder of
 * someone else's share, from that share; and who hears of a finished upload.
 */
class UploadRepository(
    private val accountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val backupFolderManager: BackupFolderManager,
    private val mediaStoreHelper: MediaStoreHelper,
) {

    /**
     * The folder an upload goes to: [targetResourceId], or for an auto upload queued without one the backup
     * folder, else the account's root.
     */
    fun resolveTarget(targetResourceId: String?): String =
        targetResourceId?.takeIf { it.isNotEmpty() } ?: backupFolderManager.getBackupFolderId() ?: SmartDriveCommunicator.Aliases.root

    /**
     * An upload address for a new file [name] in [targetResourceId].
     * @throws SmartDriveException and, for a share, its refusals (see [ExternalShareNetworkRequest])
     */
    @Throws(Exception::class)
    fun requestUploadResource(
        accountId: AccountId,
        targetResourceId: String,
        name: String,
        share: ExternalShareContextWithPin?
    ): UploadResource {
        if (share != null) {
            val context = share.externalShareContext
            return externalShareNetworkRequest.requestUpload(context.ownerId, context.shareHash, targetResourceId, name, share.pin)
        }
        val account = accountManager.getAccount(accountId) ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        return account.smartDriveCommunicator.execute(CreateUploadOperation(accountId, targetResourceId, name))
            ?: throw SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL)
    }

    /** A file arrived in [targetResourceId]: the open views of a share reload that folder. */
    fun onUploaded(accountId: AccountId, targetResourceId: String, share: ExternalShareContextWithPin?) {
        if (share != null) {
            externalShareAlteredEventBus.post(
                ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.FILE_UPLOADED, targetResourceId)
            )
        }
    }
}
