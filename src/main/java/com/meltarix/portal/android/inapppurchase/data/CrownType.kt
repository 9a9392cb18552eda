package com.meltarix.portal.android.inapppurchase.data

/** Crown shown in a product card's header; NONE shows no crown. */
enum class CrownType {
    NONE,
    SILVER,
    GOLD,
}
