/*
 * Lists what a built compose component exposes: identityRepo and deleteDraftDialogPreferences are
 * one instance per component, and the plugin and adapter are module values passed through.
 */
package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.ComposeViewModelComposeFactory
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter

/** What the compose module hands to the app and to its own screen. */
interface ComposeComponent {
    val identityRepo: IdentityRepo
    val deleteDraftDialogPreferences: DeleteDraftDialogPreferences
    val composeModulePlugin: ComposeModule.ComposeModulePlugin
    /**
     * Each read builds a new factory with its own DraftHandler and MailSender rather than
     * returning a cached one.
     */
    val composeViewModelComposeFactory: ComposeViewModelComposeFactory
    val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
}
