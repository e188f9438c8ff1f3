/*
 * Inflates item_menu_child through DataBindingUtil, which finds the binding through the app's
 * binder mapper, and sets a ChildMenuItem as the BR.item variable. The row takes its text and text
 * color from the item, follows the item's selected state after executePendingBindings, and passes
 * the item to the click callback.
 */
package de.cyvevia.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.core.databinding.ItemMenuChildBinding;
import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.model.ChildMenuItem;

/**
 * A generated binding through the app's binder mapper: the row follows its item's observables and clicks reach the item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemMenuChildBindingTest {

    @Test
    public void rowFollowsItemAndForwardsClicks() {
        List<AMenuItem> clicked = new ArrayList<>();
        // The color string #FF0000 becomes text color 0xFFFF0000, which is red at full alpha;
        // clicked::add records every item the row reports as clicked.
        ChildMenuItem item = new ChildMenuItem("Sport", "Sport pages", null, Object.class, clicked::add,
                MenuTarget.WEB_VIEW, "#FF0000");
        ItemMenuChildBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_menu_child, null, false);
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();
        assertEquals("Sport", binding.textViewMenuChild.getText().toString());
        assertEquals(0xFFFF0000, binding.textViewMenuChild.getCurrentTextColor());
        assertFalse(binding.getRoot().isSelected());

        // setSelected takes the selected item, so passing the item itself marks it selected; both
        // the row root and its text view follow.
        item.setSelected(item);
        binding.executePendingBindings();
        assertTrue(binding.getRoot().isSelected());
        assertTrue(binding.textViewMenuChild.isSelected());

        binding.getRoot().performClick();
        // A single click delivers exactly this item, once.
        assertEquals(List.of(item), clicked);
    }
}
