package com.meltarix.portal.chimera.model

/**
 * A message of the bridge between the app and the web app: {"id": ..., "type": ..., "payload": ...}.
 */
abstract class Message {
    abstract val id: String
    abstract val type: Type
}
