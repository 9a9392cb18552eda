package com.meltarix.portal.android.mail.compose.attachment

/**
 * Mime types for extensions that mails carry often but that the platform's table lacks or maps
 * differently (mails, contacts, calendars, PGP keys, passes, Office documents).
 */
internal fun buildMimeTypeCustomMap(): Map<String, String> = mapOf(
    "eml" to "message/rfc822",
    "vcf" to "text/x-vcard",
    "ics" to "text/calendar",
    "asc" to "application/pgp-keys",
    "pgp" to "application/pgp-encrypted",
    "pkpass" to "application/vnd.apple.pkpass",
    "heic" to "image/heic",
    "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation"
)
