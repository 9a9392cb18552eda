/*
 * Downloads one mail's body from the server and records the outcome in the local mail store.
 * doCommand reads the mail row through the provider client and turns the stored body URI into a
 * server id. It marks the body state 3, then fetches the text body for PGP mails or the HTML body
 * for all others. A 200 response is saved to a body file by persistBody, and the PersistResult it
 * returns picks which repository update is written; 404, other statuses and request failures each
 * write their own state. The communicator field is set at the start of doCommand and is reused by
 * downloadFullHtmlBody.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

public class DownloadBodyRestCommand implements Command<Boolean> {
    /**
     * Prefix for tracker labels, followed by the HTTP status (for example errtype=404) or an
     * exception class name.
     */
    private static final String TRACKING_ERROR_TYPE_LABEL = "errtype=";
    private final long mailId;
    private final Account account;
    /**
     * Null until doCommand assigns it; downloadFullHtmlBody reads it, so that helper only works
     * inside a doCommand call.
     */
    MailCommunicator communicator;
    @Inject
    protected MailProviderClient mailProviderClient;
    @Inject
    protected MailRepository mailRepository;
    @Inject
    protected MailAppMonProxy appMonProxy;
    @Inject
    protected Context context;
    @Inject
    protected EncryptedMailDecider encryptedMailDecider;
    @Inject
    protected MailCommunicatorProvider mailCommunicatorProvider;
    @Inject
    protected Tracker tracker;

    public DownloadBodyRestCommand(Account account, long mailId) {
        // Fills every @Inject field of this object from the application component; this class sets
        // none of them any other way.
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
        this.account = account;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        Timber.d("Start DownloadBodyRestCommand");
        Cursor cursor = null;
        try {
            communicator = getCommunicator(account.getUuid());
            cursor = getMailCursor();
            // No row for mailId ends the command with FALSE before any state is changed.
            if (cursor == null || !cursor.moveToFirst()) {
                return Boolean.FALSE;
            }

            String mailBodyURI = cursor.getString(cursor.getColumnIndexOrThrow("mailBodyURI"));

            // A missing or empty body URI also returns FALSE without touching the body state,
            // since there is nothing to build the server id from.
            if (TextUtils.isEmpty(mailBodyURI)) {
                return Boolean.FALSE;
            }

            // State 3 is written before the network call. The response branches and the
            // RequestException catch overwrite it, except for a 200 response with no body.
            mailRepository.updateMailBodyState(mailId, 3);

            String pgpType = cursor.getString(cursor.getColumnIndexOrThrow("pgpType"));

            // Example: "../Mail/abc/Body" becomes "abc"; see cleanMailBodyUri.
            String mailUid = cleanMailBodyUri(mailBodyURI);

            boolean isPGPMailBody = isPGPType(pgpType);

            Response<ResponseBody> mailBody;
            // The PGP flag picks the endpoint here and is also passed on to the file save.
            if (isPGPMailBody) {
                mailBody = communicator.getFullTextBody(mailUid);
            } else {
                mailBody = communicator.getFullHtmlBody(mailUid);
            }

            // These columns are read after the request; the cursor stays open until the finally
            // block closes it.
            boolean hasDisplayParts = cursor.getInt(cursor.getColumnIndexOrThrow("hasDisplayParts"))
                    > 0;
            String accountUid = cursor.getString(cursor.getColumnIndexOrThrow("account_uid"));

            String uuid = getMailUuid(cursor);

            // The file path comes from the row's account uid and the last segment of its
            // remote_mail_uid.
            File bodyFile = BodyFileHelper.getNewFileForMailBody(context, accountUid, uuid);

            if (mailBody.code() == HTTP_OK) {
                handleSuccessResponse(mailBody, bodyFile, isPGPMailBody, pgpType, mailUid);
            } else if (mailBody.code() == HTTP_NOT_FOUND) {
                tracker.callTracker(account.getId(), MailViewTrackerSections.BODY_DOWNLOAD_FAILED,
                        TRACKING_ERROR_TYPE_LABEL + mailBody.code());
                if (!hasDisplayParts) {
                    mailRepository.updateMailHTMLBody(mailId, "", 0, false);
                } else {
                    mailRepository.updateMailBodyState(mailId, 5);
                }
            } else {
                // Every other status sets state 5 and throws, but only 5xx codes are also tracked
                // and reported to app monitoring, so a 401 or 403 just throws.
                if (mailBody.code() >= 500) {
                    tracker.callTracker(account.getId(), MailViewTrackerSections.BODY_DOWNLOAD_FAILED,
                            TRACKING_ERROR_TYPE_LABEL + mailBody.code());
                    appMonProxy.sendEvent(AppMonEvents.MAIL_DOWNLOAD_FAILED, "Mail body download failed, HTTP status: "
                            + mailBody.code());
                }

                Timber.d("Could not download Body, set body state to MessageHelper.MailBodyType.MAIL_BODY_NOT_DOWNLOADED");
                mailRepository.updateMailBodyState(mailId, 5);
                // The catch clauses below do not take CommandException, so it leaves doCommand;
                // the finally block still closes the cursor.
                throw new CommandException("Could not download Body - " + mailBody.message());
            }

        } catch (RequestException e) {
            // A RequestException from either fetch, including the second HTML fetch in
            // handleSuccessResponse, sets state 5 and returns FALSE once the shared helper
            // returns.
            mailRepository.updateMailBodyState(mailId, 5);
            NetworkCommandHelper.handleRequestException(e);
            return Boolean.FALSE;
        } catch (AccountUnavailableException e) {
            // Wrapped so callers only see a CommandException; this catch writes no body state.
            throw new CommandException(e);
        } finally {
            Io.closeQuietly(cursor);
        }
        // Reached after a 200 or a 404 response.
        return Boolean.TRUE;
    }

    /**
     * A null persist result (no response body) writes no state. For PGP mails not judged
     * encrypted, the HTML body is fetched into the same file. The state then written is the one
     * from the second save, or from the first save if the second returned no result.
     */
    private void handleSuccessResponse(Response<ResponseBody> mailBody, File bodyFile,
            boolean isPGPMailBody, String pgpType, String mailUid)
            throws RequestException {
        PersistResult persistResult = persistBody(mailBody, bodyFile, isPGPMailBody);
        if (persistResult != null) {
            // The URI is taken from the file path before any second download, so both cases store
            // the same URI.
            Uri uri = Uri.fromFile(bodyFile);
            String mailBodyUriString = uri.toString();
            // Non-PGP bodies, and PGP bodies the decider judges encrypted from the saved file,
            // keep the result of the first save.
            if (!isPGPMailBody || encryptedMailDecider.isEncryptedMail(pgpType, mailBodyUriString)) {
                updateMailBodyState(persistResult, mailBodyUriString);
            } else {
                PersistResult htmlResult = downloadFullHtmlBody(bodyFile, mailUid);
                updateMailBodyState(htmlResult != null ? htmlResult : persistResult,
                        mailBodyUriString);
            }
        }
    }

    /**
     * Saves with the PGP flag false because this response is HTML, writing to the same bodyFile as
     * the first save.
     */
    private PersistResult downloadFullHtmlBody(File bodyFile, String mailUid) throws RequestException {
        Response<ResponseBody> fullHtmlBody = communicator.getFullHtmlBody(mailUid);
        return persistBody(fullHtmlBody, bodyFile, false);
    }

    private void updateMailBodyState(PersistResult persistResult, String mailBodyUriString) {
        // Only state 1 stores the file URI and image flag; states 4 and 5 from a failed save
        // update just the state.
        if (persistResult.mailBodyState == 1) {
            mailRepository.updateMailHTMLBody(mailId, mailBodyUriString, persistResult.mailBodyState,
                    persistResult.hasImage);
        } else {
            mailRepository.updateMailBodyState(mailId, persistResult.mailBodyState);
        }
    }

    protected Cursor getMailCursor() {
        // A column read in doCommand must be listed here, or getColumnIndexOrThrow throws.
        return mailProviderClient.getMail(mailId, List.of("bodyDownloaded", "account_uid",
                "remote_mail_uid", "mailBodyURI", "pgpType",
                "hasDisplayParts"));
    }

    private String getMailUuid(final Cursor cursor) {
        // Example: "a/b/4711" gives "4711"; a value with no slash comes back whole.
        String[] remoteMailUidParts = cursor.getString(cursor.getColumnIndexOrThrow("remote_mail_uid"))
                                         .split("/");
        return remoteMailUidParts[remoteMailUidParts.length - 1];
    }

    private static boolean isPGPType(String pgpType) {
        // Substring match, so any type containing pgp/mime or pgp/inline counts; null counts as
        // non-PGP.
        return pgpType != null && (pgpType.contains("pgp/mime") || pgpType.contains("pgp/inline"));
    }

    private PersistResult persistBody(final Response<ResponseBody> response,
            final File to, boolean isPGPMailBody) {
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }
        try {
            // The Content-Type header (or the UTF-8 HTML default) and the PGP flag go to the save,
            // whose returned flag becomes hasImage.
            boolean mailBodyHasImage = BodyFileHelper.saveToFile(responseBody.byteStream(), to,
                    getContentType(response.headers()), isPGPMailBody);
            return new PersistResult(1, mailBodyHasImage);
        } catch (IOException e) {
            tracker.callTracker(account.getId(), MailTrackerSections.BODY_PERSISTING_FAILED,
                    TRACKING_ERROR_TYPE_LABEL + e.getClass().getName());
            // to.delete() runs as a log argument, so the file is removed even when the log line is
            // not printed; the logged value is whether deletion succeeded.
            Timber.e(e, "couldn't persist mailBody, lets delete the body file %s", to.delete());
            return new PersistResult(5);
        } catch (Exception e) {
            tracker.callTracker(account.getId(), MailTrackerSections.BODY_PERSISTING_FAILED,
                    TRACKING_ERROR_TYPE_LABEL + e.getClass().getName());
            Timber.e(e, "something unexpected happened, lets delete the body file %s", to.delete());
            return new PersistResult(4);
        }
    }

    private static String cleanMailBodyUri(String fragment) {
        // Each replace removes every occurrence, not only a prefix. Example: "../Mail/abc/Body"
        // becomes "Mail/abc/Body", then "Mail/abc", then "abc".
        fragment = fragment.replace("../", "");
        fragment = fragment.replace("/Body", "");
        fragment = fragment.replace("Mail/", "");
        return fragment;
    }

    private static String getContentType(final Headers headers) {
        // OkHttp returns null when the header is absent; the default then treats the body as UTF-8
        // HTML.
        String type = headers.get("Content-Type");
        if (type == null) {
            return "text/html;charset=utf-8";
        }
        return type;
    }

    @Override
    public String toString() {
        return "DownloadBodyRestCommand for " + mailId;
    }

    private MailCommunicator getCommunicator(String accountUuid)
            throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    /**
     * Outcome of one save: the state number to write and the image flag from saveToFile. The
     * one-argument form is used for failures and sets hasImage to false.
     */
    private static class PersistResult {
        int mailBodyState;
        boolean hasImage;

        public PersistResult(int mailBodyState) {
            this.mailBodyState = mailBodyState;
            this.hasImage = false;
        }

        public PersistResult(int mailBodyState, boolean hasImage) {
            this.mailBodyState = mailBodyState;
            this.hasImage = hasImage;
        }
    }
}
