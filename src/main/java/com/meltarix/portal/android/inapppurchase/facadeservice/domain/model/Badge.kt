/*
 * Maps a TextDTO to a Badge that wraps Text.init of its text; initOptional returns null when the
 * DTO is missing or its text is empty.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TextDTO

data class Badge(val text: Text) {
    companion object {
        fun init(source: TextDTO): Badge {
            return Badge(Text.init(source.text))
        }

        fun initOptional(source: TextDTO?): Badge? {
            return if (source != null && source.text.isNotEmpty()) Badge(Text.init(source.text)) else null
        }
    }
}
