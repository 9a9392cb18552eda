package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ProductDTO

/**
 * Describes the details of a product
 * @param title Name of the product
 * @param subtitle Optional subtitle of the product
 * @param bullets Texts which will be shown in the card's bullet list
 * @param legalText Additional legal information
 * @param remark Additional legal remark
 */
@StabilityInferred(parameters = 0)
data class Product(
    val title: Text,
    val subtitle: Text?,
    val bullets: List<Text>,
    val legalText: Text?,
    val remark: Text?
) {
    companion object {
        /**
         * Returns null if the source is null, otherwise converts it like [init]
         * @param source Source product data transfer object
         * @return Converted UI level object which can be used by views
         */
        internal fun initOptional(source: ProductDTO?): Product? {
            // A missing product maps to null without checking bullets. Only a present product must
            // have bullets.
            if (source == null) return null
            return init(source)
        }

        /**
         * Checks if the bullets[] is not empty. Throws an exception otherwise
         * @param source Source product data transfer object
         * @return Converted UI level object which can be used by views
         */
        internal fun init(source: ProductDTO) = source.run {
            // An empty bullets list throws IllegalArgumentException, which propagates to whoever
            // builds the surrounding model.
            require(bullets.isNotEmpty()) { "Product bullet points can't be empty" }
            Product(
                title = Text.init(headline),
                subtitle = Text.initOptional(subline),
                bullets = bullets.map { Text.init(it.text) },
                legalText = Text.initOptional(legalText, TextType.MARKDOWN),
                remark = Text.initOptional(remark)
            )
        }
    }
}
