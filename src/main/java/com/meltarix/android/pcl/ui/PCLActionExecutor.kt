package com.meltarix.android.pcl.ui

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Carries out what the user does with an in-app message: its action links, and the events of
 * showing, clicking and closing it.
 */
interface PCLActionExecutor {
    /** Returns whether the action was handled. */
    fun executeAction(actionUri: Uri): Boolean

    fun pclShown(pclMessage: PCLMessage)

    fun actionClicked(pclMessage: PCLMessage)

    fun pclClosed(pclMessage: PCLMessage)
}
