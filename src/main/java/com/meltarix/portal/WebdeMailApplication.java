/*
 * Extends the mail application so each getAttachmentProvider call returns a new
 * TokenBasedAttachmentProvider.
 */
package com.meltarix.portal;

import de.web.mobile.android.mail.provider.TokenBasedAttachmentProvider;

public class WebdeMailApplication extends MailApplication {
    @Override
    public TokenBasedAttachmentProvider getAttachmentProvider() {
        return new TokenBasedAttachmentProvider();
    }
}
