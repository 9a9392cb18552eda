/*
 * Copies each HTML string it receives into the compose screen's body editor.
 */
package com.meltarix.portal.android.mail.compose

internal class BodyHtmlCollector(private val compose: ComposeActivityCompose) : suspend (String) -> Unit {

    override suspend fun invoke(html: String) {
        compose.bodyEditor.html = html
    }
}
