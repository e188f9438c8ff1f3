/*
 * Top-level fragment for the app-info screen. It inflates a data-bound layout and hands it the
 * AppInfoPresenter. Its content container id is 0.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.core.databinding.FragmentAppInfoBinding;
import de.cyvevia.framework.presenter.AppInfoPresenter;

public class AppInfoFragment extends ATopLevelFragment<AppInfoPresenter> {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentAppInfoBinding binding = FragmentAppInfoBinding.inflate(inflater);
        binding.setPresenter(mPresenter);

        return binding.getRoot();
    }

    @Override
    public AppInfoPresenter createPresenter() {
        return new AppInfoPresenter(this);
    }

    @Override
    protected int getContentContainerId() {
        return 0;
    }
}
