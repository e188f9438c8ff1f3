/*
 * Binding of the landscape fragment_player layout (root tag "layout-land/fragment_player_0").
 * The landscape layout carries the same bound views, binding tags and ids as the portrait one,
 * plus the player image and the panel that the fragment reaches by id only (player_image,
 * player_image_layout, seekBarAndSpannedRVContainer). So the binding logic is the portrait one;
 * mapBindings reads the root's index from the tag whatever its configuration prefix.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayerBindingLandImpl extends FragmentPlayerBindingImpl {

    public FragmentPlayerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
