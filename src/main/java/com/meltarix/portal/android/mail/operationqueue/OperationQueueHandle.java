/*
 * Carries the queue that the module's builder produced, so Java and Kotlin callers receive one
 * object and fetch the queue from it.
 */
package com.meltarix.portal.android.mail.operationqueue;

/**
 * Holds the queue that {@link OperationQueueModule#createInstance} built.
 */
public final class OperationQueueHandle {

    private final OperationQueue operationQueue;

    public OperationQueueHandle(OperationQueue operationQueue) {
        this.operationQueue = operationQueue;
    }

    public OperationQueue getOperationQueue() {
        return operationQueue;
    }
}
