/*
 * An exception that carries only a message and adds no behavior.
 */
package com.meltarix.portal.android.inapppurchase.cocos

class NoAvailableProductIdException(message: String) : Exception(message)
