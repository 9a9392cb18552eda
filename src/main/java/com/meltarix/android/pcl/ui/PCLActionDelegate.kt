package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import java.util.regex.Pattern

/**
 * What happens when the user meets an in-app message (PCL): showing counts the display, closing
 * and running an action store the user's answer (so the message is not offered again) and tell
 * the executor and the screen. A "close" action closes the message.
 */
class PCLActionDelegate(
    private val pclProvider: PCLProvider,
    private val pclActionExecutor: PCLActionExecutor,
    private val pclActionCallback: PCLActionCallback,
    private val pclActionExectutedCallback: PCLActionExectutedCallback?,
    private val uriBuilderWrapper: UriBuilderWrapper,
) {

    constructor(
        pclProvider: PCLProvider,
        pclActionExecutor: PCLActionExecutor,
        pclActionCallback: PCLActionCallback,
        uriBuilderWrapper: UriBuilderWrapper,
    ) : this(pclProvider, pclActionExecutor, pclActionCallback, null, uriBuilderWrapper)

    fun setShown(pclMessage: PCLMessage) {
        pclMessage.displayCounter = pclMessage.displayCounter + 1
        pclMessage.shownAt = System.currentTimeMillis() / 1000
        pclProvider.saveMessage(pclMessage)
        pclActionExecutor.pclShown(pclMessage)
    }

    fun executeClose(pclMessage: PCLMessage) {
        pclMessage.userAction = USER_ACTION_CLOSED
        pclProvider.saveMessage(pclMessage)
        pclActionExecutor.pclClosed(pclMessage)
        pclActionCallback.onPCLClosed()
    }

    /**
     * Runs [action] of [pclMessage]; an action that names nothing the executor knows leaves the
     * message as it is.
     */
    fun executeAction(pclMessage: PCLMessage, action: String?) {
        if (action.isNullOrBlank()) return
        val uri = uriBuilderWrapper.parse(action)
        if (uri.scheme.equals(SCHEME_CLOSE, ignoreCase = true)) {
            executeClose(pclMessage)
            return
        }
        pclActionExecutor.actionClicked(pclMessage)
        if (pclActionExecutor.executeAction(uri)) {
            pclMessage.userAction = USER_ACTION_ACTION
            pclProvider.saveMessage(pclMessage)
            pclActionExectutedCallback?.onPclActionExecuted()
        }
    }

    companion object {
        @JvmField
        val PATTERN_SCHEME_INTERNET_INTENT_HTTPS: Pattern = Pattern.compile("^https$", Pattern.CASE_INSENSITIVE)
        const val USER_ACTION_CLOSED = "closed"
        const val USER_ACTION_ACTION = "action"
        private const val SCHEME_CLOSE = "close"
    }
}
