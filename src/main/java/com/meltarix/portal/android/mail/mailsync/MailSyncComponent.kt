package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation

/** What the mail sync module hands to the app. */
interface MailSyncComponent {
    val mailSyncModuleAdapter: MailSyncModuleAdapter
    val listSmartFolderOperation: ListSmartFolderOperation
}
