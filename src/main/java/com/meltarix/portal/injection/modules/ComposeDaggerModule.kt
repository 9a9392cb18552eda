package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

import dagger.Module
import dagger.Provides

/**
 * Forwards the sender identities and the "delete draft?" dialog's preferences from ComposeModule's
 * component, read on each request.
 */
@Module
class ComposeDaggerModule {

    @Provides
    fun provideIdentityRepo(): IdentityRepo {
        return ComposeModule.getComposeComponent().identityRepo
    }

    @Provides
    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences {
        return ComposeModule.getComposeComponent().deleteDraftDialogPreferences
    }
}
