/*
 * Prints a mail by adding a header block to its HTML body and rendering the result in an
 * off-screen WebView. startPrintJob writes the printable copy to a temp file, reads it back into a
 * string, deletes the file and loads the string into a hidden WebView. When that page finishes
 * loading, the WebView's print adapter is handed to the system PrintManager under a job named
 * after the app and subject.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.mailview.R;

import dagger.Reusable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;

import kotlin.Pair;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

import timber.log.Timber;

/**
 * Utility class that controlls the printing process.
 */
@Reusable
public class MailPrinter {

    private static final String ENCODING = "utf-8";
    private static final String CONTENT_TYPE = "text/html";

    // Holds the hidden WebView until its page has loaded and the print adapter has been created.
    private WebView pendingPrintWebview;

    @Inject
    public MailPrinter() {
    }

    /**
     * Each Pair gives a localized label as first and a value as second, emitted as dt/dd pairs in
     * the order from, to, date. Text is added with appendText, so markup inside a subject or
     * address is written escaped, not parsed. The element is built detached and placed only by the
     * caller.
     */
    private static Element createPrintHeaderNode(final String subject,
                                            final Pair<String, String> from,
                                            final Pair<String, String> to,
                                            final Pair<String, String> date,
                                            final String appName) {
        // <div style="line-height: 1;">
        Element parent = new Element(Tag.valueOf("div"), "localhost",
                new Attributes().put("style", "line-height: 1;"));

        // <h4>App Name</h4>
        parent.appendChild(new Element("h4").appendText(appName));

        // <div style="line-height: 1; border-bottom: 1px solid #7F7F7F; border-top: 1px solid #7F7F7F; margin: 3mm; padding: 1mm">
        Element child = new Element("div").attr("style",
                "line-height: 1; border-bottom: 1px solid #7F7F7F; border-top: 1px solid #7F7F7F; margin: 3mm; padding: 1mm");
        parent.appendChild(child);

        // <h2>
        // Subject
        // </h2>
        child.appendChild(new Element("h2").appendText(subject));

        // <dl>
        Element dl = new Element("dl");

        // <dt style="float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;">
        // From:
        // </dt>
        Element from_label = new Element("dt")
                .attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        from_label.appendText(from.getFirst());
        // <dd style="margin-bottom: 2mm;">
        Element from_value = new Element("dd").attr("style", "margin-bottom: 2mm;");
        from_value.appendText(from.getSecond());

        dl.appendChild(from_label);
        dl.appendChild(from_value);

        // <dt style="float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;">
        // To:
        // </dt>
        Element to_label = new Element("dt")
                .attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        to_label.appendText(to.getFirst());

        // <dd style="margin-bottom: 2mm;">
        // Recipients
        // </dd>
        Element to_value = new Element("dd").attr("style", "margin-bottom: 2mm;");
        to_value.appendText(to.getSecond());

        dl.appendChild(to_label);
        dl.appendChild(to_value);

        // <dt style="float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;">
        // Date:
        // </dt>
        Element date_label = new Element("dt")
                .attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        date_label.appendText(date.getFirst());

        // <dd style="margin-bottom: 2mm;">Date
        // </dd>
        Element date_value = new Element("dd").attr("style", "margin-bottom: 2mm;");
        date_value.appendText(date.getSecond());

        dl.appendChild(date_label);
        dl.appendChild(date_value);

        child.appendChild(dl);

        return parent;
    }

    public File buildPrintableHtml(final String filepath,
                                    final String subject,
                                    final String mailFrom,
                                    final String to,
                                    final String date, Context context) throws IOException {

        final File htmlBody = new File(filepath.replace("file://", ""));
        final Document document = Jsoup.parse(new FileInputStream(htmlBody), "UTF-8", "localhost");
        Pair<String, String> from = new Pair<>(context.getString(R.string.message_view_from), mailFrom);
        // The "To" label comes from the mail list module's resources; the other labels come from
        // this module's resources.
        Pair<String, String> toP = new Pair<>(context.getString(com.meltarix.portal.mail.maillist.R.string.message_view_to), to);
        Pair<String, String> dateP = new Pair<>(context.getString(R.string.message_view_date), date);
        final Document printable = buildPrintableHtml(document, subject, from, toP, dateP, context.getString(R.string.branded_app_name));

        // A null suffix yields a ".tmp" file in the JVM's default temp directory.
        final File target = File.createTempFile("print", null);
        final FileWriter writer = new FileWriter(target, false);

        // jsoup's html(Appendable) returns the writer it was given, so this close flushes the
        // serialized page to disk.
        printable.html(writer).close();
        return target;
    }

    /**
     * Mutates and returns the same document, with the header as the first child of body, above all
     * mail content.
     */
    @SuppressWarnings({"PMD.DataflowAnomalyAnalysis", "PMD.UseLocaleWithCaseConversions"})
    public Document buildPrintableHtml(final Document document,
                                       final String subject,
                                       final Pair<String, String> from,
                                       final Pair<String, String> to,
                                       final Pair<String, String> date,
                                       final String appName) {

        final Element headerNode = createPrintHeaderNode(subject, from, to, date, appName);
        document.body().insertChildren(0, headerNode);

        return document;
    }

    /**
     * Starts a print job.
     * @param inlinedHtmlFilepath {@link File} that contains the html body of the email.
     * @param subject The email's subject.
     * @param mailFrom The sender email's address.
     * @param to all recipient's email addresses.
     * @param date the date the email was received.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    public void startPrintJob(final String inlinedHtmlFilepath,
                              final String subject,
                              final String mailFrom,
                              final String to,
                              final String date,
                              final Context context) {

        // The view exists before any file work, so on an IOException it is simply dropped without
        // loading anything.
        WebView hiddenWebview = createHiddenWebview(context);

        FileInputStream inputStream = null;
        File printableFile = null;

        try {
            printableFile = buildPrintableHtml(inlinedHtmlFilepath, subject, mailFrom, to, date, context);
            inputStream = new FileInputStream(printableFile);

            // FileWriter wrote the file with the platform default charset and the same charset
            // reads it back; on Android this is UTF-8, matching ENCODING.
            String data = IOUtils.toString(inputStream, Charset.defaultCharset());

            // The print adapter is created only once the page has finished loading.
            hiddenWebview.setWebViewClient(new WebViewClient() {
                // Runs once the loaded data is laid out; creating the adapter earlier would print
                // an empty page.
                @Override
                public void onPageFinished(WebView view, String url) {
                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                    // The subject names the printed document; the job label passed to print is the
                    // app name, a space and the subject.
                    PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(subject);
                    printManager.print(context.getString(R.string.branded_app_name) + " " + subject, printAdapter,
                            new PrintAttributes.Builder().build());
                    // Cleared only if the field still points at this view, so a WebView from a
                    // newer job started meanwhile stays referenced.
                    if (pendingPrintWebview == view) {
                        pendingPrintWebview = null;
                    }
                }
            });
            // Set after the client is attached and before loading. If an IOException happens
            // earlier, the field keeps its previous value.
            pendingPrintWebview = hiddenWebview;

            hiddenWebview.loadDataWithBaseURL(null, data, CONTENT_TYPE, ENCODING, null);

        } catch (IOException e) {
            Timber.e(e, "Could not start print job for mail.");
        } finally {
            // Deleting here works because the whole page is already in the data string; a null
            // printableFile means building failed before a file existed.
            Io.closeQuietly(inputStream);
            if (printableFile != null) {
                boolean wasDeleted = printableFile.delete();
                Timber.d("Deleted printableFile: %s", wasDeleted);
            }
        }

    }

    private static WebView createHiddenWebview(Context context) {
        WebView hiddenWebview = new WebView(context);
        hiddenWebview.setWebViewClient(new WebViewClient());

        WebSettings settings = hiddenWebview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        return hiddenWebview;
    }

}
