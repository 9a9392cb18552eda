package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Sends a local file to the upload address (CGate) that RestFS handed out for it. The address is authorized by
 * itself; every request also carries the module's upload API key. Subclasses decide how the bytes travel.
 */
public abstract class CGateUploadTransfer {

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    protected final String restfsApiKey;
    protected final boolean isAutoBackup;

    /**
     * @param uploadApiKey the key sent as X-UI-API-KEY; without one the upload gateway refuses every request
     * @param isAutoBackup true for the camera auto upload's files
     */
    public CGateUploadTransfer(String uploadApiKey, boolean isAutoBackup) throws SmartDriveException {
        if (TextUtils.isEmpty(uploadApiKey)) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT);
        }
        this.restfsApiKey = uploadApiKey;
        this.isAutoBackup = isAutoBackup;
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Uploads [file] to the address of [uploadResource]; returns once the server took it. The notifications are
     * told the progress and the success (or the cancel through [transferCanceller]).
     */
    public abstract void upload(UploadResource uploadResource, UploadFile file, String trackingId,
            TransferCanceller transferCanceller, List<SmartDriveNotifications> notificationsList) throws SmartDriveException;

    /**
     * Refuses an upload that cannot work: no upload address (or one without its query string), or a file that is
     * gone or unreadable.
     */
    protected void validateUploadResource(FileUploadResource fileUploadResource) throws SmartDriveException {
        String uploadUri = fileUploadResource.getUploadUri();
        if (uploadUri.isEmpty() || !uploadUri.contains("?")) {
            throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
        }
        UploadFile file = fileUploadResource.getFile();
        if (!file.isFile() || !file.canRead()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT);
        }
    }

    /**
     * Turns an I/O failure of the upload into its {@link SmartDriveException}: a cancelled transfer is reported to
     * the notifications as such, a file that vanished meanwhile as inconsistent data, anything else as a broken
     * connection (which is worth a retry).
     */
    protected void rethrowIoException(TransferCanceller transferCanceller, FileUploadResource fileUploadResource,
            List<SmartDriveNotifications> notificationsList, IOException e) throws SmartDriveException {
        if (transferCanceller.isCancelled()) {
            for (SmartDriveNotifications notifications : notificationsList) {
                notifications.notifyUploadCancelled();
            }
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }
        if (!fileUploadResource.getFile().exists()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        }
        throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
    }
}
