/*
 * Lists the folders of the host's selected account for the widget setup and passes a tapped folder
 * back to the host. A CursorLoader queries the folder provider, leaving out every smart-folder
 * type and sorting by sorting_path. Each delivered cursor is swapped into the list adapter, and
 * the adapter's click callback is forwarded to the host's OnFolderSelectedListener with the remote
 * id and type. The host context must implement both nested interfaces, because onAttach casts it
 * to each.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetFolderListAdapter;

import de.web.mobile.android.mail.R;

public class AppWidgetFolderConfigFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AppWidgetFolderListAdapter.OnFolderButtonClickListener {

    private static final int LOADER_ID = RoomMailProvider.getUniqueLoaderId();
    public static final String TAG = AppWidgetFolderConfigFragment.class.getName();

    private AppWidgetFolderListAdapter adapter;
    private OnFolderSelectedListener mListener;
    private AppConfigActivityInterface mConfigInterface;

    public static AppWidgetFolderConfigFragment newInstance() {
        return new AppWidgetFolderConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before the loader starts, so onLoadFinished always has an adapter
        // to swap into, and onCreateView attaches this same instance.
        adapter = new AppWidgetFolderListAdapter(requireActivity(), this);
        // initLoader reuses an existing loader with this id, so a recreated fragment gets the
        // current cursor without querying again.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the loader releases its cursor once the fragment is gone.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.app_widget_config_folder_fragment, container, false);
        initFolderListView(view.findViewById(R.id.folder_list));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement these interfaces fails here with a ClassCastException.
        mListener = (OnFolderSelectedListener) context;
        mConfigInterface = (AppConfigActivityInterface) context;
    }

    private void initFolderListView(ListView folderListView) {
        folderListView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Uri uri = RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(requireContext()));
        // The smart-folder type values are joined with commas and inlined into the SQL, while the
        // account id is bound as an argument.
        final String selection = "account_id=? AND type NOT IN (" + StringUtils.join(",", FolderType.SmartFolder.Companion.getAllValues()) + ")";
        final String[] selectionArgs = new String[]{
                Long.toString(mConfigInterface.getSelectedAccountId())
        };

        return new CursorLoader(
                requireContext(),
                uri,
                null,
                selection,
                selectionArgs,
                "sorting_path");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // CursorLoader watches the data, so this runs again with a fresh cursor whenever the
        // folder rows change.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Clears the adapter's cursor so it stops reading one that the loader is about to close.
        adapter.swapCursor(null);
    }

    @Override
    public void onFolderButtonClicked(String folderId, final FolderType folderType) {
        // Forwards the remote id and type unchanged; the host resolves the local folder id itself.
        mListener.onFolderSelected(folderId, folderType);
    }


    /**
     * Implemented by the hosting activity to receive the chosen folder.
     */
    public interface OnFolderSelectedListener {
        void onFolderSelected(String folderId, FolderType folderType);
    }

    /**
     * Gives the fragment the account whose folders it should query.
     */
    public interface AppConfigActivityInterface {
        long getSelectedAccountId();
    }
}
