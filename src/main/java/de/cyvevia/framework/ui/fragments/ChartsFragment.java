/*
 * Dialog fragment that lists chart entries. newInstance turns each IChartEntry into a parcelable
 * ChartItemPresenter and stores the list in the arguments. onCreateView binds the layout to the
 * presenter and copies that list into the presenter's mCharts. onResume gives the presenter a weak
 * reference to this dialog and stretches the window to full width.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.view.MVPDialogFragment;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IChartEntry;
import de.cyvevia.framework.presenter.ChartsPresenter;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChartsFragment extends MVPDialogFragment<ChartsPresenter> {
    /* constants */
    private static final String KEY_CHARTS = "KEY.CHARTS";

    public static ChartsFragment newInstance(List<IChartEntry> pCharts) {
        ArrayList<ChartItemPresenter> chartItemsPresenter = new ArrayList<>();
        for (IChartEntry chart : pCharts) {
            // The index is zero-padded to two digits: 7 becomes "07" and 12 stays "12", while 100
            // or more keeps all its digits.
            chartItemsPresenter.add(new ChartItemPresenter(String.format("%02d", chart.getIndex()), chart.getInterpreter(), chart.getTitle(), chart.isCurrent(), chart.getTrend()));
        }
        Bundle args = new Bundle();
        // The list is stored as parcelables in the arguments, so it is still available when the
        // fragment is recreated.
        args.putParcelableArrayList(KEY_CHARTS, chartItemsPresenter);
        ChartsFragment result = new ChartsFragment();
        result.setArguments(args);

        return result;
    }

    @Override
    public ChartsPresenter createPresenter() {
        return new ChartsPresenter();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charts, container, false);
        ViewDataBinding dataBinding = DataBindingUtil.bind(view);
        dataBinding.setVariable(BR.presenter, mPresenter);
        // The presenter's list is replaced only when the arguments hold a non-empty list.
        // Otherwise its existing contents are kept.
        if ((getArguments() != null) && (getArguments().<ChartItemPresenter>getParcelableArrayList(KEY_CHARTS) != null) && (getArguments().getParcelableArrayList(KEY_CHARTS).size() > 0)) {
            mPresenter.mCharts.clear();
            mPresenter.mCharts.addAll(getArguments().getParcelableArrayList(KEY_CHARTS));
        }

        (getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A weak reference means the presenter does not keep the dialog alive after it is gone.
        mPresenter.mDialog = new WeakReference<>(this);
        if (getDialog().getWindow() != null) {
            final WindowManager.LayoutParams params = (getDialog()).getWindow().getAttributes();
            // The window spans the full width, and its height wraps the content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        }
    }
}
