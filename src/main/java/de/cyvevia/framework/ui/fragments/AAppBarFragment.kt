package de.cyvevia.framework.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Fragment for top-level-fragments, which get attached to the app bar of the activity they are running in.
 */
abstract class AAppBarFragment : Fragment() {
}
