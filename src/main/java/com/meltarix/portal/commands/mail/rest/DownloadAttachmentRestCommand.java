package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.attachment.Attachment;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import android.database.Cursor;

import timber.log.Timber;

/**
 * Downloads one attachment of a stored mail into the app's files and answers it with its file;
 * empty when the mail is gone meanwhile. A refused or broken download throws CommandException.
 * Parked: reaches the component through ComponentProvider; MailProviderClient and
 * AttachmentRepository are not in the build yet.
 */
public class DownloadAttachmentRestCommand implements Command<Optional<Attachment>> {
    private final Attachment attachment;
    @Inject
    protected MailProviderClient mailProviderClient;
    @Inject
    protected AttachmentRepository attachmentRepository;
    @Inject
    protected Context context;
    @Inject
    protected MailCommunicatorProvider mailCommunicatorProvider;

    public DownloadAttachmentRestCommand(Attachment attachment) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.attachment = attachment;
    }

    @Override
    public Optional<Attachment> doCommand() throws CommandException {
        List<String> projection = List.of("account_uid", "remote_mail_uid");
        try (Cursor mail = mailProviderClient.getMail(attachment.getMailId(), projection)) {
            if (mail == null || !mail.moveToFirst()) {
                Timber.d("Mail %d of the attachment is gone", attachment.getMailId());
                return Optional.empty();
            }
        }
        try {
            return Optional.of(attachmentRepository.downloadBlocking(attachment));
        } catch (IOException e) {
            throw new CommandException("Attachment download failed", e);
        }
    }
}
