/*
 * Decides whether a mail's body still has to be fetched and, if it does, starts the fetch as an
 * Observable. download runs the check from shouldDownloadBody through rxCommandExecutor and turns
 * the resulting Boolean into one of three outcomes: true right away when no fetch is needed, an
 * error when the device is offline, or the stream from the body download command. As a side
 * effect, the check may rewrite the stored body state through MailRepository.
 */
package com.meltarix.portal.ui.maildetails;

import android.database.Cursor;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.NoNetworkCommandException;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.MailListItemTypeHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import io.reactivex.Observable;

import timber.log.Timber;

public class MailBodyDownloader {
    private final MailProviderClient mailProviderClient;
    private final RxCommandExecutor rxCommandExecutor;
    private final CommandFactory commandFactory;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final MailRepository mailRepository;

    MailBodyDownloader(
            MailProviderClient mailProviderClient,
            RxCommandExecutor rxCommandExecutor,
            CommandFactory commandFactory,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            MailRepository mailRepository) {
        this.mailProviderClient = mailProviderClient;
        this.rxCommandExecutor = rxCommandExecutor;
        this.commandFactory = commandFactory;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.mailRepository = mailRepository;
    }

    /**
     * The connectivity check runs only after the lookup says a fetch is needed. An offline device
     * therefore still gets true for a mail whose body file is already present, or for an inbox ad.
     */
    public Observable<Boolean> download(long mailId) {
        return rxCommandExecutor.asyncObservable(shouldDownloadBody(mailId))
                .flatMap(b -> {
                    Timber.d("MailId: " + mailId + " Should Download Body: " + b);
                    if (!b) {
                        return Observable.just(true);
                    }

                    if (!connectivityManagerWrapper.isConnectedToInternet()) {
                        return Observable.error(new NoNetworkCommandException("Body couldn't downloaded due to no network."));
                    }

                    return commandFactory.createBodyDownloadCommand(mailId);
                });
    }

    /**
     * Returns true only when the mail row exists, is not an inbox ad, and its body file is
     * missing. A null cursor, an empty result, an ad, or a present body file all yield false.
     */
    private Command<Boolean> shouldDownloadBody(long mailId) {
        return () -> {

            Cursor mail = mailProviderClient.getMail(
                    mailId,
                    ListBackport.of(
                            "_id",
                            "mailType",
                            "bodyDownloaded",
                            "body"
                    ));

            try {
                if (mail != null && mail.moveToFirst()) {
                    // This check runs before the file test, so an inbox ad whose body file is
                    // missing still yields false and is never fetched.
                    if (MailListItemTypeHelper.isInboxAd(mail)) {
                        return false;
                    }

                    if (mailProviderClient.isMailBodyFileMissing(mail)) {
                        return true;
                    }

                    // body file is present: a stored body state of 5 is reset to 1
                    int state = mail.getInt(mail.getColumnIndexOrThrow("bodyDownloaded"));
                    if (state == 5) {
                        mailRepository.updateMailBodyState(mailId, 1);
                    }

                }
            } finally {
                // This runs on every path, including the early returns, so the cursor is closed
                // whatever the outcome.
                Io.closeQuietly(mail);
            }
            return false;
        };
    }
}
