package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.modules.ModuleType
import java.util.concurrent.TimeUnit

/** How long a badge may stay at most, whatever expiration its module asks for. */
private val MAX_ATTENTION_MESSAGE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(1)

/** The latest expiration (epoch milliseconds) a message chosen now may keep. */
internal val maxAttentionMessageExpirationTime: Long
    get() = System.currentTimeMillis() + MAX_ATTENTION_MESSAGE_DURATION_MILLIS

/** The tab whose module sent a message of this type. */
internal fun toModuleType(type: AttentionMessage.Type): ModuleType = when (type) {
    AttentionMessage.Type.MAIL -> ModuleType.MAIL
    AttentionMessage.Type.CLOUD -> ModuleType.ONLINE_STORAGE
    AttentionMessage.Type.NEWS -> ModuleType.NEWS_READER
}

internal fun toAttentionMessageType(moduleType: ModuleType): AttentionMessage.Type = when (moduleType) {
    ModuleType.MAIL -> AttentionMessage.Type.MAIL
    ModuleType.ONLINE_STORAGE -> AttentionMessage.Type.CLOUD
    ModuleType.NEWS_READER -> AttentionMessage.Type.NEWS
}
