package com.meltarix.portal.news.model

import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.news.preferences.NewsAccountFilter
import javax.inject.Inject

/**
 * Gets the news account's access token for the news pages. The component builds one per
 * component for the news view model factory; nothing calls a member of it yet.
 */
class NewsAccessTokenProvider @Inject constructor(
    newsAccountFilter: NewsAccountFilter,
    mailCommunicatorProvider: MailCommunicatorProvider,
)
