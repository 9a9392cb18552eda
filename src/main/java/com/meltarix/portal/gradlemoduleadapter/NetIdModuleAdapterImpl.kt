package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.NetIdConfigBlock
import javax.inject.Inject

/**
 * The app's side of the netID module, handed to NetIdModule.init at start.
 */
class NetIdModuleAdapterImpl @Inject constructor(
    private val application: MailApplication,
    private val netIdConfigBlock: NetIdConfigBlock,
    private val featureManager: FeatureManager,
) : NetIdModuleAdapter {

    /** The app's pixel tracker, which the netID screens report through. */
    override val tracker: Tracker
        get() = ComponentProvider.getApplicationComponent().tracker
}
