/*
 * Serves inline mail images as read-only file descriptors for content URIs whose path is
 * /<mailId>/Attachment/<token>, where the token is URL-safe Base64 of a Content-ID. openFile
 * matches the path and decodes the token into a bare Content-ID. It then asks the module adapter
 * for that attachment's local path URI and opens the file. Every other provider operation throws
 * UnsupportedOperationException.
 */
package com.meltarix.portal.mailview.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.mailview.MailViewModule;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import timber.log.Timber;

public class InlineAttachmentProvider extends ContentProvider {

    public static final String CID_PREFIX = "cid:";
    /**
     * The whole path must match. The first group takes digits for the mail id and the second a
     * token from the URL-safe Base64 alphabet, so tokens with '=' padding do not match. For
     * "/42/Attachment/abc_9", group 1 is "42" and group 2 is "abc_9".
     */
    private static final Pattern URI_PATH_PATTERN = Pattern.compile("/(\\d+)/Attachment/([A-Za-z0-9_-]+)");
    private static final String UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE = "Not supported by this provider";

    /**
     * Package-visible and filled lazily on the first openFile call; a value already set is kept.
     */
    MailViewModuleAdapter moduleAdapter;

    /**
     * InlineResourceConverter prefixes rewritten img sources with this authority, so both sides
     * share it.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".InlineAttachment";
    }

    @NonNull
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) {
        if (moduleAdapter == null) {
            moduleAdapter = MailViewModule.INSTANCE.getMailViewModuleAdapter();
        }

        // Stays null when the path does not match, when the adapter returns no path, or when the
        // file cannot be opened.
        ParcelFileDescriptor descriptor = null;

        final Matcher uriPathMatcher = URI_PATH_PATTERN.matcher(uri.getPath());

        if (uriPathMatcher.matches()) {
            try {
                final String mailId = uriPathMatcher.group(1);
                final String encodedCid = uriPathMatcher.group(2);
                // A mail id too long for a long throws NumberFormatException, and an invalid token
                // makes Base64.decode throw IllegalArgumentException; neither is caught here.
                final String contentUri = moduleAdapter.getInlineAttachmentLocalPathUri(Long.parseLong(mailId), getCid(encodedCid));

                if (contentUri != null) {
                    descriptor = createParcelFileDescriptor(contentUri);
                }
            } catch (final FileNotFoundException exception) {
                Timber.e(exception, "File not found for uri %s", uri.toString());
            }
        }
        return descriptor;
    }

    protected ParcelFileDescriptor createParcelFileDescriptor(@NonNull String contentUriPath) throws FileNotFoundException {
        if (contentUriPath != null) {
            final Uri contentUri = Uri.parse(contentUriPath);
            return ParcelFileDescriptor.open(new File(contentUri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            return null;
        }
    }

    /**
     * Returns whatever follows the first "cid:" in the decoded UTF-8 text, so decoded
     * "cid:logo@mail" yields "logo@mail".
     */
    private static String getCid(final String encodedCid) {
        final String cid = new String(Base64.decode(encodedCid, Base64.URL_SAFE), Charsets.UTF_8);
        final int cidPrefixIndex = cid.indexOf(CID_PREFIX) + CID_PREFIX.length();
        return cid.substring(cidPrefixIndex);
    }

    /**
     * Only openFile is served; query, getType, insert, delete and update all throw.
     */
    @NonNull
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE);
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE);
    }

    /**
     * No setup happens here; the adapter is fetched on first use in openFile.
     */
    @Override
    public boolean onCreate() {
        return true;
    }
}
