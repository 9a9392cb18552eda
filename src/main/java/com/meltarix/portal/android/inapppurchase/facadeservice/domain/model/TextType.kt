package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

/** How a facade text is shown: as it is, or rendered from markdown (legal texts). */
enum class TextType {
    SIMPLE,
    MARKDOWN,
}
