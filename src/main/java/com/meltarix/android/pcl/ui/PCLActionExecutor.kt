package com.meltarix.android.pcl.ui

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Runs the actions of in-app messages (PCL) and hears when one is shown, clicked or closed.
 */
interface PCLActionExecutor {

    /** @return whether [actionUri] named an action that was run */
    fun executeAction(actionUri: Uri): Boolean

    fun pclShown(pclMessage: PCLMessage)

    fun actionClicked(pclMessage: PCLMessage)

    fun pclClosed(pclMessage: PCLMessage)
}
