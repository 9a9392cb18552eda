package com.meltarix.portal.android.mail.netid

/**
 * What the host app supplies to the netID module (NetIdModule.init).
 */
interface NetIdModuleAdapter
