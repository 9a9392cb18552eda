package com.meltarix.portal.ui.appwidget.config;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accounts a widget can show, with the combined "all accounts" entry first when there is
 * more than one account, and forwards the tapped one to the host activity.
 */
public class AppWidgetAccountConfigFragment extends Fragment {

    public static final String TAG = AppWidgetAccountConfigFragment.class.getName();

    /** The combined entry; the host activity finishes the setup at once for it. */
    static final long ALL_ACCOUNTS_ID = -100L;

    public interface OnAccountSelectedListener {
        void onAccountSelected(long accountId);
    }

    private OnAccountSelectedListener listener;

    public static AppWidgetAccountConfigFragment newInstance() {
        return new AppWidgetAccountConfigFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or this cast throws when the fragment
        // attaches.
        listener = (OnAccountSelectedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.app_widget_config_folder_fragment, container, false);
        final List<Account> accounts = new Preferences(requireContext()).getAvailableAccounts();
        final List<Long> accountIds = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        if (accounts.size() > 1) {
            accountIds.add(ALL_ACCOUNTS_ID);
            labels.add(getString(R.string.app_widget_all_accounts));
        }
        for (Account account : accounts) {
            accountIds.add(account.getId());
            labels.add(account.getEmail());
        }
        final ListView list = view.findViewById(R.id.folder_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.app_widget_config_list_item,
                R.id.app_widget_config_item_name, labels));
        list.setOnItemClickListener((parent, item, position, id) -> listener.onAccountSelected(accountIds.get(position)));
        return view;
    }
}
