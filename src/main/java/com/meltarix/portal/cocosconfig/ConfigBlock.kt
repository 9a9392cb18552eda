package com.meltarix.portal.cocosconfig

/**
 * One part of the app's configuration: takes its values out of a downloaded document of type
 * [T] and keeps them where its readers look.
 */
interface ConfigBlock<T> {
    fun update(configDocument: T)
}
