/*
 * Supplies a dialog builder that is AlertDialog.Builder with a chosen theme; the title, message,
 * buttons and listeners are all set through AlertDialog.Builder's own methods.
 */
package com.norvinex.tc5.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's confirmation dialog: a title, a message and a positive and a negative button, each
 * with its text and listener (a null listener only closes the dialog).
 */
public class BaseDialog {

    public static class Builder extends AlertDialog.Builder {

        /**
         * theme is the dialog's style, e.g. R.style.ShareDialogStyle.
         */
        public Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
