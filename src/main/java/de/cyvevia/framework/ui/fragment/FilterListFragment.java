/*
 * Inflates the data-bound filter-list layout and hands it the FilterListPresenter, so all list
 * behaviour comes from the layout bindings and that presenter.
 */
package de.cyvevia.framework.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.FilterListPresenter;
import de.cyvevia.framework.traffic.databinding.FragmentFilterListBinding;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;

public class FilterListFragment extends ALowLevelFragment<FilterListPresenter> {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentFilterListBinding binding = FragmentFilterListBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        return binding.getRoot();
    }

    @Override
    public FilterListPresenter createPresenter() {
        return new FilterListPresenter(this);
    }
}
