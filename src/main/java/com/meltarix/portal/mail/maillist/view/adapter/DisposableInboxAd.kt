package com.meltarix.portal.mail.maillist.view.adapter

/**
 * An inbox ad row holding ad views that must be released when the list's view goes.
 */
interface DisposableInboxAd {
    fun disposeResources()
}
