package com.common.base.ui.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragment base, made with the context that shows it.
 */
public class BaseDialogFragment extends DialogFragment {
    protected final Context context;

    public BaseDialogFragment(Context context) {
        this.context = context;
    }
}
