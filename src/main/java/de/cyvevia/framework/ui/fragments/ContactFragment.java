/*
 * Contact screen fragment that inflates its data-binding layout and gives the binding the
 * presenter, so the layout's actions reach a ContactPresenter created with this fragment as its
 * view.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.core.databinding.FragmentContactBinding;
import de.cyvevia.framework.presenter.ContactPresenter;

/**
 * Contact screen: rate the app, write to the editors or to the app support.
 */
public class ContactFragment extends ATopLevelFragment<ContactPresenter> {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root's layout params from the XML are not applied
        // against a parent.
        final FragmentContactBinding binding = FragmentContactBinding.inflate(inflater);
        binding.setPresenter(mPresenter);

        return binding.getRoot();
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected int getContentContainerId() {
        // Returns 0 instead of a view id.
        return 0;
    }
}
