/*
 * Holds the mail sync module's single component, which init builds from the app's module adapter
 * and the database module. The component is exposed through a static property that the app reads
 * after start.
 */
package com.meltarix.portal.android.mail.mailsync

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository

class MailSyncModule {

    companion object {
        /**
         * Reading it before init throws UninitializedPropertyAccessException; the app runs init at
         * start, after DatabaseModule.init.
         */
        @JvmStatic
        lateinit var mailSyncComponent: MailSyncComponent
            /**
             * Only init assigns it, and each further init call replaces the component.
             */
            private set

        @JvmStatic
        fun init(context: Context, moduleAdapter: MailSyncModuleAdapter) {
            // The lambdas defer the adapter and the database lookup until the operation calls
            // them, instead of running them in this init call.
            val listSmartFolderOperation = ListSmartFolderOperation(
                { moduleAdapter },
                VirtualFolderRepository { DatabaseModule.getRoomDatabaseComponent().mailDatabase },
                SpecialFolderDetector()
            )
            mailSyncComponent = object : MailSyncComponent {
                override val mailSyncModuleAdapter = moduleAdapter
                override val listSmartFolderOperation = listSmartFolderOperation
            }
        }
    }
}
