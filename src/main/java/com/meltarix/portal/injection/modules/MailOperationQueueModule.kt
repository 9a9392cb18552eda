/*
 * Builds the mail operation queue in two steps. provideMainOperationQueueHandle creates an
 * OperationQueueHandle from the operation factory, dependency handler, retry scheduler and module
 * adapter. provideMainOperationQueue takes the queue out of that handle and makes its execution
 * depend on connectivity. Because the queue binding consumes the handle binding, the handle is
 * always built first, and both are marked Singleton.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter
import com.meltarix.portal.worker.RetryOperationsScheduler

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The queue of the mail operations (move, delete, flags, ...): one persisted queue for the app,
 * kept apart from the other modules' queues by its store name, and run only while online.
 */
@Module
class MailOperationQueueModule {

    @Provides
    @Singleton
    fun provideMainOperationQueueHandle(
        context: Context,
        mailOperationFactory: MailOperationFactory,
        dependencyHandler: MailOperationQueueDependencyHandler,
        retryOperationsScheduler: RetryOperationsScheduler,
        mailOperationQueueModuleAdapter: MailOperationQueueModuleAdapter,
    ): OperationQueueHandle {
        // The arguments are passed by position, in an order that differs from this method's
        // parameter list, so check any change against createInstance's signature.
        return OperationQueueModule.createInstance(
            context,
            mailOperationQueueModuleAdapter,
            mailOperationFactory,
            dependencyHandler,
            retryOperationsScheduler,
            OperationQueueConfiguration(MAIL_OPERATION_STORE_NAME)
        )
    }

    @Provides
    @Singleton
    fun provideMainOperationQueue(
        operationQueueHandle: OperationQueueHandle,
        connectivityManagerWrapper: ConnectivityManagerWrapper,
    ): OperationQueue {
        val operationQueue = operationQueueHandle.getOperationQueue()
        // operations are only executed while a connection is available
        operationQueue.setExecutingConstraint {
            // The lambda calls isConnected() each time the queue checks the constraint, so it sees
            // the connection state at that moment rather than at setup.
            connectivityManagerWrapper.isConnected()
        }
        return operationQueue
    }

    private companion object {
        /**
         * This is the store name given to the queue's configuration; per the class comment it
         * keeps this queue apart from other modules' queues, so it must not match their names.
         */
        const val MAIL_OPERATION_STORE_NAME = "mail_operation_store"
    }
}
