package com.meltarix.portal.network.requests

/**
 * Request body of MailCommunicator.moveMessages: the mails (their server uids, which are their
 * addresses on the mail service) and the address of the folder they go to.
 */
class MoveMailsBody(
    val mailURIs: List<String>,
    val targetFolderURI: String
)
