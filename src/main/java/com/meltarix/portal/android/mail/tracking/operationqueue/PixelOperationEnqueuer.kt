package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import dagger.Lazy
import javax.inject.Inject

/**
 * Hands brain batches to the pixel operation queue, which stores them and sends them on its own
 * thread.
 */
class PixelOperationEnqueuer @Inject constructor(
    private val pixelOperationFactory: PixelOperationFactory,
    private val operationQueue: Lazy<OperationQueue>,
) {

    fun enqueueBrainPixelBatch(url: String) {
        operationQueue.get().addToQueue(pixelOperationFactory.createBrainPixelBatchOperation(url))
    }

    /**
     * Sends what the queue still holds (batches kept for a retry or left from an earlier process),
     * on the calling thread.
     */
    fun triggerPixelQueue() {
        operationQueue.get().triggerQueueWork()
    }
}
