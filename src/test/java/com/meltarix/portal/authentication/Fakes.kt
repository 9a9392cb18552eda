package com.meltarix.portal.authentication

import java.lang.reflect.Proxy

/**
 * An implementation of interface [T] whose calls are recorded as "name:arg,arg" and answered by
 * [answer] (null by default).
 */
inline fun <reified T> recordingFake(
    calls: MutableList<String> = mutableListOf(),
    noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null },
): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
    val arguments = args ?: emptyArray()
    calls += method.name + ":" + arguments.filter { it !is kotlin.coroutines.Continuation<*> }.joinToString(",")
    answer(method.name, arguments)
} as T
