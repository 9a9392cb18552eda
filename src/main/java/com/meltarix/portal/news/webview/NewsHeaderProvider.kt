package com.meltarix.portal.news.webview

import com.meltarix.portal.news.preferences.NewsAccountFilter

/**
 * The request headers of the news pages. The component builds one for each news view model
 * factory; nothing reads a member of it yet.
 */
class NewsHeaderProvider(newsAccountFilter: NewsAccountFilter)
