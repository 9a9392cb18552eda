/*
 * Rewrites a stored HTML mail body so its inline attachment images load through
 * InlineAttachmentProvider. convertInlineResources records the mail id and body URI, parses the
 * body with jsoup and repoints matching img sources to content URIs. It writes the result to a new
 * cache file and returns that file's URI. A missing account, a null body URI or an IOException
 * returns the original URI instead.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timber.log.Timber;

public class InlineResourceConverter {
    private static final String CONTENT_SCHEME = "content://";
    private static final String INLINE_ATTACHMENT_PREFIX = "Attachment/";
    public static final String INLINED_BODY_PREFIX = "inlined_body_";
    public static final String HTML_TAG_IMG = "img";
    public static final String HTML_ATTRIBUTE_SRC = "src";
    public static final String HTML_ATTRIBUTE_CROSSORIGIN = "crossorigin";

    private final Context context;
    private final PreferencesInterface preferences;
    /**
     * Per-call state that convertInlineResources sets and that createDocument and replaceImgSrc
     * read; each call overwrites it.
     */
    private long mailId;
    private Uri emailBodyUri;

    public InlineResourceConverter(Context context, PreferencesInterface preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public Uri convertInlineResources(final long accountId,
                                      final long mailId,
                                      final Uri emailBodyUri) {
        AccountInterfaceJava account = preferences.getAccount(accountId);
        this.mailId = mailId;
        this.emailBodyUri = emailBodyUri;
        if (account != null && emailBodyUri != null) {
            try {
                // createTempFile inserts random digits, so mail 7 gets a name like
                // inlined_body_7<digits>.html and repeated calls never collide.
                File targetFile = File.createTempFile(INLINED_BODY_PREFIX + mailId, ".html", context.getCacheDir());
                final Document document = createDocument();
                if (document != null) {
                    Elements imgTags = document.getElementsByTag(HTML_TAG_IMG);
                    for (Element imgTag : imgTags) {
                        replaceImgSrc(imgTag);
                    }
                    serializeMailToFile(targetFile, document);
                    return Uri.fromFile(targetFile);
                }
            } catch (final IOException exception) {
                Timber.e(exception, "convertInlineResources error converting inline resources");
            }
        }
        return emailBodyUri;
    }

    private void serializeMailToFile(final File target, final Document document) throws IOException {
        try (final FileWriter writer = new FileWriter(target, false)) {
            document.html(writer);
        }
    }

    private void replaceImgSrc(Element imgTag) {
        Attributes attrs = imgTag.attributes();
        // jsoup returns an empty string for a missing attribute, so img tags without src fail the
        // contains test.
        String src = attrs.getIgnoreCase(HTML_ATTRIBUTE_SRC);
        if (src != null && src.contains(INLINE_ATTACHMENT_PREFIX)) {
            // Point inline attachment images to InlineAttachmentProvider
            final String base64Src = CONTENT_SCHEME + InlineAttachmentProvider.getAuthority(context) + "/" + mailId + "/" + src;
            attrs.remove(HTML_ATTRIBUTE_SRC);
            attrs.remove(HTML_ATTRIBUTE_CROSSORIGIN);
            imgTag.attr(HTML_ATTRIBUTE_SRC, base64Src);
        }
    }

    /**
     * Reads the URI's path as a local file, decodes it as UTF-8 and uses "localhost" as the base
     * for relative links.
     */
    private Document createDocument() throws IOException {
        final File body = new File(emailBodyUri.getPath());
        return Jsoup.parse(new FileInputStream(body), "UTF-8", "localhost");
    }
}
