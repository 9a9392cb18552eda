/*
 * Turns HTML or plain text into HTML filtered through one shared jsoup safelist, adding a viewport
 * meta tag and word-breaking body styles. On every path the body goes through Cleaner with that
 * safelist, while the original head is passed separately to HeadCleaner and its resulting children
 * are appended to the cleaned head. sanitize handles HTML fragments, htmlify first converts plain
 * text with links into HTML, and sanitizeStreamAndSaveHTMLToFile streams a full page through
 * cleanHtml into a file. The first two fall back to escaped or unfiltered wrapped text on failure,
 * while the file path lets IOException propagate.
 */
package com.meltarix.portal.html;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

import timber.log.Timber;

public class HtmlSanitizer {
    /**
     * Names and values used to build the meta tags and body attributes below.
     */
    public static final String HTTP_EQUIV = "http-equiv";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String CHARSET = "UTF-8";

    public static final String HTML_ATTRIBUTE_SRC = "src";

    public static final String HTML_ATTRIBUTE_CROSSORIGIN = "crossorigin";

    public static final String HTML_ATTRIBUTE_STYLE = "style";

    public static final String HTML_TAG_IMG = "img";

    public static final String HTML_ATTRIBUTE_NAME = "name";

    public static final String HTML_ATTRIBUTE_CONTENT = "content";

    public static final String HTML_TAG_META = "meta";


    /**
     * Extends the relaxed safelist with legacy presentation tags and attributes, image maps, style
     * elements and class, style, id and dir on every element. It also allows extra link schemes on
     * anchors and keeps attribute values as written instead of replacing them with their absolute
     * form.
     */
    private static final Safelist SAFELIST =  Safelist.relaxed()
        .addTags("font", "hr", "ins", "del", "center", "map", "area", "style")
        .addAttributes("font", "color", "face", "size")
        .addAttributes("table", "align","background", "bgcolor", "border", "cellpadding", "cellspacing", "width", "height")
        .addAttributes("tr", "align","background", "bgcolor", "valign", "width", "height")
        .addAttributes("th", "align","background", "bgcolor", "colspan", "headers", "height", "nowrap",  "rowspan", "scope", "sorted", "valign", "width", "height")
        .addAttributes("td", "align","background", "bgcolor", "colspan", "headers", "height", "nowrap",  "rowspan", "scope", "valign", "width", "height")
        .addAttributes("map", "name")
        .addAttributes("area", "shape","coords", "href", "alt")
        .addProtocols("area", "href", "http", "https")
        .addAttributes("img", "usemap", "width", "height", "src", "border", "style")
        .addAttributes(":all", "class", "style", "id", "dir")

        // lift the protocol restriction the relaxed safelist puts on img src
        .removeProtocols("img", "src", "http", "https", "data", "cid")
        .addProtocols("a", "href", "tel", "sip", "bitcoin", "ethereum", "rtsp")
        .preserveRelativeLinks(true);

    /**
     * Only static methods are offered, so instances are not created.
     */
    private HtmlSanitizer() {
    }

    @NonNull
    public static String sanitize(@NonNull final String html) {
        try {
            // The fragment is wrapped in a full page whose head carries a viewport meta tag, so
            // that head goes through the same head cleaning as full pages.
            final Document dirty = Jsoup.parse("<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head><body>" + html + "</body></html>");

            // jsoup's Cleaner copies only body content into a new document, which is why the head
            // is cleaned and appended separately afterwards.
            Document clean = new Cleaner(SAFELIST).clean(dirty);
            final Element headDirty = new HeadCleaner().clean(dirty);
            // The cleaned head children are serialized and parsed again into the new head.
            clean.head().append(headDirty.children().outerHtml());
            return clean.outerHtml();
        } catch (Exception exception) {
            Timber.e(exception, "failed to sanitize, fallback to escaped text");
            return Entities.escape(html);
        }
    }

    @NonNull
    public static String htmlify(@NonNull final String text) {
        // Linkify marks the link patterns it recognizes, and toHtml then turns those spans into
        // anchor tags and escapes the remaining text.
        final SpannableString plain = new SpannableString(text);
        Linkify.addLinks(plain, Linkify.ALL);
        final String textAsBasicHtml = HtmlCompat.toHtml(plain, 0);
        try {
            final Document dirty = Jsoup.parse(textAsBasicHtml, CHARSET);

            final Document clean = new Cleaner(SAFELIST).clean(dirty);
            final Element headDirty = new HeadCleaner().clean(dirty);
            clean.head().append(headDirty.children().outerHtml());
            // Viewport and content-type metas are added after the copied head children.
            clean.head().appendElement(HTML_TAG_META).attr(HTML_ATTRIBUTE_NAME, "viewport").attr(HTML_ATTRIBUTE_CONTENT, "width=device-width");
            clean.head().appendElement(HTML_TAG_META).attr(HTTP_EQUIV, CONTENT_TYPE).attr(HTML_ATTRIBUTE_CONTENT, "text/html");
            clean.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;");
            return clean.html();
        } catch (Exception | StackOverflowError | OutOfMemoryError e) {
            Timber.w(e, "Error while sanitizing mail content");
            return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head><body>" + textAsBasicHtml + "</body></html>";
        }
    }

    /**
     * Static synchronization lets only one caller at a time parse and write across the whole
     * class. The return value tells whether any img element survived cleaning, and the output file
     * is overwritten rather than appended to.
     */
    public static synchronized boolean sanitizeStreamAndSaveHTMLToFile(@NonNull final InputStream inputStream, @NonNull final File outputFile, @Nullable final String contentTypeOfContentToBeEmbedded) throws IOException {
        final Document dirty = Jsoup.parse(inputStream, CHARSET, "");

        dirty.outputSettings().prettyPrint(false);
        Document clean = cleanHtml(dirty, contentTypeOfContentToBeEmbedded);
        // The check runs on the cleaned body, so images removed by the safelist are not counted.
        final boolean containsImages = clean.body().getElementsByTag(HTML_TAG_IMG).first() != null;
        final FileWriter outputWriter = new FileWriter(outputFile, false);
        try {
            clean.html(outputWriter);
        } finally {
            outputWriter.close();
        }
        return containsImages;
    }

    /**
     * Does more than sanitize: it keeps the doctype and safe body attributes, adds an optional
     * content-type meta and merges body styles.
     */
    private static Document cleanHtml(final Document dirty, final String contentTypeOfContentToBeEmbedded) {
        Document clean = new Cleaner(SAFELIST).clean(dirty);
        // Cleaning drops the doctype, re-add it as first element
        if (dirty.documentType() != null) {
            clean.prependChild(dirty.documentType());
        }

        for (Attribute attribute : dirty.body().attributes()) {
            // Copies every body attribute whose name does not start with "on" in any case, so
            // onload and ONCLICK are dropped and bgcolor is kept.
            if (!attribute.getKey().regionMatches(true, 0, "on", 0, 2)) {
                clean.body().attributes().put(attribute);
            }
        }
        final Element headDirty = new HeadCleaner().clean(dirty);
        clean.head().append(headDirty.children().outerHtml());
        clean.head().appendElement(HTML_TAG_META).attr(HTML_ATTRIBUTE_NAME, "viewport").attr(HTML_ATTRIBUTE_CONTENT, "width=device-width");
        // The content-type meta is added only for a non-null, non-empty argument.
        if (!TextUtils.isEmpty(contentTypeOfContentToBeEmbedded)) {
            clean.head().appendElement(HTML_TAG_META).attr(HTTP_EQUIV, CONTENT_TYPE).attr(HTML_ATTRIBUTE_CONTENT, contentTypeOfContentToBeEmbedded);
        }

        String additionalCssBodyStyles = "";
        // Plain-text content gets pre-wrap so its spaces and line breaks are preserved; the
        // lower-casing uses the default locale.
        if (contentTypeOfContentToBeEmbedded != null && contentTypeOfContentToBeEmbedded.toLowerCase().contains("text/plain")) {
            additionalCssBodyStyles += "white-space:pre-wrap;";
        }
        final String styleAttributeValue = clean.body().attributes().getIgnoreCase(HTML_ATTRIBUTE_STYLE);
        if (styleAttributeValue != null) {
            // The page's own style comes after the added rules, so for the same property its
            // declaration wins, for example word-break:normal.
            clean.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;" + additionalCssBodyStyles + styleAttributeValue);
        } else {
            clean.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;" + additionalCssBodyStyles);
        }

        return clean;
    }

}
