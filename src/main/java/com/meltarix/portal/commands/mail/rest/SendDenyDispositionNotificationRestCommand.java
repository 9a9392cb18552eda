/*
 * Sends a deny disposition notification for one mail and, once the server accepts it, resets the
 * mail's notification status locally. doCommand resolves the account's communicator, strips the
 * stored body URI to a server id and submits the denial. A 204 or 409 reply counts as accepted,
 * and any other reply throws a CommandException. An empty or null body URI makes the command
 * finish without a request or local change.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command to send a deny disposition notification.
 */
public class SendDenyDispositionNotificationRestCommand implements CompletableCommand {

    private final long mailId;
    private final Account account;
    private final String mailBodyUri;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;
    @Inject
    MailProviderClient mailProviderClient;

    /**
     * Default constructor.
     *
     * @param account     account whose communicator sends the notification. Must not be null.
     * @param mailId      Id of the mail whose disposition notification status is reset.
     * @param mailBodyUri the uri of the original message in remote database.
     */
    public SendDenyDispositionNotificationRestCommand(Account account, long mailId, String mailBodyUri) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
        this.account = account;
        this.mailBodyUri = mailBodyUri;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDenyDispositionNotificationRestCommand");
        try {
            MailCommunicator communicator = getCommunicator(account.getUuid());
            if (!TextUtils.isEmpty(mailBodyUri)) {
                // Example: "../Mail/abc/Body" becomes "abc".
                String messageId = extractMailUid(mailBodyUri);
                Response<ResponseBody> responseBodyResponse = communicator.submitDenyDispositionNotification(messageId);
                // The local reset runs only after an accepted reply; a rejected one leaves the
                // status unchanged.
                if (!isNotificationSend(responseBodyResponse)) {
                    throw new CommandException("Could not sent notification");
                } else {
                    Timber.d("Notification sent, response %s", responseBodyResponse.message());
                    mailProviderClient.resetDispositionNotificationStatus(mailId);
                }
            }
        } catch (RequestException e) {
            // Request failures go to the shared helper and are not rethrown here, so unless the
            // helper throws, doCommand returns normally without the reset.
            NetworkCommandHelper.handleRequestException(e);
        } catch (AccountUnavailableException e) {
            // Wrapped so callers only see a CommandException.
            throw new CommandException(e);
        }
    }

    protected boolean isNotificationSend(Response<ResponseBody> responseBodyResponse) {
        // 409 is treated like 204, so a 409 reply also resets the local status.
        return responseBodyResponse.code() == 204 || responseBodyResponse.code() == 409;
    }

    private String extractMailUid(String mailBodyUri) {
        // Each replace removes every occurrence in the string, not only a leading one.
        String fragment = mailBodyUri;
        fragment = fragment.replace("../", "");
        fragment = fragment.replace("/Body", "");
        fragment = fragment.replace("Mail/", "");
        return fragment;
    }

    @Override
    public String toString() {
        return "SendDenyDispositionNotificationRestCommand for " + mailId;
    }

    /**
     * Protected and non-static, so a subclass can override how the communicator is obtained.
     */
    protected MailCommunicator getCommunicator(String accountUuid)
            throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
