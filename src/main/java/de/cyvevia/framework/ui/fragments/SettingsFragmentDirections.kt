/*
 * Supplies the argument-free navigation action from settings to media settings, used by
 * SettingsFragment.navigateToMediaSettings.
 */
package de.cyvevia.framework.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.cyvevia.framework.core.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToMediaSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_mediaSettingsFragment)
  }
}
