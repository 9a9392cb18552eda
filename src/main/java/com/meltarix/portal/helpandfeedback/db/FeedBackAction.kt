package com.meltarix.portal.helpandfeedback.db

/**
 * What a feedback row does on tap; EmptyAction marks FAQ entries without a link.
 */
sealed class FeedBackAction {
    class OpenChromeTab(val url: String) : FeedBackAction()
    data object OpenFeedBackEmail : FeedBackAction()
    data object EmptyAction : FeedBackAction()
}
