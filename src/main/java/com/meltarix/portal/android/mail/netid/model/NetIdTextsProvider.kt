package com.meltarix.portal.android.mail.netid.model

import android.content.Context
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter

/**
 * The texts of the netID sign-in screens, from the app's resources and the host adapter.
 */
class NetIdTextsProvider(
    private val moduleAdapter: NetIdModuleAdapter,
    private val appContext: Context,
)
