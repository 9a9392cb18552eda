package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.advancednative.CriteoMedia

/**
 * Ties the product images of Criteo inbox ads to their ads: the image loader only knows an image's
 * URL, the list knows the ad's uuid. Listeners registered for an ad run once its image is loaded
 * (at once when it already is).
 */
class CriteoProductMediaHelper {

    private val uuidsByUrl = mutableMapOf<String, String>()
    private val loadedUuids = mutableSetOf<String>()
    private val listeners = mutableMapOf<String, MutableList<() -> Unit>>()

    fun registerUrl(uuid: String, productMedia: CriteoMedia) {
        synchronized(this) {
            uuidsByUrl[productMedia.imageUrl.toString()] = uuid
            loadedUuids.remove(uuid)
        }
    }

    fun getUUID(productMediaUrl: String): String? = synchronized(this) { uuidsByUrl[productMediaUrl] }

    fun finishedLoading(uuid: String) {
        val waiting = synchronized(this) {
            loadedUuids.add(uuid)
            listeners.remove(uuid).orEmpty()
        }
        waiting.forEach { it() }
    }

    fun registerLoadedListener(uuid: String, listener: () -> Unit) {
        val loaded = synchronized(this) {
            (uuid in loadedUuids).also { if (!it) listeners.getOrPut(uuid) { mutableListOf() }.add(listener) }
        }
        if (loaded) {
            listener()
        }
    }
}
