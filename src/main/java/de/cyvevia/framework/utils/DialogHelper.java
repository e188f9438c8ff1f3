package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Shows simple alert dialogs built from string resources.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Shows a dialog with a positive and a negative button.
     *
     * @return the dialog shown, or null without a context
     */
    @Nullable
    public static AlertDialog createSimpleDialog(@Nullable Context context,
                                                 @StringRes int title,
                                                 @StringRes int message,
                                                 @StringRes int positiveButton,
                                                 @StringRes int negativeButton,
                                                 @Nullable DialogInterface.OnClickListener positiveListener,
                                                 @Nullable DialogInterface.OnClickListener negativeListener) {
        if (context == null) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener)
                .setCancelable(false)
                .show();
    }

    /**
     * Shows a dialog with one button that closes it.
     *
     * @return the dialog shown, or null without a context
     */
    @Nullable
    public static AlertDialog createSimpleDialog(@Nullable Context context,
                                                 @StringRes int title,
                                                 @StringRes int message,
                                                 @StringRes int button) {
        if (context == null) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
