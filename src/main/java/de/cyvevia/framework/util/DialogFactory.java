package de.cyvevia.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's simple dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Shows a dialog with a title, a message and a positive and a negative button. Nothing is shown
     * when the context is a finishing activity.
     *
     * @param context          context to show the dialog in
     * @param titleRes         title
     * @param messageRes       message
     * @param positiveRes      label of the positive button
     * @param negativeRes      label of the negative button
     * @param positiveListener called for the positive button
     * @param negativeListener called for the negative button
     */
    public static void showSimpleDialog(Context context, int titleRes, int messageRes, int positiveRes, int negativeRes,
                                        DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, positiveListener)
                .setNegativeButton(negativeRes, negativeListener)
                .setCancelable(false)
                .show();
    }
}
