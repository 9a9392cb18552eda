package com.meltarix.portal.mail.maillist.data

/**
 * A discount code offered by a trusted sender, shown under its mail. [validUntil] is in milliseconds;
 * [remainingDays] counts whole days left from [now] (0 on the last day).
 */
data class DiscountOfferData(
    val description: String,
    val discountCode: String,
    val validUntil: Long,
    private val now: () -> Long = System::currentTimeMillis,
) {
    val remainingDays: Int
        get() = ((validUntil - now()) / DAY_MILLIS).toInt()

    fun isExpired(): Boolean = now() >= validUntil

    private companion object {
        const val DAY_MILLIS = 86_400_000L
    }
}
