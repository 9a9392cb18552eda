/*
 * Asks the user, through a yes/no dialog built by GenericDialogFragment, whether to send a
 * disposition notification, and passes the answer on to a callback. newInstance puts the title,
 * message and button string resources into the fragment arguments. onCreateView then looks for the
 * callback on the parent fragment and, failing that, on the hosting context, and the two button
 * handlers call it. onCreateView must run before either button handler, because the callback field
 * is set only there.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.mailview.helper.AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;

import de.web.mobile.android.mail.R;

/**
 * Shows the user a dialog asking whether to send a disposition notification or to deny it
 */
public class AskToSendDispositionConfirmationDialogFragment extends GenericDialogFragment {

    public static final String TAG = "AskToSendDispositionConfirmationDialogFragment";
    private AskToSendDispositionConfirmationDialogFragmentConfirmationCallback confirmationCallback;

    /**
     * @return a new instance of AskToSendDispositionConfirmationDialogFragment
     */
    public static AskToSendDispositionConfirmationDialogFragment newInstance(Context context) {
        AskToSendDispositionConfirmationDialogFragment fragment = new AskToSendDispositionConfirmationDialogFragment();
        fragment.setArguments(getGenericArgsBundle(R.string.disposition_confirmation_dialog_title,
                R.string.disposition_confirmation_dialog_text,
                R.string.dialog_yes,
                R.string.dialog_no,
                false,
                context));
        return fragment;
    }

    public AskToSendDispositionConfirmationDialogFragment() {
        super();
        // The instance is not retained, so after a configuration change a fresh instance looks up
        // the callback again in onCreateView instead of keeping a reference to the old host.
        setRetainInstance(false);
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Fails fast with IllegalArgumentException when neither the parent fragment nor the
        // context implements the callback, before the view is built.
        boolean isConfirmationCallback = getParentFragment() instanceof AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;
        isConfirmationCallback = isConfirmationCallback || getContext() instanceof AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;
        if (!isConfirmationCallback) {
            throw new IllegalArgumentException("Caller must implement ConfirmationCallback");
        }

        // If both implement the callback, the parent fragment wins and the context is ignored.
        if (getParentFragment() instanceof AskToSendDispositionConfirmationDialogFragmentConfirmationCallback) {
            confirmationCallback = (AskToSendDispositionConfirmationDialogFragmentConfirmationCallback) getParentFragment();
        } else {
            confirmationCallback = (AskToSendDispositionConfirmationDialogFragmentConfirmationCallback) getContext();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both handlers use the callback set in onCreateView. Denying and sending are separate
     * callback methods, so the callback decides what each answer does.
     */
    @Override protected void onNegativeButtonClicked() {
        confirmationCallback.onDenyDispositionNotification();
    }

    @Override protected void onPositiveButtonClicked() {
        confirmationCallback.onSendDispositionNotification();
    }
}
