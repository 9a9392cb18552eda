package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * One loaded level of a share: its resources and the share's header info.
 */
data class ExternalShareState(val resources: List<Resource>, val shareInfo: ShareInfo)
