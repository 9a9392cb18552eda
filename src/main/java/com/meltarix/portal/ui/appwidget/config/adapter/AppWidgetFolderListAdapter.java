package com.meltarix.portal.ui.appwidget.config.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.entity.EntityConverterHelper;

import de.web.mobile.android.mail.R;

/**
 * The folders a widget can show, in the account's folder order and indented by their depth. A tap
 * reports the folder's remote id and type.
 */
public class AppWidgetFolderListAdapter extends CursorAdapter {

    private static final String INDENT = "    ";

    public interface OnFolderButtonClickListener {
        void onFolderButtonClicked(String folderId, FolderType folderType);
    }

    private final OnFolderButtonClickListener listener;

    public AppWidgetFolderListAdapter(Context context, OnFolderButtonClickListener listener) {
        super(context, null, 0);
        this.listener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.app_widget_config_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final String remoteFolderUid = EntityConverterHelper.readString(cursor, "remote_folder_uid");
        final FolderType folderType = FolderType.Companion.fromValue(EntityConverterHelper.readInt(cursor, "type"),
                FolderType.ImapFolder.Undefined.INSTANCE);
        final int depth = EntityConverterHelper.readInt(cursor, "depth");
        final StringBuilder label = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            label.append(INDENT);
        }
        label.append(EntityConverterHelper.readStringNonNull(cursor, "name"));
        ((TextView) view.findViewById(R.id.app_widget_config_item_name)).setText(label);
        view.setOnClickListener(v -> listener.onFolderButtonClicked(remoteFolderUid, folderType));
    }
}
