/*
 * Dialog fragment base of the MVP library. The presenter is created through createPresenter in onCreate,
 * attached to this fragment (its context is the fragment's activity, its loaders live in the
 * fragment's LoaderManager), restored from the saved state and told onPresenterCreated, all before
 * subclasses continue after super.onCreate. The other lifecycle steps are passed on to the
 * presenter, and its state is kept in a Bundle of its own inside the fragment state.
 */
package de.renvivex.mvplib.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Dialog fragment driving an {@link MVPPresenter}.
 *
 * @param <T> presenter type
 */
public abstract class MVPDialogFragment<T extends MVPPresenter> extends DialogFragment {

    private static final String BUNDLE_PRESENTER_STATE = MVPDialogFragment.class.getName() + ".presenter.state";

    protected T mPresenter;

    /**
     * Creates the presenter of this fragment; called in {@link #onCreate(Bundle)}.
     *
     * @return the presenter
     */
    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mPresenter.performCreate(savedInstanceState != null ? savedInstanceState.getBundle(BUNDLE_PRESENTER_STATE) : null);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.performStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.performResume();
    }

    @Override
    public void onPause() {
        mPresenter.performPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mPresenter.performStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            Bundle presenterState = new Bundle();
            mPresenter.performSaveInstanceState(presenterState);
            outState.putBundle(BUNDLE_PRESENTER_STATE, presenterState);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.performDestroy();
        super.onDestroy();
    }
}
