package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.mail.maillist.data.DiscountOfferData
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import kotlin.random.Random

/**
 * Sample rows for the previews of the mail list's composables.
 */
object MailListGenerator {
    private const val DAY_MILLIS = 86_400_000L

    /**
     * An unread mail with a random id and one discount offer that runs out in two days.
     */
    fun getRandomMailListItemWithDiscountOffer(): MailListMailItem {
        val id = Random.nextLong(1, Long.MAX_VALUE)
        return MailListMailItem(
            id = id,
            accountId = 1,
            folderId = 1,
            uuid = "preview-$id",
            mailType = null,
            from = "shop@example.org",
            to = "me@example.org",
            sender = "Shop",
            subject = "Your weekly offers",
            preview = "Save on everything this week",
            internalDate = System.currentTimeMillis(),
            isUnread = true,
            isStarred = false,
            discountOffers = listOf(
                DiscountOfferData(
                    description = "10% off",
                    discountCode = "SAVE10",
                    validUntil = System.currentTimeMillis() + 2 * DAY_MILLIS,
                )
            ),
        )
    }
}
