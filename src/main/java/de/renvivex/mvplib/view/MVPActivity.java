/*
 * Activity base of the MVP library. It creates its presenter through createPresenter and attaches
 * it before the framework's onCreate, so fragments restored there already find it; after the
 * framework's onCreate the presenter restores its saved state and gets onPresenterCreated, so
 * subclasses use a ready presenter after super.onCreate. The other lifecycle steps are passed on
 * to the presenter, and its state is kept in a Bundle of its own inside the activity state.
 * Subclasses set their content view themselves and bind the presenter to it.
 */
package de.renvivex.mvplib.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Activity driving an {@link MVPPresenter}.
 *
 * @param <T> presenter type
 */
public abstract class MVPActivity<T extends MVPPresenter> extends AppCompatActivity {

    private static final String BUNDLE_PRESENTER_STATE = MVPActivity.class.getName() + ".presenter.state";

    protected T mPresenter;

    /**
     * Creates the presenter of this activity; called once in {@link #onCreate(Bundle)}.
     *
     * @return the new presenter
     */
    public abstract T createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
        mPresenter.performCreate(savedInstanceState != null ? savedInstanceState.getBundle(BUNDLE_PRESENTER_STATE) : null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.performStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.performResume();
    }

    @Override
    protected void onPause() {
        mPresenter.performPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPresenter.performStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterState = new Bundle();
        mPresenter.performSaveInstanceState(presenterState);
        outState.putBundle(BUNDLE_PRESENTER_STATE, presenterState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.performDestroy();
        super.onDestroy();
    }
}
