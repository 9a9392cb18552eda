package de.web.mobile.android.mail.provider

/**
 * This brand's attachment provider, returned by its Application class in place of the base type
 * that MailApplication declares.
 */
class TokenBasedAttachmentProvider : com.meltarix.portal.database.providers.TokenBasedAttachmentProvider()
