/*
 * Downloads one address with OkHttp into a temporary sibling file and moves it onto the target
 * only once every byte has arrived. The constructor fills in the injected fields from the
 * application component, so that component must exist before an instance is made. The call is
 * handed to the canceller before it runs, so it can be cancelled while it is under way. Every
 * failure removes the partial file and ends in a SmartDriveException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a file from its download address into a local file. The bytes go into "name.part" beside the target,
 * which is renamed when complete, so a broken download never looks finished.
 */
public class CGateDownloadTransfer {

    /** Told the progress of a download. */
    public interface ProgressListener {
        void onProgress(long downloaded, long total);
    }

    private static final String PART_SUFFIX = ".part";
    private static final int BUFFER_SIZE = 16 * 1024;
    /**
     * Progress is reported each time at least 64 KiB more has arrived, plus once at the end. With
     * full 16 KiB reads, a 200 KiB file reports at 64, 128 and 192 KiB, then at 200 KiB.
     */
    private static final long PROGRESS_STEP = 64 * 1024;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    public CGateDownloadTransfer() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Blocks until [downloadUri] is in [targetFile]. A cancel through [transferCanceller] stops it with a
     * connection error and leaves no file behind.
     *
     * @throws SmartDriveException GENERAL_NOT_ENOUGH_DISK_SPACE when the disk ran full, GENERAL_NETWORK_CONNECTION_ERROR
     * when the download broke off, the status' type when the server refused
     */
    public void download(String downloadUri, File targetFile, TransferCanceller transferCanceller, ProgressListener listener)
            throws SmartDriveException {
        File parent = targetFile.getParentFile();
        // A folder that is missing and cannot be made ends the download before any request is
        // sent.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT);
        }
        File partFile = new File(parent, targetFile.getName() + PART_SUFFIX);
        Call call = okHttpClient.newCall(new Request.Builder().url(downloadUri).get().build());
        // The call is registered before execute, so a cancel that comes while it is connecting
        // still reaches it.
        transferCanceller.setDownloadCall(call);
        Response response = null;
        try {
            response = call.execute();
            if (!response.isSuccessful()) {
                // A status outside 2xx becomes the exception built from the response; the catch
                // below deletes the part file and rethrows that exception unchanged.
                throw SmartDriveException.createFromOkHttpResponse(response);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
            }
            // contentLength is -1 when the server sends no length; copy then uses the downloaded
            // count as the total in its last report.
            copy(body.byteStream(), partFile, body.contentLength(), listener);
            // renameTo reports failure by returning false instead of throwing, so the failure is
            // turned into an exception here, and the catch below deletes the part file.
            if (!partFile.renameTo(targetFile)) {
                throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT);
            }
        } catch (IOException e) {
            partFile.delete();
            String message = String.valueOf(e.getMessage());
            // A full disk shows only in the IOException message, hence the text check. Any other
            // IOException, including one from a cancelled call, counts as a broken connection.
            boolean noSpace = message.contains("ENOSPC") || message.contains("No space left");
            throw new SmartDriveException(noSpace ? ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE : ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        } catch (SmartDriveException e) {
            partFile.delete();
            throw e;
        } finally {
            if (response != null) {
                // The body is closed on every path, success included, so the connection is given
                // back.
                Io.closeQuietly(response.body());
            }
        }
    }

    private static void copy(InputStream in, File target, long total, ProgressListener listener) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long done = 0;
        long reported = 0;
        try (OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (listener != null && done - reported >= PROGRESS_STEP) {
                    reported = done;
                    listener.onProgress(done, total);
                }
            }
        }
        if (listener != null) {
            // With an unknown (negative) length the final count stands in as the total, so the
            // last report always has downloaded equal to total.
            listener.onProgress(done, total < 0 ? done : total);
        }
    }
}
