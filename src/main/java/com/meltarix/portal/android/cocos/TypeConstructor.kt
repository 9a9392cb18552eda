package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory

/**
 * Makes the Jackson type a configuration document is read into.
 */
object TypeConstructor {
    @JvmStatic
    fun constructType(type: Class<*>): JavaType = TypeFactory.defaultInstance().constructType(type)
}
