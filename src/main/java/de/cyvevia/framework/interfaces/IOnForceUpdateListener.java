package de.cyvevia.framework.interfaces;

import android.app.Dialog;

/**
 * Shows the dialog that asks the user to update the app.
 */
public interface IOnForceUpdateListener {

    void showForceUpdateDialog(Dialog dialog);
}
