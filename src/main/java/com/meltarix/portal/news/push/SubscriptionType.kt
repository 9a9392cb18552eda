package com.meltarix.portal.news.push

/**
 * What a news subscription delivers; [stringType] is the value the news service takes.
 */
enum class SubscriptionType(val stringType: String) {
    NOTIFICATION("notification")
}
