package com.meltarix.portal.helpandfeedback.ui

import com.meltarix.portal.helpandfeedback.db.FeedBackAction

/**
 * Opens the help page of the item in a custom tab, through the screen's launcher; must run on
 * the main thread.
 */
internal fun openChromeTabInMain(activity: HelpAndFeedbackActivity, action: FeedBackAction.OpenChromeTab) {
    activity.customTabsLauncher.launch(action.url, activity)
}
