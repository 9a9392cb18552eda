package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.util.Base64

/**
 * The document ids the cloud gives the system file picker: account id, resource id and mime type (empty when
 * unknown) in one string, each part Base64 (URL alphabet) so that no character of an id can be taken for the separator.
 */
object CloudDocumentProviderIdCodec {

    private const val SEPARATOR = "."
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    @JvmStatic
    fun createDocumentId(accountId: String, resourceId: String, mimeType: String?): String =
        listOf(accountId, resourceId, mimeType.orEmpty()).joinToString(SEPARATOR) { Base64.encodeToString(it.toByteArray(), FLAGS) }

    @JvmStatic
    fun extractAccountId(documentId: String): String = part(documentId, 0)

    @JvmStatic
    fun extractResourceId(documentId: String): String = part(documentId, 1)

    @JvmStatic
    fun extractMimeType(documentId: String): String = part(documentId, 2)

    private fun part(documentId: String, index: Int): String {
        val parts = documentId.split(SEPARATOR)
        require(parts.size == 3) { "Not a cloud document id: $documentId" }
        return String(Base64.decode(parts[index], FLAGS))
    }
}
