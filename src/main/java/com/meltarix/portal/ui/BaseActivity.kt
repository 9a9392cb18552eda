/*
 * Gives every screen built on AccountAwareActivity its collaborators through dependency injection.
 * Each overridden hook just returns a field that the application component fills in. Those fields
 * are lateinit, so each getter throws until injection has run. onCreate therefore injects before
 * calling the parent's onCreate, so the fields are set before the parent's setup runs.
 */
package com.meltarix.portal.ui

import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

abstract class BaseActivity : AccountAwareActivity() {
    private val toolbarId = R.id.toolbar

    /**
     * Marked open, like the event bus and pin lock fields, so a subclass can override the property
     * with its own value instead of the injected one.
     */
    @Inject
    open lateinit var injectedActivityDelegate: AccountAwareActivityDelegate

    @Inject
    open lateinit var injectedEventBusDelegate: EventBusDelegate

    @Inject
    lateinit var injectedUserInventoryDelegate: UserInventoryDelegate

    @Inject
    lateinit var injectedTrackerHelper: Tracker

    @Inject
    lateinit var injectedPreferences: Preferences

    @Inject
    lateinit var injectedReachTracker: ReachTracker

    @Inject
    open lateinit var injectedPinLockManagerModuleAdapter: PinLockManagerModuleAdapter

    @Inject
    lateinit var featureManager: FeatureManager

    override fun getToolbarId(): Int {
        return toolbarId
    }

    /**
     * Reading this or any sibling getter before onCreate throws
     * UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    override val activityDelegate: AccountAwareActivityDelegate get() {
        return injectedActivityDelegate
    }

    override val eventBusDelegate: EventBusDelegate get() {
        return injectedEventBusDelegate
    }

    override val userInventoryDelegate: UserInventoryDelegate get() {
        return injectedUserInventoryDelegate
    }

    override fun getTrackerHelper(): Tracker {
        return injectedTrackerHelper
    }

    override fun getPreferences(): PreferencesInterface {
        return injectedPreferences
    }

    override val reachTracker: ReachTracker get() {
        return injectedReachTracker
    }

    override val pinLockManager: PinLockManagerModuleAdapter get() {
        return injectedPinLockManagerModuleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first: super.onCreate runs the parent's setup, and any hook it reads
        // would throw if its lateinit field were still unset.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
}
