package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A local file to upload, with the content hash the upload address asks for (x_cdash64). The hash is read once,
 * on first use.
 */
public class UploadFile extends File {

    private transient CDashResult cDashResult;

    public UploadFile(String path) {
        super(path);
    }

    public UploadFile(File file) {
        super(file.getPath());
    }

    /**
     * The file's content hash; reads the whole file the first time.
     *
     * @throws UncheckedIOException when the file cannot be read; call {@link #computeCDash()} first to have it
     * as an IOException
     */
    public synchronized CDashResult getcDashResult() {
        try {
            return computeCDash();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the hash now if not yet known.
     */
    public synchronized CDashResult computeCDash() throws IOException {
        if (cDashResult == null) {
            cDashResult = CDashResult.of(this);
        }
        return cDashResult;
    }

    /**
     * The SHA-256 of a file's content, URL-safe Base64 without padding.
     */
    public static final class CDashResult {
        private final String cDash64;

        private CDashResult(String cDash64) {
            this.cDash64 = cDash64;
        }

        public String getCDash64() {
            return cDash64;
        }

        static CDashResult of(File file) throws IOException {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            }
            return new CDashResult(Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
        }
    }
}
