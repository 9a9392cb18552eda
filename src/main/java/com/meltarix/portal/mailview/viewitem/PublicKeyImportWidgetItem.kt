package com.meltarix.portal.mailview.viewitem

/**
 * The widget offering to import a sender's public PGP key, with its loading state.
 */
data class PublicKeyImportWidgetItem(val showKeyWidget: Boolean, val isKeyLoading: Boolean, val sender: String?) {
    val keySender: String? get() = sender
}
