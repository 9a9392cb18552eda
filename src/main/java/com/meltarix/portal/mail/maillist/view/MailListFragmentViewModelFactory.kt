/*
 * Builds the mail list screen's ViewModel together with its saved state. Construction injects
 * every collaborator through the mail list injection component. When the lifecycle framework
 * requests a ViewModel, create hands that ViewModel the framework's SavedStateHandle, the IO
 * dispatcher, the injected collaborators, and values read from the injected Context's resources.
 * Injection must finish before create runs, because every field is lateinit and throws if it is
 * read while still unset.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider

import kotlinx.coroutines.Dispatchers

import javax.inject.Inject

/**
 * The owner supplies the saved state registry, and defaultArgs seeds the handle when no state was
 * saved.
 */
class MailListFragmentViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    init {
        // The lateinit fields below have no initializers, so declaring them after this block does
        // not undo the injection done here.
        MailListModule.getMailListInjectionComponent().inject(this)
    }

    /**
     * The lifecycle framework calls this with a handle restored from the owner's registry.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Only MailListFragmentViewModel is ever produced, and key and modelClass are not read.
        // The cast to T is unchecked because of erasure, so a different requested type shows up
        // only where the caller uses the result. Both adsInSpamAndTrashOn and resources are taken
        // from the injected context on each call.
        return MailListFragmentViewModel(
            savedStateHandle = handle,
            dispatcher = Dispatchers.IO,
            contactBadgeHelper = contactBadgeHelper,
            mailListRepository = mailListRepo,
            mailListModuleAdapter = mailListModuleAdapter,
            featureManagerModuleAdapter = featureManagerModuleAdapter,
            coCosConfigModuleAdapter = coCosConfigModuleAdapter,
            endlessScrollDecider = endlessScrollDecider,
            trackerHelper = trackerHelper,
            inboxAdsRepository = inboxAdsRepository,
            timeRetriever = timeRetriever,
            programmaticAdLoaderWrapper = programmaticInboxAdLoaderWrapper,
            adsInSpamAndTrashOn = context.resources.getBoolean(R.bool.ads_in_spam_and_trash),
            notificationCanceler = notificationCanceler,
            resources = context.resources,
            oneInboxHeaderStateRepository = oneInboxHeaderStateRepository,
            collectMailListUseCase = collectMailListUseCase,
            upsellTrackingUseCase = upsellTrackingUseCase,
        ) as T
    }

    @Inject lateinit var mailListRepo: MailListRepository

    @Inject lateinit var oneInboxHeaderStateRepository: OneInboxHeaderStateRepository

    @Inject lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    @Inject lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    @Inject lateinit var endlessScrollDecider: EndlessScrollDecider

    @Inject lateinit var trackerHelper: Tracker

    @Inject lateinit var inboxAdsRepository: InboxAdsRepository

    @Inject lateinit var timeRetriever: TimeRetriever

    @Inject lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject lateinit var notificationCanceler: NotificationCanceler

    /**
     * Read only inside create, and only for its resources.
     */
    @Inject lateinit var context: Context

    @Inject lateinit var collectMailListUseCase: CollectMailListUseCase

    @Inject lateinit var upsellTrackingUseCase: UpsellTrackingUseCase
}
