/*
 * Settings fragment that lists only the audio and video settings, audio rows first, with optional
 * separators between rows. getInstance stores the layout ids of rows that get no separator in the
 * arguments and sets the title and back navigation. onCreateView reads those ids back, but only
 * when a boolean resource turns decoration on. The nested presenter rebuilds the inherited
 * settings list from the set of all settings objects, keeping those of the two media categories
 * and adding one row per object that creates an item presenter.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.core.databinding.FragmentMediaSettingsBinding;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.SeparatorDecoration;

/**
 * Second settings level: the audio settings, then the video settings (quality on wifi/mobile,
 * player on start, autoplay, loop, speed, subtitles), reached from the audio/video link of the
 * settings screen.
 */
public class MediaSettingsFragment extends ALowLevelFragment<SettingsFragmentPresenter> {

    /**
     * Prefixed with the class name to keep this key apart from other argument keys.
     */
    private static final String BUNDLE_EXTRA_VIEWS_WITHOUT_DECOR = MediaSettingsFragment.class.getSimpleName() + ".views.without.decor";

    /**
     * @param context       context for the title
     * @param viewsWithoutDecor layout ids of the rows that get no separator
     * @return the fragment, titled with the audio/video group title
     */
    public static MediaSettingsFragment getInstance(Context context, ArrayList<Integer> viewsWithoutDecor) {
        MediaSettingsFragment fragment = new MediaSettingsFragment();
        Bundle arguments = new Bundle();
        // A null list is replaced by an empty one, so the arguments always hold a list.
        arguments.putIntegerArrayList(BUNDLE_EXTRA_VIEWS_WITHOUT_DECOR, viewsWithoutDecor != null ? viewsWithoutDecor : new ArrayList<>());
        fragment.setArguments(arguments);
        fragment.setTitle(context.getString(R.string.settings_group_title_audio_video));
        fragment.setCanNavigateBack(true);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentMediaSettingsBinding binding = FragmentMediaSettingsBinding.inflate(inflater, container, false);
        binding.setPresenter(mPresenter);

        // Separators are switched by a boolean resource, so they can differ per resource
        // configuration without code changes.
        if (getResources().getBoolean(R.bool.settingRecycleViewDecoration)) {
            // Arguments are null when the fragment was not built through getInstance; null is then
            // passed on to SeparatorDecoration.
            ArrayList<Integer> viewsWithoutDecor = getArguments() != null
                    ? getArguments().getIntegerArrayList(BUNDLE_EXTRA_VIEWS_WITHOUT_DECOR) : null;
            binding.settingsRecycle.addItemDecoration(new SeparatorDecoration(inflater.getContext(),
                    getResources().getColor(R.color.settings_view_decoration),
                    getResources().getDimension(R.dimen.settings_divider_height),
                    getResources().getDimension(R.dimen.settings_divider_margin),
                    viewsWithoutDecor));
        }

        return binding.getRoot();
    }

    @Override
    public SettingsFragmentPresenter createPresenter() {
        // The nested subclass is returned under the general presenter type, so the binding and
        // base classes only use the SettingsFragmentPresenter API.
        return new MediaSettingsPresenter(this);
    }

    /**
     * The settings presenter listing only the media settings, audio before video.
     */
    private static class MediaSettingsPresenter extends SettingsFragmentPresenter {

        MediaSettingsPresenter(INavigationHandler navigationHandler) {
            super(navigationHandler, null);
        }

        @Override
        protected void addSettings(HashSet<ASettingsObject<?>> settings) {
            // Clearing first makes repeated calls rebuild the list instead of appending duplicate
            // rows.
            mSettings.clear();
            // The order of these two calls sets the row order: all audio rows, then all video
            // rows. Within one category, rows follow the HashSet's iteration order, which is not
            // defined.
            addCategory(settings, SettingsCategory.MEDIA_AUDIO);
            addCategory(settings, SettingsCategory.MEDIA_VIDEO);
        }

        private void addCategory(HashSet<ASettingsObject<?>> settings, SettingsCategory category) {
            Stream.of(settings)
                    .filter(s -> s.getCategory() == category)
                    .forEach(s -> {
                        SettingsItemPresenter itemPresenter = s.createItemPresenter();
                        // Settings objects that return no item presenter get no row.
                        if (itemPresenter != null) {
                            mSettings.add(itemPresenter);
                        }
                    });
        }
    }
}
