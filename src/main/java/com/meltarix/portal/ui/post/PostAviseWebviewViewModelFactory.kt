package com.meltarix.portal.ui.post

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.webview.WebAppHeaderProvider

/**
 * What the letter-announcement page's view model is built from. Only the component builds it and
 * hands it to the page so far.
 */
class PostAviseWebviewViewModelFactory(
    private val postAviseWebpageUrlManager: PostAviseWebpageUrlManager,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ottProvider: OTTProvider,
    private val tracker: Tracker,
    private val featureManager: FeatureManager,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val identityRepo: IdentityRepo,
    private val webAppHeaderProvider: WebAppHeaderProvider
)
