package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * One action an in-app message (PCL) can name as the host of its action URI.
 */
interface PclAction {
    fun execute(
        actionUri: Uri,
        pclId: String?,
        addPclId: Boolean,
        callback: MailPCLActionExecutor.PCLActionExecutorCallback,
    )
}
