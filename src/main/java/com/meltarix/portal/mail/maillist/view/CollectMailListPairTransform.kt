package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

/**
 * Combines a mail list adapter update with an integer value into a pair.
 */
internal class CollectMailListPairTransform {

    /**
     * @param update the mail list adapter update.
     * @param count the integer value combined with the update.
     *
     * @return a [Pair] of [update] and [count].
     * */
    suspend fun transform(
        update: MailListAdapterUpdate,
        count: Int
    ) = update to count
}
