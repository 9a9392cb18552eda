/*
 * Assembles one queue from the caller's parts. It creates a store on the application context, a
 * graph over the given dependency handler and a single-thread scheduler, then passes them with the
 * retry callback and adapter to the Dagger factory's newInstance, without going through a
 * component.
 */
package com.meltarix.portal.android.mail.operationqueue

import android.content.Context
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Builds an operation queue: its own store (named by the configuration), its own graph and its
 * own worker thread.
 */
object OperationQueueModule {

    /**
     * JvmStatic lets Java call OperationQueueModule.createInstance directly instead of going
     * through INSTANCE.
     */
    @JvmStatic
    fun createInstance(
        context: Context,
        moduleAdapter: OperationQueueModuleAdapter,
        operationFactory: OperationFactory,
        dependencyHandler: OperationDependencyHandler,
        retryCommandsScheduler: OperationQueue.RetryOperationsCallback,
        operationQueueConfiguration: OperationQueueConfiguration
    ): OperationQueueHandle {
        // The application context keeps this long-lived store from holding on to an activity or a
        // service.
        val store = OperationStore(context.applicationContext, operationQueueConfiguration.storeName, operationFactory)
        // With one thread, the runs that addToQueue posts execute one after another and never in
        // parallel.
        val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        return OperationQueueHandle(
            OperationQueue_Factory.newInstance(
                OperationGraph(dependencyHandler),
                store,
                scheduler,
                retryCommandsScheduler,
                moduleAdapter
            )
        )
    }
}
