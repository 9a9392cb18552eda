package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.repository.MailListRepository

/**
 * Decides which mails of a list show their trusted sender's images: only in folders where the
 * configuration allows them, only mails not older than the configured age, and with at least the
 * configured number of rows between two mails that show images.
 */
class TrustedImageVisibilityDefiner(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    private val mailListRepository: MailListRepository,
) {

    /**
     * [mails] are (mail id, internal date) pairs in list order; the result maps each mail that
     * shows images to its image URLs.
     */
    suspend fun visibleTrustedImages(folderName: String, mails: List<Pair<Long, Long>>): Map<Long, List<String>> {
        if (mails.isEmpty() || !mailListModuleAdapter.shouldShowTrustedImageInFolder(folderName)) return emptyMap()
        val imageUrls = mailListRepository.getTrustedDialogImageUrls(mails.map { it.first })
        if (imageUrls.isEmpty()) return emptyMap()
        val maxAgeMillis = mailListModuleAdapter.getMaxAgeInDaysTrustedImageMails()?.let { it * DAY_MILLIS }
        val minDistance = mailListModuleAdapter.getMinDistanceBetweenTrustedImageMails() ?: 0
        val now = timeRetriever.currentTimeMillis
        val result = mutableMapOf<Long, List<String>>()
        var lastShownIndex: Int? = null
        mails.forEachIndexed { index, (mailId, internalDate) ->
            val urls = imageUrls[mailId].orEmpty()
            val youngEnough = maxAgeMillis == null || now - internalDate <= maxAgeMillis
            val farEnough = lastShownIndex?.let { index - it > minDistance } ?: true
            if (urls.isNotEmpty() && youngEnough && farEnough) {
                result[mailId] = urls
                lastShownIndex = index
            }
        }
        return result
    }

    private companion object {
        const val DAY_MILLIS = 86_400_000L
    }
}
