package com.meltarix.portal.android.cocos

/**
 * Requests one configuration document of type [T] from the config service (Cocos).
 */
interface CocosRequestExecutor<T> {

    /** Runs the request on the calling thread. */
    @Throws(CocosException::class)
    fun executeCocosRequest(): T

    /** Runs the request on the calling thread and hands its outcome to [callback]. */
    fun executeCocosRequest(callback: CocosRequestCallback<T>) {
        val result = try {
            executeCocosRequest()
        } catch (exception: CocosException) {
            callback.onError(exception)
            return
        }
        callback.onSuccess(result)
    }
}
