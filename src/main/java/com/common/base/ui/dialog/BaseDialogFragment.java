package com.common.base.ui.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragment base, made with the context that shows it; the dialog itself uses getContext().
 */
public class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(Context context) {
    }
}
