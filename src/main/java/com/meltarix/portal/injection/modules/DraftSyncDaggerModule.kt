package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

import dagger.Module
import dagger.Provides

/**
 * Forwards the drafts repository and the draft operation enqueuer from DraftSyncModule's
 * component, read on each request.
 */
@Module
class DraftSyncDaggerModule {

    @Provides
    fun provideDraftRepo(): DraftRepo {
        return DraftSyncModule.draftSyncComponent.draftRepo
    }

    @Provides
    fun provideDraftSyncEnqueuer(): DraftOperationEnqueuer {
        return DraftSyncModule.draftSyncComponent.draftOperationEnqueuer
    }
}
