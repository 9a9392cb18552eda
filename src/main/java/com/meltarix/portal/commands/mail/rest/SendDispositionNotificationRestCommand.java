/*
 * The constructor injects the mail client and communicator provider first, so both are set before
 * doCommand. doCommand reads the stored mail and turns its body address into the server mail id.
 * It then posts the notification through the account's communicator and, on 204 or 409, resets the
 * mail's notification status. Any other status, a missing mail, or a request or account failure
 * ends in CommandException.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Command to send the read receipt (disposition notification) a mail's sender asked for. The
 * mail's remote address is read from the local mail; its status is reset once the server took it.
 */
public class SendDispositionNotificationRestCommand implements CompletableCommand {

    private final long mailId;
    private final Account account;
    @Inject
    MailProviderClient mailProviderClient;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public SendDispositionNotificationRestCommand(Account account, long mailId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
        this.account = account;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDispositionNotificationRestCommand");
        Mail mail = mailProviderClient.getMail(mailId);
        // A missing or empty body address means there is no remote mail to send a receipt for, so
        // no request is made.
        if (mail == null || mail.getMailBodyUri() == null || mail.getMailBodyUri().isEmpty()) {
            throw new CommandException("No remote mail for " + mailId);
        }
        try {
            MailCommunicator communicator = getCommunicator(account.getUuid());
            Response<ResponseBody> response = communicator.submitDispositionNotification(extractMailUid(mail.getMailBodyUri()));
            // 409: the notification was sent before, so it counts as sent.
            if (response.code() != 204 && response.code() != 409) {
                throw new CommandException("Could not send notification, HTTP " + response.code());
            }
            // This is reached only after an accepted status, so a failed send leaves the
            // notification status untouched.
            mailProviderClient.resetDispositionNotificationStatus(mailId);
        } catch (RequestException e) {
            // The helper sees the request error first. Unless the helper itself throws, the
            // command still ends with a CommandException wrapping that error.
            NetworkCommandHelper.handleRequestException(e);
            throw new CommandException(e);
        } catch (AccountUnavailableException e) {
            throw new CommandException(e);
        }
    }

    /** "../Mail/123/Body" gives "123", as in the deny variant. */
    private String extractMailUid(String mailBodyUri) {
        // The three plain text replacements run in this order, and an address without these pieces
        // passes through unchanged.
        return mailBodyUri.replace("../", "").replace("/Body", "").replace("Mail/", "");
    }

    @Override
    public String toString() {
        return "SendDispositionNotificationRestCommand for " + mailId;
    }

    /**
     * This is protected so a subclass can supply another communicator. doCommand fetches it
     * through here on every run.
     */
    protected MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
