package com.meltarix.portal.network

/**
 * A read-only map from a type to a value that belongs to that type.
 */
class TypeMap<V>(private val map: Map<Class<*>, V>) {

    operator fun get(type: Class<*>): V? = map[type]

    fun values(): Collection<V> = map.values

    fun entries(): Set<Map.Entry<Class<*>, V>> = map.entries
}
