/*
 * Builds PermissionPlayOutLogicViewModel for a ViewModelProvider from nine services and passes
 * each on unchanged. A ViewModelProvider keeps the view model it returns in the fragment's store,
 * so create is reached only when that store holds none yet.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeTracker

/**
 * The constructor has no inject annotation, so whoever builds this class supplies all nine
 * arguments.
 */
class PermissionPlayOutLogicViewModelFactory(
    private val preferences: Preferences,
    private val permissionPlayOutHelper: PermissionPlayOutHelper,
    private val tracker: Tracker,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val fakePermissionPlayout: FakePermissionPlayout
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only for the view model class or its supertypes; any other request throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(PermissionPlayOutLogicViewModel::class.java)) {
            "Only PermissionPlayOutLogicViewModel can be created by this factory"
        }
        // Named arguments keep each service in its slot even though the order here differs from
        // the constructor's, where the helper comes before the tracker.
        return PermissionPlayOutLogicViewModel(
            preferences = preferences,
            tracker = tracker,
            permissionPlayOutHelper = permissionPlayOutHelper,
            connectivityManagerWrapper = connectivityManagerWrapper,
            timeTracker = timeTracker,
            appMonProxy = appMonProxy,
            featureManager = featureManager,
            crashManager = crashManager,
            fakePermissionPlayout = fakePermissionPlayout
        ) as T
    }
}
