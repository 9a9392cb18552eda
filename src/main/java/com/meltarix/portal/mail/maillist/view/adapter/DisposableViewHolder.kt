package com.meltarix.portal.mail.maillist.view.adapter

/**
 * A row holding image loads or other resources that must be released when the list's view goes.
 */
interface DisposableViewHolder {
    fun disposeResources()
}
