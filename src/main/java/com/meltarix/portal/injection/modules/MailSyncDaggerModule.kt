/*
 * Lets classes in this graph inject objects held by MailSyncModule's static component. Each
 * provide method reads MailSyncModule.mailSyncComponent when it is called, not when the module is
 * created.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Forwards the mail sync module's adapter and its smart-folder list operation from
 * MailSyncModule's component.
 */
@Module
class MailSyncDaggerModule {

    @Provides
    fun provideMailSyncModuleAdapter(): MailSyncModuleAdapter {
        return MailSyncModule.mailSyncComponent.mailSyncModuleAdapter
    }

    /**
     * Unlike the adapter binding, this one is Singleton-scoped, so a component keeps the first
     * operation it receives.
     */
    @Provides
    @Singleton
    fun provideListSmartFolderOperation(): ListSmartFolderOperation {
        return MailSyncModule.mailSyncComponent.listSmartFolderOperation
    }
}
