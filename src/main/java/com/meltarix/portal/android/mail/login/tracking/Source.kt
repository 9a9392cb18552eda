/*
 * Names where tracking originated; each label becomes a source= pair, such as source=install.
 */
package com.meltarix.portal.android.mail.login.tracking

enum class Source(labelValue: String) {
    INSTALL("install"),
    SETTINGS("settings"),
    SNACKBAR("snackbar");

    val label = "source=$labelValue"
}
