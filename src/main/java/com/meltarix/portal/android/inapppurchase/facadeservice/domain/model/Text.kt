/*
 * Wraps a string with a display type. init throws IllegalArgumentException on blank input,
 * initOptional returns null instead, and asHighlightText turns the text into a checkmark
 * Highlight.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.HighlightType

data class Text(

  val text: String,

  val type: TextType = TextType.SIMPLE
) {

  companion object {

    fun init(source: String, type: TextType = TextType.SIMPLE): Text {
      if (source.isBlank()) {
        throw IllegalArgumentException("Text cannot be empty/blank")
      }

      return Text(source, type)
    }

    /**
     * Null, empty and whitespace-only sources all return null here.
     */
    fun initOptional(source: String?, type: TextType = TextType.SIMPLE): Text? {
      if (source.isNullOrBlank()) {
        return null
      }

      return Text(source, type)
    }
  }

  fun asHighlightText(): Highlight = Highlight(text, HighlightType.CHECKMARK)
}
