package com.meltarix.portal.android.cocos

/**
 * Receives the outcome of [CocosRequestExecutor.executeCocosRequest]; exactly one method is called.
 */
interface CocosRequestCallback<T> {
    fun onSuccess(result: T)
    fun onError(exception: CocosException)
}
