/*
 * Empties the account's spam or trash folder on the server and then mirrors that locally.
 * emptySpamOrTrash resolves the account and its local folder, maps the folder type to the server
 * name SPAM or TRASH, and asks the communicator to delete every mail there. Only a 204 reply leads
 * to deleting the folder's local mails, refreshing that folder and queueing a folder list for the
 * account, in that order, before returning. The other handled outcomes end in a CommandException.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import javax.inject.Inject;

import dagger.Reusable;
import retrofit2.Response;

/**
 * This UseCase is responsible for emptying the trash or spam folder.
 */
@Reusable
public class EmptySpamOrTrashFolderUseCase {

    private final MailRepository mailRepository;
    private final FolderRepository folderRepository;
    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final Preferences preferences;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final RefreshFolderUseCase refreshFolderUseCase;

    @Inject
    public EmptySpamOrTrashFolderUseCase(MailRepository mailRepository,
            FolderRepository folderRepository,
            MailCommunicatorProvider mailCommunicatorProvider,
            Preferences preferences,
            PersistentCommandEnqueuer persistentCommandEnqueuer,
            RefreshFolderUseCase refreshFolderUseCase) {
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.refreshFolderUseCase = refreshFolderUseCase;
    }

    /**
     * Empties the folder FolderTypes ImapFolder.SPAM or ImapFolder.TRASH. If the given folder type is different or
     * the folder is not found, a CommandException is thrown.
     *
     * @param accountId  Id of the account
     * @param folderType type of the folder to empty
     * @throws CommandException when the folder could not be emptied
     */
    public void emptySpamOrTrash(long accountId, FolderType.ImapFolder folderType) throws CommandException {
        Account account = getAccount(accountId);
        // A null account skips the folder lookup, so an unknown account id falls through to the
        // final exception.
        MailFolder folder = account != null ? folderRepository.getMailFolder(account.getUuid(), folderType) : null;
        if (folder != null) {
            String folderName = null;
            // Only Spam and Trash get a server name. Any other folder type leaves folderName null
            // and reaches the final exception without a request.
            if (folderType instanceof FolderType.ImapFolder.Spam) {
                folderName = "SPAM";
            } else if (folderType instanceof FolderType.ImapFolder.Trash) {
                folderName = "TRASH";
            }
            try {

                if (folderName != null) {
                    MailCommunicator communicator = mailCommunicatorProvider.getMailCommunicator(
                            account.toAccountId());
                    Response response = communicator.deleteAllMailsInFolder(folderName);
                    int statusCode = response.code();
                    // Any status other than 204 leaves local data untouched and falls through to
                    // the exception.
                    if (statusCode == 204) {
                        // Local mails are removed only after the server confirmed the delete; the
                        // folder is then refreshed from the server.
                        mailRepository.deleteAllMailsInFolder(folder.toImapFolder());
                        refreshFolderUseCase.performRefreshFolder(account, folder.toImapFolder());
                        persistentCommandEnqueuer.listFolders(account.getId(), true);
                        return;
                    }
                }

            } catch (RequestException e) {
                // Once the shared helper returns, control falls to the exception below, so a
                // request failure is still reported as a failed empty.
                NetworkCommandHelper.handleRequestException(e);
            } catch (AccountUnavailableException e) {
                throw new CommandException(e);
            }
        }
        throw new CommandException("Could not empty Spam or Trash");
    }

    /**
     * emptySpamOrTrash treats a null result here as a missing folder.
     */
    protected Account getAccount(long accountId) {
        return preferences.getAccount(accountId);
    }
}
