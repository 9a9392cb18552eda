/*
 * Streams a file's bytes into an OkHttp request body in 16 KiB chunks and reports the running byte
 * count to every listener in the list. The total is read once, at construction, from the file's
 * length. It serves both as contentLength and as the total in every progress report.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The file's bytes as the body of an upload, read from [inputStream] while they are sent. The notifications hear
 * the progress at most every {@link #PROGRESS_STEP} bytes (auto-backup files: every {@link #AUTO_BACKUP_PROGRESS_STEP}),
 * and once at the end. The stream can be sent once only.
 */
class UploadRequestBody extends RequestBody {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final int BUFFER_SIZE = 16 * 1024;
    static final long PROGRESS_STEP = 64 * 1024;
    static final long AUTO_BACKUP_PROGRESS_STEP = 1024 * 1024;

    private final InputStream inputStream;
    private final List<SmartDriveNotifications> notificationsList;
    private final long length;
    private final String trackingId;
    private final long progressStep;

    UploadRequestBody(InputStream inputStream, List<SmartDriveNotifications> notificationsList,
            FileUploadResource fileUploadResource, String trackingId, boolean isAutoBackup) {
        this.inputStream = inputStream;
        this.notificationsList = notificationsList;
        this.length = fileUploadResource.getFile().length();
        this.trackingId = trackingId;
        this.progressStep = isAutoBackup ? AUTO_BACKUP_PROGRESS_STEP : PROGRESS_STEP;
    }

    @Override
    public MediaType contentType() {
        return OCTET_STREAM;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public boolean isOneShot() {
        // One-shot tells OkHttp not to send this body a second time, because writeTo drains the
        // stream and a second call would read nothing.
        return true;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long written = 0;
        long reported = 0;
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            sink.write(buffer, 0, read);
            written += read;
            // The step is counted from the last report, not in fixed multiples. With 64 KiB steps
            // and full 16 KiB reads, a 100000-byte file is reported at 65536 and then, by the
            // final call, at 100000.
            if (written - reported >= progressStep) {
                reported = written;
                notifyProgress(written);
            }
        }
        // The sink is flushed before the last report. The final report comes even for an empty
        // file, as 0 of 0. It repeats the count just sent when the size is a whole number of
        // steps.
        sink.flush();
        notifyProgress(written);
    }

    private void notifyProgress(long written) {
        for (SmartDriveNotifications notifications : notificationsList) {
            notifications.notifyUploadProgress(trackingId, written, length);
        }
    }
}
