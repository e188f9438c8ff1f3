/*
 * Checks whether Google Play services can be used. When they cannot and the context is an
 * activity, it shows either the library's resolution dialog or a fixed, non-cancelable message
 * dialog. A static field holds the message dialog so that only one is shown at a time. The field
 * is cleared when the user taps OK or when the dialog's window detaches.
 */
package de.cyvevia.framework.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.cyvevia.framework.sharedinterfaces.R;

public class PlayServicesHelper
{
    /**
     * Request code 9000, passed to the resolution dialog so its result reaches the activity under
     * this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000 * 9;
    /**
     * Shared by showDialog, the OK button handler and the detach listener.
     */
    private static AlertDialog mDialog;

    // region constructor
    private PlayServicesHelper()
    {
        //prevent instantiation
    }
    // endregion

    public static synchronized boolean checkPlayServices(final Context context)
    {
        final GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(context);
        // Any code other than success returns false, whether or not a dialog was shown; with a
        // context that is not an activity, no UI is shown.
        if(result != ConnectionResult.SUCCESS)
        {
            if(context instanceof Activity && googleApi.isUserResolvableError(result))
            {
                // The resolution dialog is shown on every failing call; only the message dialog is
                // deduplicated.
                Dialog dialog = googleApi.getErrorDialog((Activity) context, result, PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.show();
            }
            else if (context instanceof Activity)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setMessage(R.string.play_services_app_not_functional);
                builder.setPositiveButton(R.string.play_services_ok, (dialog, id) ->
                {
                    dialog.dismiss();
                    mDialog = null;
                });

                showDialog(builder);
            }

            return false;
        }

        return true;
    }

    private static synchronized void showDialog(AlertDialog.Builder builder)
    {
        // Skips showing a second message while one is still on screen, so two quick failing checks
        // produce one dialog.
        if (mDialog == null || !mDialog.isShowing())
        {
            final AlertDialog dialog = builder.show();
            mDialog = dialog;
            // Clears the field when the dialog's view leaves the window, including when its
            // activity goes away, so a later check can show it again.
            dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    synchronized (PlayServicesHelper.class)
                    {
                        // Identity check, so an older dialog detaching does not clear a newer
                        // dialog stored in the field.
                        if (mDialog == dialog)
                            mDialog = null;
                    }
                }
            });
        }
    }
}
