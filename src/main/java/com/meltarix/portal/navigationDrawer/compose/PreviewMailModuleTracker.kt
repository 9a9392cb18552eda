package com.meltarix.portal.navigationDrawer.compose

import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.injection.ComponentProvider

/**
 * The tracker the drawer's preview parameters carry: the app's mail tracker from the application
 * component.
 */
internal fun createMailModuleTracker(): MailModuleTracker =
    ComponentProvider.getApplicationComponent().mailModuleTracker
