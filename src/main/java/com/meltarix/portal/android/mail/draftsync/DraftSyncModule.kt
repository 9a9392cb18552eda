package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import com.meltarix.portal.android.mail.draftsync.di.DaggerDraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule

class DraftSyncModule {

    companion object {
        /**
         * Reading it before init throws UninitializedPropertyAccessException, so init must run
         * first (the app does it at start).
         */
        @JvmStatic
        lateinit var draftSyncComponent: DraftSyncComponent
            private set

        @JvmStatic
        fun init(context: Context, moduleAdapter: DraftSyncModuleAdapter) {
            draftSyncComponent = DaggerDraftSyncInjectionComponent.builder()
                .draftSyncInjectionModule(DraftSyncInjectionModule(context, moduleAdapter))
                .build()
        }
    }
}
