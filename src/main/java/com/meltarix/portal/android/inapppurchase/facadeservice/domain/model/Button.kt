/*
 * Maps a ButtonDTO to a Button that wraps Text.init of its text; initOptional returns null only
 * for a null DTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ButtonDTO

data class Button(val text: Text) {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun init(source: ButtonDTO): Button {
            return Button(Text.init(source.text))
        }

        @Throws(IllegalArgumentException::class)
        fun initOptional(source: ButtonDTO?): Button? {
            // Unlike Badge.initOptional, empty text is not filtered here, so it still reaches
            // Text.init.
            return if (source != null) Button(Text.init(source.text)) else null
        }
    }
}
