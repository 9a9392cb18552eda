package com.meltarix.portal.database.providers

/**
 * The attachment provider that the application hands out. MailApplication only names this type;
 * each brand's Application class returns its own subclass.
 */
open class TokenBasedAttachmentProvider
