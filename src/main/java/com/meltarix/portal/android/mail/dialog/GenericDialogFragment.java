/*
 * Builds a Material alert dialog whose title, message and two optional buttons come from strings
 * stored in the fragment's argument Bundle. The static helpers build that Bundle, either from
 * string resource ids resolved at once or from strings given directly. onCreateDialog reads the
 * Bundle back and leaves out every part whose string is null. A button press calls
 * onPositiveButtonClicked or onNegativeButtonClicked, which do nothing here.
 */
package com.meltarix.portal.android.mail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A dialog with a title, a text and up to two buttons, all taken from the arguments so that they
 * survive recreation. Subclasses react on the buttons by overriding the click methods.
 */
public class GenericDialogFragment extends DialogFragment {

    /**
     * Subclasses can add their own keys to the Bundle that getGenericArgsBundle returns;
     * onCreateDialog reads only these class-prefixed names.
     */
    private static final String ARG_TITLE = "GenericDialogFragment.title";
    private static final String ARG_TEXT = "GenericDialogFragment.text";
    private static final String ARG_POSITIVE = "GenericDialogFragment.positive";
    private static final String ARG_NEGATIVE = "GenericDialogFragment.negative";
    private static final String ARG_CANCELABLE = "GenericDialogFragment.cancelable";

    /**
     * A button text of 0 leaves that button out.
     */
    public static GenericDialogFragment newInstance(@StringRes int title, @StringRes int text, @StringRes int positive,
            @StringRes int negative, boolean cancelable, Context context) {
        GenericDialogFragment fragment = new GenericDialogFragment();
        fragment.setArguments(getGenericArgsBundle(title, text, positive, negative, cancelable, context));
        return fragment;
    }

    /**
     * Resolves each resource id now with the given Context, so the Bundle holds plain strings; an
     * id of 0 becomes null.
     */
    public static Bundle getGenericArgsBundle(@StringRes int title, @StringRes int text, @StringRes int positive,
            @StringRes int negative, boolean cancelable, Context context) {
        return getGenericArgsBundle(textOf(title, context), textOf(text, context), textOf(positive, context),
                textOf(negative, context), cancelable);
    }

    /**
     * A null part stays null in the Bundle and is left out of the dialog; for example, a null
     * negative gives a one-button dialog.
     */
    public static Bundle getGenericArgsBundle(@Nullable String title, @Nullable String text, @Nullable String positive,
            @Nullable String negative, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        return args;
    }

    @Nullable
    private static String textOf(@StringRes int resId, Context context) {
        return resId == 0 ? null : context.getString(resId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments the dialog is empty, and cancelable falls back to true.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean cancelable = args.getBoolean(ARG_CANCELABLE, true);
        // The fragment's own flag decides whether back or a touch outside dismisses it; the
        // builder gets the same value below.
        setCancelable(cancelable);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), getTheme());
        String title = args.getString(ARG_TITLE);
        if (title != null) {
            builder.setTitle(title);
        }
        String text = args.getString(ARG_TEXT);
        if (text != null) {
            builder.setMessage(text);
        }
        String positive = args.getString(ARG_POSITIVE);
        if (positive != null) {
            // The dialog closes itself on a button click; the listener only forwards to the
            // overridable method.
            builder.setPositiveButton(positive, (dialog, which) -> onPositiveButtonClicked());
        }
        String negative = args.getString(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> onNegativeButtonClicked());
        }
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /** Called after the positive button dismissed the dialog. */
    protected void onPositiveButtonClicked() {
    }

    /** Called after the negative button dismissed the dialog. */
    protected void onNegativeButtonClicked() {
    }
}
