/*
 * Adapts a mail cursor to a widget's collection host. The constructor injects the fields through
 * the application component. onDataSetChanged closes the current cursor and replaces it with the
 * result of loadMails. getCount, getViewAt and getItemId read from that cursor until onDestroy
 * closes and clears it.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.database.Cursor;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.entity.EntityConverterHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * Rows of a widget's mail list: sender, subject and date of the folder's newest mails, unread ones
 * in bold. Subclasses choose the mails; the cursor is read again on every data change.
 */
public abstract class AbstractRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailTimeFormatter mailTimeFormatter;

    protected final Context context;

    /**
     * Owned here: null before the first load and after onDestroy, so every reader checks for null.
     */
    private Cursor cursor;

    protected AbstractRemoteViewFactory(Context context) {
        this.context = context;
        // Runs in the constructor, so the fields are set before the host calls any factory method.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /** The mails to list, newest first; null lists nothing. */
    protected abstract Cursor loadMails();

    @Override
    public void onCreate() {
        // The mails are loaded in onDataSetChanged, which the host calls after onCreate.
    }

    @Override
    public void onDataSetChanged() {
        // Closed before reassignment so that reloads leave no open cursor behind.
        Io.closeQuietly(cursor);
        cursor = loadMails();
    }

    @Override
    public void onDestroy() {
        Io.closeQuietly(cursor);
        cursor = null;
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        final RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.app_widget_list_item);
        // A position the cursor cannot reach, e.g. 5 when only 3 rows are left, yields an empty
        // row instead of failing.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return row;
        }
        final boolean unread = EntityConverterHelper.readBoolean(cursor, "isUnread");
        row.setTextViewText(R.id.app_widget_item_sender, styled(EntityConverterHelper.readString(cursor, "sender"), unread));
        row.setTextViewText(R.id.app_widget_item_subject, styled(EntityConverterHelper.readString(cursor, "subject"), unread));
        row.setTextViewText(R.id.app_widget_item_date,
                mailTimeFormatter.format(EntityConverterHelper.readLong(cursor, "internalDate"), System.currentTimeMillis()));
        // An empty fill-in intent: a tap fires the list's pending-intent template without
        // row-specific extras.
        row.setOnClickFillInIntent(R.id.app_widget_item, new android.content.Intent());
        return row;
    }

    private static CharSequence styled(String text, boolean bold) {
        final String value = text == null ? "" : text;
        if (!bold) {
            return value;
        }
        final android.text.SpannableString spannable = new android.text.SpannableString(value);
        // The bold span covers the whole text, e.g. 0 to 5 for "Hello".
        spannable.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, value.length(), 0);
        return spannable;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        if (cursor == null || !cursor.moveToPosition(position)) {
            // Falls back to the position when the row cannot be read.
            return position;
        }
        return EntityConverterHelper.readLong(cursor, "_id");
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from the _id column, so a mail keeps its id when rows shift after a reload.
        return true;
    }
}
