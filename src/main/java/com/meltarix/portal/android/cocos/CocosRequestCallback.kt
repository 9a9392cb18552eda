/*
 * Receives a configuration request's outcome: the parsed document, or a CocosException.
 */
package com.meltarix.portal.android.cocos

interface CocosRequestCallback<T> {
    fun onSuccess(result: T)
    fun onError(exception: CocosException)
}
