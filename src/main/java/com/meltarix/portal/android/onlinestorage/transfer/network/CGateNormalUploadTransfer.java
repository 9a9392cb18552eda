/*
 * Uploads one local file to the storage gateway as a single okhttp POST body. The public upload
 * pairs the resource with the file and hands it to the protected upload, which validates it, opens
 * a buffered stream, and wraps it with the listeners, tracking id and auto-backup flag in an
 * UploadRequestBody. It then builds the target URI from the file's size and hash and runs the
 * request in executeUpload. The call is registered with the TransferCanceller before it runs. Each
 * listener hears of success only after a successful response, and failures surface as
 * SmartDriveException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CGateNormalUploadTransfer extends CGateUploadTransfer {

    public CGateNormalUploadTransfer(String uploadApiKey, boolean isAutoBackup) throws SmartDriveException {
        super(uploadApiKey, isAutoBackup);
    }

    protected void upload(
            final FileUploadResource fileUploadResource,
            final TransferCanceller transferCanceller,
            final String trackingId,
            final List<SmartDriveNotifications> notificationsList)
            throws SmartDriveException {

        // Validation runs before the file is opened, so a rejected resource never opens a stream.
        validateUploadResource(fileUploadResource);

        // Declared outside the try so the finally block can reach it; it stays null if opening the
        // file throws.
        BufferedInputStream bufferedInputStream = null;
        try {
            UploadFile file = fileUploadResource.getFile();
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            // The body reads from this open stream while okhttp writes the request, so the stream
            // is closed in finally only after executeUpload has returned or thrown.
            UploadRequestBody requestBody =
                    new UploadRequestBody(bufferedInputStream, notificationsList, fileUploadResource, trackingId, isAutoBackup);

            String uploadUri = buildUploadUri(fileUploadResource);
            executeUpload(requestBody, uploadUri, transferCanceller);
            // Reached only when executeUpload returned without throwing, that is, after a
            // successful response.
            for (SmartDriveNotifications smartDriveNotifications : notificationsList) {
                smartDriveNotifications.notifyUploadSuccess();
            }
        } catch (FileNotFoundException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        } catch (IOException e) {
            rethrowIoException(transferCanceller, fileUploadResource, notificationsList, e);
        } catch (SmartDriveException sde) {
            // Rethrown unchanged so the catch-all below does not rewrap it as UNKNOWN.
            throw sde;
        } catch (Exception e) {
            // Any other exception, including runtime ones, is reported as UNKNOWN with the cause
            // kept.
            throw new SmartDriveException(ErrorType.UNKNOWN, e);
        } finally {
            Io.closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Parameters are appended with "&", so the stored upload URI must already carry a query
     * string; for example, "base?t=1" with a 1024-byte file becomes
     * "base?t=1&x_size=1024&x_cdash64=" followed by the file's CDash64 value.
     */
    private String buildUploadUri(FileUploadResource fileUploadResource) {
        UploadFile file = fileUploadResource.getFile();
        return fileUploadResource.getUploadUri() +
                "&x_size=" + file.length() +
                "&x_cdash64=" + file.getcDashResult().getCDash64();
    }

    private void executeUpload(RequestBody requestBody, String uploadUri, TransferCanceller transferCanceller)
            throws IOException, SmartDriveException {
        Response response = null;
        try {
            Request request = new Request.Builder().url(uploadUri).post(requestBody)
                    .addHeader("X-UI-API-KEY", restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();
            Call call = okHttpClient.newCall(request);
            // The call is handed to the canceller before the blocking execute, so a cancel issued
            // during the transfer can reach the running call.
            transferCanceller.setUploadCall(call);
            response = call.execute();
            if (!response.isSuccessful()) {
                int responseCode = response.code();
                // 401 (unauthorized) and 403 (forbidden) are reported as an expired upload URL
                if (responseCode == 401 || responseCode == 403) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                }
                // Every other non-success status is converted from the response itself.
                throw SmartDriveException.createFromOkHttpResponse(response);
            }
        } finally {
            // Response is still null if execute threw; otherwise its body is closed on success and
            // error alike so the connection is released.
            if (response != null) {
                Io.closeQuietly(response.body());
            }
        }
    }

    /**
     * Entry point for callers holding the resource and file separately; it combines them before
     * the shared upload path.
     */
    @Override
    public void upload(UploadResource uploadResource, UploadFile file, String trackingId, TransferCanceller transferCanceller, List<SmartDriveNotifications> notificationsList) throws SmartDriveException {
        FileUploadResource fileUploadResource = new FileUploadResource(uploadResource, file);
        upload(fileUploadResource, transferCanceller, trackingId, notificationsList);
    }
}
