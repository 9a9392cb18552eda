/*
 * Creates the ShoppingListViewModel for one account and folder through
 * AbstractSavedStateViewModelFactory. While the factory is being constructed, the init block asks
 * the application component to fill the @Inject fields. create later reads every one of those
 * fields and passes them, together with accountId, folder and the SavedStateHandle from the base
 * class, into the view model. create accepts only model classes that ShoppingListViewModel can be
 * assigned to and throws for any other.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.util.URLUtilWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Builds the orders list's view model for one account and folder, with the list's filters kept in the
 * saved state.
 */
class ShoppingListViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val accountId: Long,
    private val folder: Folder,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * These are lateinit because injection sets them, not the constructor. Reading one before it
     * has been filled throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mailDatabase: MailDatabase
    @Inject lateinit var trackAndTraceRepo: TrackAndTraceRepo
    @Inject lateinit var orderConverter: OrderConverter
    /**
     * Named tracker here but passed to the view model as mailModuleTracker.
     */
    @Inject lateinit var tracker: MailModuleTracker
    @Inject lateinit var folderLastVisitDateUpdater: FolderLastVisitDateUpdater
    @Inject lateinit var mailPclMessageProvider: MailPclMessageProvider
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var virtualFolderRepository: VirtualFolderRepository
    @Inject lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer
    @Inject lateinit var inboxAdsRepository: InboxAdsRepository
    @Inject lateinit var inboxAdTrackerHelper: InboxAdTrackerHelper
    @Inject lateinit var timeRetriever: TimeRetriever
    @Inject lateinit var folderHelperWrapper: FolderHelperWrapper
    @Inject lateinit var restUiController: RestUiController
    @Inject lateinit var mailComposeStarter: MailComposeStarter
    /**
     * Passed to the view model under the name adLoaderWrapper.
     */
    @Inject lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
    @Inject lateinit var inboxAdsRetriever: InboxAdsRetriever
    @Inject lateinit var inboxAdDeleteTracker: InboxAdDeleteTracker
    @Inject lateinit var upsellTrackingUseCase: UpsellTrackingUseCase
    @Inject lateinit var endlessScrollDecider: OrdersEndlessScrollDecider

    /**
     * Runs after the primary-constructor properties are assigned. The lateinit properties have no
     * initializers, so no declaration resets what the injection writes.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The base class supplies the handle, filled from defaultArgs when there is no saved state.
     * ViewModelProvider calls create only when its store has no model for the key, so this
     * normally runs once per key per store.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom passes for ShoppingListViewModel itself or any of its supertypes, such
        // as ViewModel::class.java. Any other class throws IllegalArgumentException with the class
        // in the message. This check is what makes the result an instance of modelClass for the
        // cast below.
        require(modelClass.isAssignableFrom(ShoppingListViewModel::class.java)) { "Unknown ViewModel $modelClass" }
        // Dispatchers.IO is fixed here rather than injected, and every call builds a new
        // URLUtilWrapper. All other dependencies come from the injected fields, so every view
        // model this factory makes shares those objects.
        return ShoppingListViewModel(
            trackAndTraceRepo = trackAndTraceRepo,
            preferences = preferences,
            mailModuleTracker = tracker,
            accountId = accountId,
            folder = folder,
            orderConverter = orderConverter,
            mailPclMessageProvider = mailPclMessageProvider,
            mailDatabase = mailDatabase,
            folderLastVisitDateUpdater = folderLastVisitDateUpdater,
            backgroundDispatcher = Dispatchers.IO,
            savedStateHandle = handle,
            virtualFolderRepository = virtualFolderRepository,
            persistentCommandEnqueuer = persistentCommandEnqueuer,
            inboxAdsRepository = inboxAdsRepository,
            inboxAdTrackerHelper = inboxAdTrackerHelper,
            timeRetriever = timeRetriever,
            folderHelperWrapper = folderHelperWrapper,
            restUiController = restUiController,
            urlUtilWrapper = URLUtilWrapper(),
            mailComposeStarter = mailComposeStarter,
            inboxAdsRetriever = inboxAdsRetriever,
            adLoaderWrapper = programmaticInboxAdLoaderWrapper,
            inboxAdDeleteTracker = inboxAdDeleteTracker,
            upsellTrackingUseCase = upsellTrackingUseCase,
            endlessScrollDecider = endlessScrollDecider,
        ) as T
    }
}
