package com.meltarix.portal.news.preferences

import javax.inject.Inject

/**
 * Keeps which account gets the news pushes. The component hands it to the news settings, the
 * push handler and the account cleanup; none of them calls a member of it yet.
 */
class NewsPushAccountManager @Inject constructor(newsAccountFilter: NewsAccountFilter)
