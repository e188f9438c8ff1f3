/*
 * Holds chart item presenters in an observable list, plus a weak reference to the dialog showing
 * them, so that a close click can dismiss that dialog without this presenter keeping it alive.
 */
package de.cyvevia.framework.presenter;

import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

import java.lang.ref.WeakReference;

public class ChartsPresenter extends MVPPresenter {

    public ObservableArrayList<ChartItemPresenter> mCharts = new ObservableArrayList<ChartItemPresenter>();
    public WeakReference<DialogFragment> mDialog;

    /**
     * Closes the charts dialog
     */
    public void onCloseChartsClicked() {
        // Fails when the reference was never set or the dialog has already been collected; in both
        // cases an error is logged instead of dismissing.
        if(mDialog != null && mDialog.get() != null) {
            mDialog.get().dismiss();
        } else {
            Log.e(ChartsPresenter.class.getSimpleName(), "onCloseChartsClicked: Could not close dialog, because ref is null!");
        }
    }

}
