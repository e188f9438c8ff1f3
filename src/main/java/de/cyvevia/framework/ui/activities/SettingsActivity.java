package de.cyvevia.framework.ui.activities;

import androidx.fragment.app.Fragment;

import de.cyvevia.framework.ui.fragments.SettingsFragment;

/**
 * Shows the settings above the main activity.
 */
public class SettingsActivity extends ASecondActivity {

    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }
}
